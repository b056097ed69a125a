/*
 * Renders the option editors of the add-your-own-question form as one lazy list item, handing the
 * view model straight to OptionEditorView along with the current error index and the image
 * callbacks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.ExperimentalComposeUiApi

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LazyItemScope.AddOwnQuestionOptionItem(
    questionBankViewModel: QuestionBankViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    val modifier = Modifier.fillMaxWidth()
    // Read once per composition, so a change to this state recomposes the item and the editor gets
    // the current error index.
    val errorIndex = questionBankViewModel.optionErrorStateAtIndex.value

    OptionEditorView(
        modifier = modifier,
        questionBankViewModel = questionBankViewModel,
        onShowImagePickerClicked = { index ->
            questionBankViewModel.imageRequestedAtOptionIndex = index
            coroutineScope.launch {
                if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                    bottomSheetScaffoldState.bottomSheetState.expand()
                } else {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            }
        },
        onClickDeleteImage = { index ->
            questionBankViewModel.onRemoveOptionImage(index)
        },
        showErrorAtIndex = errorIndex
    )
}
