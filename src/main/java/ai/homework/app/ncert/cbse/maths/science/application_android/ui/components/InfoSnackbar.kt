/*
 * Shows a short white message in a rounded snackbar at the bottom of its box whenever the caller
 * sets isShow to true. After three seconds it hides the snackbar and calls onFinish. The local
 * showSnackbar state, not isShow itself, decides whether the bar is drawn, so it can disappear
 * while isShow is still true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun InfoSnackbar(
    modifier: Modifier = Modifier,
    isShow: Boolean,
    onFinish: () -> Unit,
    infoText: String,
) {
    // Held locally and remembered across recompositions, so the timed hide can run without the
    // caller changing isShow.
    var showSnackbar by remember { mutableStateOf(false) }

    // Keyed on isShow, so the effect runs again only when the flag changes; a caller that leaves
    // it true must first set it back to false before a later true can show the bar again.
    LaunchedEffect(isShow) {
        if (isShow) {
            showSnackbar = true
            delay(3000)
            showSnackbar = false
            // Called only after the bar has been hidden, which gives the caller a point to reset
            // isShow.
            onFinish()
        }
    }


    Box {
        if (showSnackbar) {
            // The caller's modifier is applied to the Snackbar, not the Box, before the 16 dp
            // padding and bottom-centre alignment.
            Snackbar(
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .align(Alignment.BottomCenter),
                action = null,
                actionOnNewLine = false,
                shape = RoundedCornerShape(8.dp),
                backgroundColor = eggplant,
                content = {
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(infoText)
                            }
                        }
                    )
                }
            )
        }
    }
}
