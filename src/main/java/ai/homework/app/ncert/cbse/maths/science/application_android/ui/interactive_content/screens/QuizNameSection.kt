/*
 * Shows a padded text field for the interactive quiz name inside a lazy list item, followed by a
 * 20 dp gap.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.CustomTextField
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LazyItemScope.QuizNameSection(
    quizNameState: MutableState<String>,
    viewModel: IQAddDetailsScreenViewModel,
) {
    // The field displays quizNameState, but edits go through HomeworkTitleChange to the view
    // model's homeworkTitleState. The shown text changes only when the caller's quizNameState
    // reflects that value.
    CustomTextField(
        text = "Interactive quiz name",
        value = quizNameState.value,
        onValueChanged = HomeworkTitleChange(viewModel),
        modifier = Modifier.padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(20.dp))
}
