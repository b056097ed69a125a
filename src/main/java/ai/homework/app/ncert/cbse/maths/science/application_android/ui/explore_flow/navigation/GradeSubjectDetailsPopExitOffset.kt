/*
 * Returns a fixed 300 px offset, whatever width is passed in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object GradeSubjectDetailsPopExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = 300
}
