/*
 * Lays out a full-width footer row with a radio group on the left and a bold action button on the
 * right. It holds no state of its own: the caller passes in the current selection as selectedType,
 * gets each new pick through onOptionSelected, and must pass the updated value back in for the
 * selection to change.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Preview
@Composable
private fun QuestionCardFooterPreview() = Surface {
}

@Composable
fun QuestionCardFooter(
    modifier: Modifier = Modifier,
    buttonText: String = "+ Add",
    listOfRadioItems: List<String>,
    onButtonClick: () -> Unit,
    onOptionSelected: (String) -> Unit,
    selectedType: String,
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1f gives the radio group all the width the button leaves over, so the button
        // keeps its text-sized width.
        SimpleRadioGroup(
            listOfRadioItems,
            Modifier
                .weight(1f)
                .padding(start = 16.dp),
            selectedType,
            onOptionSelected = { onOptionSelected(it) }
        )

        // The 16.dp horizontal padding gives the button an end inset that matches the radio
        // group's 16.dp start inset.
        Button(
            onClick = { onButtonClick() },
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
        ) {
            Text(
                text = buttonText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
