/*
 * Renders the answer-key timing row of a worksheet list as a titled dropdown followed by 20dp of
 * space. The caller holds the expanded flag and the selected index as MutableState. The row reads
 * them during composition, and the callback objects built from them write back, which triggers
 * recomposition. The selection handler also receives the option list and the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own, because all four constructor values are shared with whoever created
 * it. listAnswerKeyOptions must line up with the indices stored in selectedAnswerKeyIndex.
 */
internal class AnswerKeyDropDownItem(
    private val listAnswerKeyOptions: List<String>,
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>,
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
) {
    @Composable
    fun LazyItemScope.Content() {
        HeaderWithDropDown(
            title = "Show Answer Key After",
            list = listAnswerKeyOptions,
            selectedIndex = selectedAnswerKeyIndex.value,
            isExpanded = showAnswerKeyAfterExpanded.value,
            updateExpandedState = ExpandAnswerKey(showAnswerKeyAfterExpanded),
            onDismissMenuView = CollapseAnswerKey(showAnswerKeyAfterExpanded),
            onMenuItemClick = AnswerKeySelection(
                listAnswerKeyOptions, gradeSubjectViewModel,
                selectedAnswerKeyIndex, showAnswerKeyAfterExpanded,
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
