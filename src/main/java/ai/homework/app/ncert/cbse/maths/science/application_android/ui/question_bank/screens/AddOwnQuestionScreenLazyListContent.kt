/*
 * Builds the rows of the add-question lazy list: a form row always, plus an options row only when
 * the selected question type is "MCQ". The constructor captures every value the rows need,
 * including the error flags, suggestion state, selected type, image URL, coroutine scope and
 * bottom sheet state. It passes them straight through to AddOwnQuestionFormItem and
 * AddOwnQuestionOptionItem.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class AddOwnQuestionScreenLazyListContent(
    private val questionBankViewModel: QuestionBankViewModel,
    private val showChapterNameError: Boolean,
    private val modifier: Modifier,
    private val showQuestionTextError: Boolean,
    private val showSuggestions: MutableState<Boolean>,
    private val chapterSuggestions: State<List<ChapterSuggestion>>,
    private val selectedQuestionType: MutableState<String>,
    private val questionImageUrl: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : Function1<LazyListScope, Unit> {
    /**
     * The type check is an exact, case-sensitive comparison, so a value such as "mcq" produces no
     * options row.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { AddOwnQuestionFormItem(questionBankViewModel, showChapterNameError, modifier, showQuestionTextError, showSuggestions, chapterSuggestions, selectedQuestionType, questionImageUrl, coroutineScope, bottomSheetScaffoldState) }
        // The options section is only shown for multiple-choice questions
        if (selectedQuestionType.value == "MCQ") {
            // The options row receives only the view model, coroutine scope and sheet state, not
            // the form's error flags or suggestion state.
            lazyColumn.item { AddOwnQuestionOptionItem(questionBankViewModel, coroutineScope, bottomSheetScaffoldState) }
        }
    }
}
