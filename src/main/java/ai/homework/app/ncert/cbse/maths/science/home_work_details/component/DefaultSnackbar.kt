/*
 * Shows messages from the given SnackbarHostState across the full width, anchored to the bottom of
 * the space it gets. Each message is split on newlines and drawn as a normal-weight first line
 * plus an optional bold second line. A text button appears only when the message has an action
 * label, and clicking it calls the caller's onDismiss.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DefaultSnackbar(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Bottom)
    ) { data ->
        Snackbar(
            modifier = Modifier.padding(16.dp),
            action = {
                val actionLabel = data.actionLabel
                if (actionLabel != null) {
                    // The button runs only the caller's onDismiss; it does not call the snackbar
                    // data's own performAction or dismiss.
                    TextButton(onClick = onDismiss) {
                        Text(
                            text = actionLabel,
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        ) {
            val annotatedString = buildAnnotatedString {
                // split always returns at least one element, even for an empty message, so index 0
                // is always safe; for example "Saved\nTap to undo\nmore" gives three parts.
                val splitText = data.message.split("\n")

                withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                    append(splitText[0])
                }

                if (splitText.size > 1) {
                    append("\n")
                    // Only the second part is bolded; in the three-part example "more" is dropped
                    // because parts after the second are never appended.
                    withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)) {
                        append(splitText[1])
                    }
                }
            }

            Text(text = annotatedString)
        }
    }
}
