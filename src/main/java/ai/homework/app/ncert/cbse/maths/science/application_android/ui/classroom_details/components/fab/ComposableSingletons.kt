/*
 * Holds one composable lambda that draws a white, bold "New Homework" label at 14 sp with a 21 sp
 * line height. It lives in an object, so the same lambda instance is reused.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$ExpandableFABKt` {
  internal val lambda_1: @Composable () -> Unit = {
    Text(
      text = "New Homework",
      color = Color.White,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 21.sp
    )
  }
}
