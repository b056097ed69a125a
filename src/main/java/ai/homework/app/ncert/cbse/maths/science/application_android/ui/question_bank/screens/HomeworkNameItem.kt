/*
 * Provides the lazy-list item for the homework name: a text field labelled "Homework Name",
 * followed by a 20.dp gap. The field shows homeworkName's current value, but each edit goes only
 * to the view model's homework title state. The caller must keep homeworkName in step with that
 * title, or typed text will not appear in the field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.ExperimentalComposeUiApi

@OptIn(ExperimentalComposeUiApi::class)
internal fun HomeworkNameItem(
    homeworkName: MutableState<String>,
    questionBankViewModel: QuestionBankViewModel
): @Composable LazyItemScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxWidth()
    CustomTextField(
        text = "Homework Name",
        value = homeworkName.value,
        onValueChanged = HomeworkTitleChangeHandler(questionBankViewModel),
        modifier = modifier.padding(horizontal = 16.dp)
    )
    Spacer(modifier = Modifier.height(20.dp))
}
