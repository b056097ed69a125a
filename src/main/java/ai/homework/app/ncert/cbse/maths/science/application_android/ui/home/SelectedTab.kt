/*
 * Numbers the home tabs from 0 to 3, with DEFAULT using -1.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.home

enum class SelectedTab(val tabNum: Int) {
    HOME(0),
    CLASSROOM(1),
    PROFILE(2),
    SUPPORT(3),
    DEFAULT(-1);
}
