/*
 * Draws a full-width tappable row with a bold label on the left and a small right-arrow icon on
 * the right, and previews it with sample text. A tap anywhere in the row, padding included, runs
 * the caller's onClick.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun QuestionDetailButton(buttonText: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 16dp inset is part of the tap area; swapping the two
    // would shrink the target to the content alone.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the spacer and icon leave, so long text wraps
        // instead of pushing the arrow off the row.
        Text(
            text = buttonText,
            modifier = Modifier.weight(1f),
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.width(20.dp))
        // The arrow has a null contentDescription, so accessibility services skip it and read only
        // the label.
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow_eggplant),
            contentDescription = null,
            modifier = Modifier
                .height(12.dp)
                .width(8.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Surface {
        QuestionDetailButton(
            buttonText = "Basic Concepts",
            onClick = {},
        )
    }
}
