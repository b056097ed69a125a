package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object StudentSubmissionDetailPopExitOffset : Function1<Int, Int> {
  /**
   * Returns the same fixed 300 px rightward offset as SetDetailPopExitOffset. fullWidth is unused.
   */
  override fun invoke(fullWidth: Int): Int = 300
}
