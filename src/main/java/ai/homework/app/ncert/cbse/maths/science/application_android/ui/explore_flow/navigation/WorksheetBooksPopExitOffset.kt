/*
 * Returns a fixed 300 px offset, ignoring the height passed in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object WorksheetBooksPopExitOffset : Function1<Int, Int> {
  override fun invoke(fullHeight: Int): Int = 300
}
