/*
 * Wraps a message in a modal card whose buttons come from the caller through actionButton. The
 * dialog handles no clicks itself; it only passes onDismissRequest to the Dialog.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/** A dialog card with an optional title, a message and the caller's action button(s). */
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    message: String,
    actionButton: @Composable () -> Unit,
    title: String = "",
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The caller's modifier goes to the card, not to the inner column, so it sizes or offsets
        // the whole dialog body.
        Card(modifier = modifier, shape = RoundedCornerShape(8.dp), elevation = 16.dp) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // An empty or whitespace-only title, including the default "", drops both the
                // title and its 8 dp spacer.
                if (title.isNotBlank()) {
                    Text(text = title, color = DarkGrey, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Text(text = message, color = DarkGrey, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(16.dp))
                // Composed inside the centered column, so its content is centered unless it sets
                // its own alignment.
                actionButton()
            }
        }
    }
}
