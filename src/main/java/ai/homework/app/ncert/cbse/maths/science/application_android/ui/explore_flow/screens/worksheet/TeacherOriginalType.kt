/*
 * Enum with a single constant; TeacherOriginalTab uses its name as the star icon's description.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

enum class TeacherOriginalType {
    EXPLORE_TEACHER
}
