/*
 * Renders the late-submission setting as a lazy-list row with a dropdown. Its header title comes
 * from a LateSubmissionRCConfig State, so a config change recomposes the row. A tap on an option
 * goes through LateSubmissionOptionSelectedAction. That action stores the index, closes the menu,
 * and sets the view model's allowLateSubmission by comparing the chosen label with the config's
 * positiveAnswer. Expand and dismiss only flip the shared flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The options list is separate from the config, so late submission is enabled only when one entry
 * matches positiveAnswer exactly.
 */
class LateSubmissionDropdownItem(
    private val allowLateSubmissionOptions: List<String>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val questionBankViewModel: QuestionBankViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading the config title here ties this item to config changes. The selection callback
        // is rebuilt on every composition; the expand and collapse callbacks are remembered per
        // state object.
        HeaderWithDropDown(
            title = lateSubmissionConfig.value.title,
            selectedIndex = selectedLateSubmissionIndex.value,
            isExpanded = allowLateSubmissionExpanded.value,
            list = allowLateSubmissionOptions,
            updateExpandedState = remember(allowLateSubmissionExpanded) { ExpandLateSubmissionAction(allowLateSubmissionExpanded) },
            onDismissMenuView = remember(allowLateSubmissionExpanded) { CollapseLateSubmissionAction(allowLateSubmissionExpanded) },
            onMenuItemClick = LateSubmissionOptionSelectedAction(
                allowLateSubmissionOptions, questionBankViewModel, selectedLateSubmissionIndex, allowLateSubmissionExpanded, lateSubmissionConfig
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            isElevation = false
        )
        // Leaves 400dp of empty space after this row, much more than the 20dp used after the other
        // rows, giving extra room below it in the list.
        Spacer(Modifier.height(400.dp))
    }
}
