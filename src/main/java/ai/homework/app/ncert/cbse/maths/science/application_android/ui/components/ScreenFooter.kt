/*
 * Draws a full-width footer strip holding one full-width button with bold text that calls
 * onButtonClick. Only enabled sets the button's look (colour, text colour and shadow), but clicks
 * are accepted when enabled or btnEnabled is true, so a button can look greyed out yet still
 * respond.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.disableGrey
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Example: enabled = false and btnEnabled = true give the disabled background, disableGrey text
 * and 0.dp elevation, yet a tap still runs onButtonClick; with both false the button does nothing.
 */
@Composable
fun ScreenFooter(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    buttonText: String = "Next",
    backgroundColor: Color = Color.White,
    verticalPadding: Dp = 4.dp,
    enabled: Boolean = true,
    btnEnabled: Boolean = false,
    btnColor: Color = MaterialTheme.colors.primary,
    btnTextColor: Color = Color.White,
    elevation: Boolean = true,
    border: BorderStroke? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = verticalPadding)
    ) {
        // Disabled background: onSurface at 12% alpha composited over surface.
        val disabledBg = MaterialTheme.colors.onSurface
            .copy(alpha = 0.12f)
            .compositeOver(MaterialTheme.colors.surface)
        // btnColor is ignored whenever enabled is false, even if btnEnabled keeps the button
        // clickable.
        val buttonBg = if (enabled) btnColor else disabledBg
        Button(
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled || btnEnabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = if (elevation && enabled) 2.dp else 0.dp
            ),
            border = border,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonBg
            )
        ) {
            Text(
                text = buttonText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = if (enabled) btnTextColor else disableGrey,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview
@Composable
private fun ScreenFooterPreview() {
    Surface {
        // All defaults: an enabled "Next" button with white text on the theme's primary colour and
        // a 2.dp shadow.
        ScreenFooter(
            onButtonClick = {}
        )
    }
}
