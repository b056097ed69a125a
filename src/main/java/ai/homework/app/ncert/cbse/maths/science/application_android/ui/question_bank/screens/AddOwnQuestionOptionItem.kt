package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.AddOwnQuestionOptionItem(
    questionBankViewModel: QuestionBankViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    val modifier = Modifier.fillMaxWidth()
    // Reading the value here recomposes the item when the flagged option index changes.
    val errorIndex = questionBankViewModel.optionErrorStateAtIndex.value

    OptionEditorView(
        modifier = modifier,
        questionBankViewModel = questionBankViewModel,
        onAddOptionImageClick = { index ->
            questionBankViewModel.setImageRequestedAtOptionIndex(index)
            coroutineScope.launch {
                if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                    bottomSheetScaffoldState.bottomSheetState.expand()
                } else {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            }
        },
        onRemoveOptionImageClick = { index ->
            questionBankViewModel.onRemoveOptionImage(index)
        },
        errorIndex = errorIndex
    )
}
