/*
 * Composable lambda whose body is empty, so calling it draws nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.Composable

val WorksheetScreenLambda2: @Composable () -> Unit = {

}
