/*
 * Shows a full-width text field for homework instructions, followed by a 20dp gap. The displayed
 * text is read from the caller's State on each composition, and this item never writes that state.
 * Every edit is passed to a HomeworkInstructionsChanged built around the view model, so what the
 * field shows depends on how that state gets updated.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.ExperimentalComposeUiApi

internal class HomeworkInstructionsItem(
    private val homeworkInstructions: State<String>,
    private val questionBankViewModel: QuestionBankViewModel
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
        // A maxLines of Int.MAX_VALUE lets the field grow with the text without a line cap, and
        // the card starts at 100dp tall. ImeAction.Default leaves the keyboard's usual action in
        // place instead of a done or next action.
        CustomTextField(
            text = "Instructions for students",
            value = homeworkInstructions.value,
            onValueChanged = HomeworkInstructionsChanged(questionBankViewModel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            maxLines = Int.MAX_VALUE,
            minCardHeight = 100.dp,
            imeAction = ImeAction.Default
        )
        Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
