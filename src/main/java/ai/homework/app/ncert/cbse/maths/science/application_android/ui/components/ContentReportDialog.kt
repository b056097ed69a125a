/*
 * Shows a modal report confirmation on a white rounded card: a close icon, a bold heading, a
 * detail line and a submit button. The close icon and the Dialog's own dismiss request both call
 * onDismiss, and only the button calls onSubmit. The dialog never hides itself, so the caller must
 * stop composing it after either callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * confirmBtnText is shown as the bold heading, not on the button, whose label is the fixed "Report
 * now!" text below.
 */
@Composable
fun ContentReportDialog(
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    confirmBtnText: String = "Report this question",
    detailsText: String = "This question has mistakes,\nplease correct it.",
) {
    // Dialog raises onDismissRequest on a back press or a tap outside the card, so those paths
    // behave the same as the close icon.
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(8.dp), backgroundColor = Color.White) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // align(End) overrides the column's centering, so the close icon sits in the top
                // trailing corner.
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Icon(painter = painterResource(R.drawable.ic_cross_eggplant), contentDescription = "Close")
                }
                Text(text = confirmBtnText, color = darkGrey, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))
                // The default detailsText contains a newline, so it renders as two lines.
                Text(text = detailsText, color = darkGrey, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(16.dp))
                // Spans the card's width inside the 16 dp padding, with an eggplant background.
                Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(backgroundColor = eggplant)) {
                    Text(
                        text = "Report now!",
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 21.sp
                    )
                }
            }
        }
    }
}
