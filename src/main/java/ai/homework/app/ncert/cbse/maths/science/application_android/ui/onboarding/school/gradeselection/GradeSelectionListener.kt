/*
 * Callback the grade cells use to report the adapter position of a tapped grade.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection

interface GradeSelectionListener {

    fun onGradeSelected(position: Int)
}
