/*
 * Composable placeholder that emits no UI when invoked by a caller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.Composable

val WorksheetScreenLambda3: @Composable () -> Unit = {

}
