/*
 * Returns a fixed -300 px offset, so content ends left whatever its width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object WorksheetBooksExitOffset : Function1<Int, Int> {
  override fun invoke(fullWidth: Int): Int = -300
}
