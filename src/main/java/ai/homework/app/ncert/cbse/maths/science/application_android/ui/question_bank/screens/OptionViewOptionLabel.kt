/*
 * Draws the gray, light-weight placeholder label for an option field and names the option through
 * QuestionBankConstants.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class OptionViewOptionLabel(
    val optionNumber: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is "Enter Option " followed by whatever getOptionName returns for optionNumber;
        // that mapping lives in QuestionBankConstants.
        Text(
            text = "Enter Option ${
                QuestionBankConstants.getOptionName(optionNumber)
            }",
            color = Color.Gray,
            fontWeight = FontWeight.Light
        )
    }
}
