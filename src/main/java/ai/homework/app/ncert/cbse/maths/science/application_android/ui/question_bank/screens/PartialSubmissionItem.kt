/*
 * Shows the "Allow Partial Submission" checkbox in a lazy list item, bound to the caller's
 * MutableState, followed by a 500dp gap. The object is itself a composable lambda with a
 * LazyItemScope receiver. It also keeps a ColumnScope captured when it is constructed, so it can
 * align the checkbox to the start of that column.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.LabelledCheckBox
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class PartialSubmissionItem(
    private val isPartialSubmissionAllowed: MutableState<Boolean>,
    private val thisColumn: ColumnScope
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
        // The change handler is remembered and keyed on the state object, so it stays the same
        // instance while the same MutableState is passed in.
        LabelledCheckBox(
            expanded = isPartialSubmissionAllowed.value,
            label = "Allow Partial Submission",
            onExpandedChange = remember(isPartialSubmissionAllowed) { PartialSubmissionChanged(isPartialSubmissionAllowed) },
            labelFontSize = 14.sp,
            modifier = with(thisColumn) {
                // Modifier.align is only reachable inside a ColumnScope, which is why the captured
                // column is entered here. The 16dp padding is applied after the alignment.
                Modifier.align(Alignment.Start)
            }.padding(16.dp)

        )
        // This leaves 500dp of empty space below the checkbox, far more than the 20dp gap used by
        // the other items.
        Spacer(modifier = Modifier.height(500.dp))
        }
    }
}
