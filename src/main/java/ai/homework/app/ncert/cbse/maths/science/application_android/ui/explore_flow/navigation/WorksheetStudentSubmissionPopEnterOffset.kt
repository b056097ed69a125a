/*
 * Fixed offset: ignores fullWidth and always returns -300 pixels.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object WorksheetStudentSubmissionPopEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -300
}
