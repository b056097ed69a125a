/*
 * Composable lambda with an empty body; invoking it renders nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.Composable

val WorksheetDetailsScreenEmptyContent: @Composable () -> Unit = {

}
