/*
 * Returns a fixed 300 px vertical offset regardless of the height given.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object WorksheetBooksEnterOffset : Function1<Int, Int> {
  override fun invoke(fullHeight: Int): Int = 300
}
