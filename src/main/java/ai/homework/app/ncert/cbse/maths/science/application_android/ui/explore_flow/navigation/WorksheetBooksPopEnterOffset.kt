package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object WorksheetBooksPopEnterOffset : Function1<Int, Int> {
  /**
   * This is the same fixed -300 px as WorksheetBooksExitOffset, independent of fullWidth.
   */
  override fun invoke(fullWidth: Int): Int = -300
}
