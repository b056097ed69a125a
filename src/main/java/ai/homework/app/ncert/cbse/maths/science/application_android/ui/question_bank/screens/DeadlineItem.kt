/*
 * Builds a lazy-list item that shows a bold "Deadline" label above the given date and time.
 * Tapping the date-time row sets the shared dialog flag to true. The state and strings are
 * captured when the function is called, and the returned lambda is what the list renders.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun DeadlineItem(
    showDialogState: MutableState<Boolean>,
    date: String,
    time: String
): @Composable LazyItemScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxWidth()
    Column(modifier = modifier) {
        Text(
            text = "Deadline",
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp),
            color = DarkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Keying remember on showDialogState reuses one ShowDialogAction across recompositions. A
        // new action is built only when a different state object is passed in.
        DateTimeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(showDialogState) { ShowDialogAction(showDialogState) })
                .padding(horizontal = 16.dp),
            date = date,
            time = time
        )
        // A 20.dp bottom gap separates this item from the next one in the list.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
