package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item for the late submission dropdown. Its title comes from the config state rather
 * than a fixed label.
 */
class LateSubmissionDropdownItem(
    private val allowLateSubmissionOptions: List<String>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val questionBankViewModel: QuestionBankViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            // When the inputs are unchanged, both remembered groups are skipped along with the
            // dropdown.
            composer.skipToGroupEnd()
        } else {
            // Remembered so the callbacks keep their identity across recompositions
            composer.startReplaceableGroup(-3686930)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val expandChanged = composer.changed(allowLateSubmissionExpanded)
            var onExpand = composer.rememberedValue()
            // A new action is built only on first composition or when a different state object is
            // passed.
            if (expandChanged || onExpand === Composer.Empty) {
                onExpand = ExpandLateSubmissionAction(allowLateSubmissionExpanded)
                composer.updateRememberedValue(onExpand)
            }
            composer.endReplaceableGroup()
            // This is a separate group with its own slot, keyed on the same state as the expand
            // callback.
            composer.startReplaceableGroup(-3686930)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val collapseChanged = composer.changed(allowLateSubmissionExpanded)
            var onCollapse = composer.rememberedValue()
            if (collapseChanged || onCollapse === Composer.Empty) {
                onCollapse = CollapseLateSubmissionAction(allowLateSubmissionExpanded)
                composer.updateRememberedValue(onCollapse)
            }
            composer.endReplaceableGroup()
            // Reading the config title here ties this item to config changes. The selection
            // callback is rebuilt on every composition.
            HeaderWithDropDown(
                title = lateSubmissionConfig.value.title,
                selectedIndex = selectedLateSubmissionIndex.value, isExpanded = allowLateSubmissionExpanded.value, items = allowLateSubmissionOptions, onExpand = onExpand as () -> Unit, onCollapse = onCollapse as () -> Unit, onItemSelected = LateSubmissionOptionSelectedAction(
                    allowLateSubmissionOptions, questionBankViewModel, selectedLateSubmissionIndex, allowLateSubmissionExpanded, lateSubmissionConfig
                ), modifier = Modifier.padding(
                    horizontal = 16.dp
                ), enabled = false, composer = composer, changed = 12587008, mask = 256)
            // A 400dp gap follows this dropdown, compared with the 20dp gap after the answer key
            // item.
            Spacer(Modifier.height(400.dp), composer, 6)
        }
    }
}
