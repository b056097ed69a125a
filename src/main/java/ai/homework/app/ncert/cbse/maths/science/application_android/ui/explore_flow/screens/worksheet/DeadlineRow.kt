/*
 * Draws the deadline block of the worksheet details list: a bold label above a date and time
 * display. Tapping the display sets a shared dialog flag through ShowDialogOnClick, so the owner
 * of that state decides what opens. The date and time strings are shown exactly as passed in, with
 * no parsing or formatting here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.DateTimeLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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

internal class DeadlineRow(
    private val showDialogState: MutableState<Boolean>,
    private val date: String,
    private val time: String
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Deadline",
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                fontWeight = FontWeight.Bold,
                color = darkGrey,
                fontSize = 14.sp
            )
            Spacer(Modifier.height(4.dp))
            // The handler is remembered with showDialogState as its key, so one instance is reused
            // across recompositions until a different state object is passed. Because clickable
            // comes before padding in the chain, the 16 dp side insets also respond to taps.
            DateTimeLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(showDialogState) { ShowDialogOnClick(showDialogState) }
                    )
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                date = date,
                time = time,
            )
            // This 20 dp gap separates the block from the next list item, the same gap that
            // follows the homework name field.
            Spacer(Modifier.height(20.dp))
        }
    }
}
