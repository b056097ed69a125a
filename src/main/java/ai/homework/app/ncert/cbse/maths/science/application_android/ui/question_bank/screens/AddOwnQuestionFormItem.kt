/*
 * Lays out the top of the add-your-own-question form as one lazy list item: a chapter name editor
 * with a suggestion dropdown, a question type picker and the question text editor, stacked in a
 * column with 20 dp gaps. Field values are read from the view model's states, and each edit or
 * selection goes back through action objects built from the same view model. Choosing a question
 * image first records the target index on the view model, then toggles the bottom sheet through
 * the passed coroutine scope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * The caller's modifier is applied only to the question text editor, while the column always fills
 * the width. The error flags arrive as plain booleans, so the caller decides when they show.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LazyItemScope.AddOwnQuestionFormItem(
    questionBankViewModel: QuestionBankViewModel,
    showChapterNameError: Boolean,
    modifier: Modifier,
    showQuestionTextError: Boolean,
    showSuggestions: MutableState<Boolean>,
    chapterSuggestions: State<List<ChapterSuggestion>>,
    selectedQuestionType: MutableState<String>,
    questionImageUrl: MutableState<String>,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // Reading the suggestion states through .value during composition subscribes this item to
        // them, so a change to visibility or to the list redraws the editor.
        ChapterNameEditorView(
            chapterValue = questionBankViewModel.chapterNameState.value,
            onChapterValueChange = SuggestionQueryAction(questionBankViewModel),
            showSuggestions = showSuggestions.value,
            chapterSuggestions = chapterSuggestions.value,
            onDismissDropdown = HideSuggestionsAction(questionBankViewModel),
            onDropdownItemSelected = ChapterSuggestionSelectAction(questionBankViewModel),
            onAddOnListSelected = ClearChapterSuggestionAction(questionBankViewModel),
            showError = showChapterNameError
        )

        Spacer(modifier = Modifier.height(20.dp))

        QuestionTypeSelectionView(
            list = questionBankViewModel.listOfRadioItems,
            selectedType = selectedQuestionType.value,
            onOptionSelected = QuestionTypeSelectAction(questionBankViewModel)
        )

        Spacer(modifier = Modifier.height(20.dp))

        QuestionTextEditView(
            modifier = modifier.fillMaxWidth(),
            showQuestionTextError = showQuestionTextError,
            value = questionBankViewModel.questionTextState.value,
            onTextChange = QuestionTextChangeAction(questionBankViewModel),
            questionImageUrl = questionImageUrl.value,
            selectImage = {
                // -1 marks the image as requested for the question itself, not an option
                questionBankViewModel.imageRequestedAtOptionIndex = -1
                coroutineScope.launch {
                    // expand and collapse are suspend calls, hence the launch. Because this
                    // toggles, a tap while the sheet is open closes it, yet the target index is
                    // still reset to -1 first.
                    if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    } else {
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                    }
                }
            },
            removeImage = { questionBankViewModel.removeQuestionImage() }
        )
    }

    // This spacer sits outside the column, so it is a separate child of the lazy item that adds 20
    // dp after the whole form.
    Spacer(modifier = Modifier.height(20.dp))
}
