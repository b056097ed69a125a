/*
 * Pairs each tab title with a composable that draws that tab from the shared
 * ClassDetailsViewModel. There are exactly two singleton tabs, Homework and STUDENTS, and a caller
 * renders a tab by invoking screen with the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs.CDHomeworkTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs.CDStudentTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

import androidx.compose.runtime.Composable

private const val HOMEWORK_TAB_NAME = "Homework"
private const val STUDENTS_TAB_NAME = "Students"

/**
 * tabName and screen are var on singleton objects, so any reassignment is seen by every user of
 * that tab.
 */
sealed class ClassDetailsTabItem(
    var tabName: String,
    var screen: @Composable (viewModel: ClassDetailsViewModel) -> Unit,
) {
    object Homework : ClassDetailsTabItem(HOMEWORK_TAB_NAME, { CDHomeworkTab(it) })
    object STUDENTS : ClassDetailsTabItem(STUDENTS_TAB_NAME, { CDStudentTab(it) })
}
