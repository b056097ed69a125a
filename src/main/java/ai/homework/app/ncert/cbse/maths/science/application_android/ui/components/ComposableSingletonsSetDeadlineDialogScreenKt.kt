/*
 * Holds one shared composable lambda that renders SetDeadlineDialogScreen at full width with fixed
 * arguments and empty callbacks, built once and reused through this object's field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$SetDeadlineDialogScreenKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -985535512,
            false, @Composable {
                // Arguments are positional, so what each one means depends on the parameter order
                // of SetDeadlineDialogScreen, and reordering parameters of the same type would
                // change what each literal feeds. The three day labels, the hour, minute and AM/PM
                // arrays from QuestionBankConstants, the "Next" and "Cancel" strings and the
                // integers are all fixed, and every lambda passed is a no-op.
                SetDeadlineDialogScreen(
                    Modifier.fillMaxWidth(),
                    listOf("TODAY", "TOMORROW", "DAY AFTER"),
                    true,
                    0,
                    { },
                    { },
                    { },
                    QuestionBankConstants.hoursArray,
                    QuestionBankConstants.minuteArray,
                    QuestionBankConstants.amPmArray,
                    2,
                    23,
                    0,
                    { },
                    { },
                    { },
                    "Next",
                    { },
                    "Cancel",
                    { },
                    { },
                )
            }) as @Composable () -> Unit
}
