/*
 * Composable lambda that draws nothing, for slots that need no content.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

internal val emptyContent: @Composable () -> Unit = {}
