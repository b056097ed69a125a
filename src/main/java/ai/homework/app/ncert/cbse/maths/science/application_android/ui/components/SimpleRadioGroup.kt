/*
 * Draws a horizontal row of radio options from a list of strings and marks the option equal to the
 * selected value. The component keeps no state of its own. Each tap passes the option's string to
 * the caller, and the mark only moves once the caller passes that string back as the selected
 * value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeGrey
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SimpleRadioGroup(
    list: List<String>,
    modifier: Modifier = Modifier,
    selectedType: String,
    onOptionSelected: (String) -> Unit
) {
    // The outer row fills the width and keeps options left-aligned. Options that do not fit are
    // not wrapped or scrolled.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If a string appears twice in the list, both copies show as selected and report the same
        // value.
        for (text in list) {
            // Making the whole option row clickable lets a tap on the label select it too.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable { onOptionSelected(text) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is plain string equality, so a selected value that matches no entry
                // leaves every button unmarked.
                RadioButton(
                    selected = text ==selectedType,
                    onClick = { onOptionSelected(text) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Eggplant,
                        unselectedColor = Eggplant,
                        disabledColor = SmokeGrey
                    )
                )
                // The selected label is bold, and any label is cut to one line with an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier,
                    fontSize = 14.sp,
                    fontWeight = if (text==selectedType) FontWeight.Bold else FontWeight.Normal,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The spacer follows every option, including the last one, which leaves an 8dp gap at
            // the end.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Preview
@Composable
private fun RadioButtonPreview() {
    Surface {
        SimpleRadioGroup(list = listOf("Class 12", "Class 11"), selectedType = "Class 12", onOptionSelected = {})
    }
}
