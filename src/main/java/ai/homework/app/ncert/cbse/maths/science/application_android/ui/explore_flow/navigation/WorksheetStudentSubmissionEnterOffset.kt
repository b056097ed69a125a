/*
 * Fixed offset: ignores fullHeight and always returns 300 pixels.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object WorksheetStudentSubmissionEnterOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = 300
}
