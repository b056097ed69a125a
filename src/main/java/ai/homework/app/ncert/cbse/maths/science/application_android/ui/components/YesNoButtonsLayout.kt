/*
 * Lays out two action buttons side by side in a full-width row: a flat negative button on the left
 * and a filled positive button on the right, each calling its own callback when clicked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds no state, so each recomposition draws both titles and both callbacks from the current
 * arguments.
 */
@Composable
fun ActionButtonsLayout(
    modifier: Modifier = Modifier,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    onClickPositive: () -> Unit,
    onCLickNegative: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The negative choice is a text-only button, so the filled positive button stands out as
        // the primary action.
        TextButton(
            onClick = { onCLickNegative() },
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = negativeButtonTitle,
                modifier = Modifier.padding(vertical = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Both buttons have weight 1f, so they split the row width left after this 16dp gap
        // equally; for example, a 360dp row gives each button 172dp.
        Spacer(modifier = Modifier.width(16.dp))
        Button(
            onClick = { onClickPositive() },
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = positiveButtonTitle,
                modifier = Modifier.padding(vertical = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The Surface supplies the theme's background and content color behind the buttons in the
    // preview.
    Surface { ActionButtonsLayout(
        positiveButtonTitle = "Yes",
        negativeButtonTitle = "No",
        onClickPositive = { },
        onCLickNegative = { })
    }
}
