/*
 * Holds three fixed composable lambdas for the classroom details header in one object, so each is
 * built once and the same instance is reused instead of a new lambda per use. lambda1 draws a 1 dp
 * divider, lambda2 a small text label, and lambda3 the content of a More entry; none of them reads
 * state, so they can be shared.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.homework.app.ncert.cbse.maths.science.R

object ComposableSingletonsClassroomDetailsScreenHeader {
    val lambda1: @Composable () -> Unit =
        {
            androidx.compose.material.Divider(
                thickness = 1.dp,
                color = Color(0x31B6B6B6)
            )
        }
    /**
     * Uses the same Poppins medium font as lambda3, but at 11 sp and with its own text colour.
     */
    val lambda2: @Composable () -> Unit =
        {
            Text(
                text = "", fontFamily = FontFamily(
                    Font(
                        resId = R.font.poppins_medium,
                        weight = FontWeight.Normal,
                        style = FontStyle.Normal
                    )
                ), fontSize = 11.sp, color = Color(0xFF221E45)
            )
        }
    /**
     * Emits an icon, a 3 dp spacer and the More label as siblings with no layout of its own, so
     * the caller's layout decides how they line up.
     */
    val lambda3: @Composable () -> Unit =
        {
            androidx.compose.material.Icon(
                painter = painterResource(R.drawable.ic_more_horizontal),
                contentDescription = ""
            )
            CustomSpacer(3.dp)
            Text(
                text = "More", fontFamily = FontFamily(
                    Font(
                        resId = R.font.poppins_medium,
                        weight = FontWeight.Normal,
                        style = FontStyle.Normal
                    )
                ), fontSize = 15.sp, color = Color(0xFF000000)
            )
        }
}
