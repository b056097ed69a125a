/*
 * Shows the late-submission dropdown header in a lazy list item, followed by a 20dp gap. The title
 * comes from the remote config State, so it recomposes when that config changes. Opening and
 * dismissing go through OpenLateSubmissionDropDown and CloseLateSubmissionDropDown, which set the
 * caller's shared expanded flag. A choice goes through LateSubmissionSelected, which updates the
 * index and the flag and sets the view model's allowLateSubmission. This item holds no state of
 * its own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LateSubmissionHeaderItem(
    private val allowLateSubmissionOptions: List<String>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val questionBankViewModel: QuestionBankViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
        // The open and close handlers are remembered and keyed on the expanded state, so the same
        // instances survive recomposition. LateSubmissionSelected is built again on each
        // composition, but it reads the config State only when clicked, so it compares against the
        // config current at that moment.
        HeaderWithDropDown(
            title = lateSubmissionConfig.value.title,
            selectedIndex = selectedLateSubmissionIndex.value,
            isExpanded = allowLateSubmissionExpanded.value,
            list = allowLateSubmissionOptions,
            updateExpandedState = remember(allowLateSubmissionExpanded) { OpenLateSubmissionDropDown(allowLateSubmissionExpanded) },
            onDismissMenuView = remember(allowLateSubmissionExpanded) { CloseLateSubmissionDropDown(allowLateSubmissionExpanded) },
            onMenuItemClick = LateSubmissionSelected(
                allowLateSubmissionOptions = allowLateSubmissionOptions,
                questionBankViewModel = questionBankViewModel,
                selectedLateSubmissionIndex = selectedLateSubmissionIndex,
                allowLateSubmissionExpanded = allowLateSubmissionExpanded,
                lateSubmissionConfig = lateSubmissionConfig
            ),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // This 20dp gap matches the spacing used after the answer-key header.
        Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
