/*
 * Composable lambda with no body, producing no visible content when called.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.Composable

val WorksheetStudentSubmissionScreenEmptyContent: @Composable () -> Unit = {

}
