/*
 * Draws a fixed caption in bold white 12 sp text, telling the user they are being taken back to
 * the classroom screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun TakingBackLabel() {
    Text(
        text = "Taking back to Classroom Screen",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
