/*
 * Renders the homework name input as one list item: a full-width text field with a 20 dp gap below
 * it. The text shown comes from homeworkName, while each edit goes through HomeworkTitleChange
 * into the view model's homeworkTitleState. The field therefore displays whatever homeworkName
 * holds when this composes.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class HomeworkNameField(
    private val homeworkName: MutableState<String>,
    private val gradeSubjectViewModel: GradeSubjectViewModel
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A new HomeworkTitleChange is built on every composition, because this call is not
        // wrapped in remember.
        CustomTextField(
            text = "Homework Name",
            value = homeworkName.value,
            onValueChanged = HomeworkTitleChange(gradeSubjectViewModel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
        )
        Spacer(Modifier.height(20.dp))
    }
}
