/*
 * Renders the late-submission row of a worksheet list as a titled dropdown followed by 20dp of
 * space. Its title comes from lateSubmissionConfig. Opening, closing and selecting are handled by
 * small callback objects that share the same expanded flag and selected index. A selection goes
 * through LateSubmissionSelected, which also needs the config to decide whether late submission is
 * allowed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LateSubmissionDropDownItem(
    private val allowLateSubmissionOptions: List<String>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,

    ) {
    @Composable
    fun LazyItemScope.Content() {
        // The options list and the config are separate inputs, so this title and the
        // positiveAnswer used on selection can change independently of the option texts.
        HeaderWithDropDown(
            title = lateSubmissionConfig.value.title,
            list = allowLateSubmissionOptions,
            selectedIndex = selectedLateSubmissionIndex.value,
            isExpanded = allowLateSubmissionExpanded.value,
            updateExpandedState = OpenLateSubmissionDropDown(allowLateSubmissionExpanded),
            onDismissMenuView = CloseLateSubmissionDropDown(allowLateSubmissionExpanded),
            onMenuItemClick = LateSubmissionSelected(
                allowLateSubmissionOptions, gradeSubjectViewModel,
                selectedLateSubmissionIndex, allowLateSubmissionExpanded, lateSubmissionConfig,
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
