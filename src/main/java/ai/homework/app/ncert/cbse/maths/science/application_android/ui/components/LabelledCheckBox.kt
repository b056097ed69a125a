/*
 * Draws a full-width row holding a checkbox followed by a text label, plus a preview of one
 * checked and one unchecked instance. The checkbox keeps no state of its own: the caller passes
 * isChecked and gets the requested value through onCheckedChange, so the box changes only when the
 * caller recomposes with the new value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * fontSize has no default, so every caller must give it; the caller's modifier comes first in the
 * chain, before fillMaxWidth and the 4 dp vertical padding.
 */
@Composable
fun LabelledCheckBox(
    isChecked: Boolean,
    lable: String,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Bold,
    lineHeight: TextUnit = 14.sp
) {
    Row(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Checked and unchecked colors are both eggplant, so the box keeps one color in either
        // state.
        Checkbox(checked = isChecked, onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = eggplant,
                uncheckedColor = eggplant
            ))

        // Only the checkbox reacts to taps, since the Row carries no click or toggle modifier.
        Text(text = lable, color = darkGrey, fontSize = fontSize,
            fontWeight = fontWeight, lineHeight = lineHeight)
    }
}

@Preview
@Composable
private fun LabelledCheckBoxPreview() {
    Surface {
        Column {
            // The callbacks are empty, so tapping these preview boxes never changes their state.
            LabelledCheckBox(isChecked = true,
                lable = "English motivational",
                onCheckedChange = {},
                fontSize = 14.sp)
            LabelledCheckBox(isChecked = false,
                lable = "English motivational",
                onCheckedChange = {},
                fontSize = 14.sp)
        }
    }
}
