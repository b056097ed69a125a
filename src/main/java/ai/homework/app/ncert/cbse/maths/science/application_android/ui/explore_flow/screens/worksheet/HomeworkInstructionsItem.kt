/*
 * Renders the free-text instructions field of a worksheet list, with 20dp of space below it. The
 * shown text comes from the homeworkInstructions state, while edits go to the view model through
 * UpdateHomeworkInstructions. The field changes on screen only if the view model's update feeds
 * back into that state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.CustomTextField
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

internal class HomeworkInstructionsItem(
    private val homeworkInstructions: State<String>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun LazyItemScope.Content() {
        // A maxLines of Int.MAX_VALUE lets the text grow without a line cap, and minCardHeight
        // keeps a 100dp box even when the field is empty. ImeAction.Default leaves the keyboard
        // action unset.
        CustomTextField(
            text = "Instructions for students",
            value = homeworkInstructions.value,
            onValueChanged = UpdateHomeworkInstructions(gradeSubjectViewModel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            maxLines = Int.MAX_VALUE,
            minCardHeight = 100.dp,
            imeAction = ImeAction.Default,
        )

        Spacer(Modifier.height(20.dp))
    }
}
