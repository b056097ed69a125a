/*
 * Shows a start-aligned, padded checkbox labelled "Allow Partial Submission" whose checked state
 * is a MutableState owned by the caller, followed by a tall fixed spacer. Ticking or unticking
 * writes straight into that same state object, so the caller sees the latest choice without any
 * extra callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.LabelledCheckBox

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.WorksheetDetailsScreenPartialSubmissionItem(
    isPartialSubmissionAllowed: MutableState<Boolean>
) {
    // The change callback is remembered and keyed on the state object, so recompositions reuse the
    // same lambda until the caller passes a different MutableState.
    LabelledCheckBox(
        isChecked = isPartialSubmissionAllowed.value,
        lable = "Allow Partial Submission",
        onCheckedChange = remember(
            key1 = isPartialSubmissionAllowed
        ) {
            { isChecked: Boolean -> isPartialSubmissionAllowed.value = isChecked }
        },
        modifier = Modifier
            .align(Alignment.Start)
            .padding(16.dp),
        fontSize = 14.sp
    )
    // This adds a fixed 500 dp of empty height below the checkbox inside the parent column.
    Spacer(modifier = Modifier.height(500.dp))
}
