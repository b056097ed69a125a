/*
 * Shows a short notice as a single line or paragraph of text on a rounded, coloured card that
 * fills the available width. The card wraps a padded row that centres one Text, and the caller can
 * override the message, colours, text size and line height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The default message describes question reordering. bgColor defaults to a colour resource, so
 * that default is read from resources during composition.
 */
@Composable
fun NoteCard(
    modifier: Modifier = Modifier,
    text: String = "💡 New!! Now you can re-arrange the order of questions.  Long press a question and then drag & drop it to new place.",
    textColor: Color = Color.White,
    lineHeight: TextUnit = 21.sp, textSize: TextUnit = 12.sp,
    bgColor: Color = colorResource(id = R.color.tint_blue)
){
    // The caller's modifier is applied first, followed by fillMaxWidth and the horizontal padding.
    // Because the card draws its shape and background inside this padding, the 16dp acts as an
    // outer side margin.
    Card(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = bgColor
    ) {
        // The inner 16dp padding keeps the text off the card's edges. Centred arrangement only
        // moves text that is narrower than the row.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ){
            // With the defaults, a 21sp line height against 12sp text adds spacing between wrapped
            // lines.
            Text(
                text = text,
                color = textColor,
                fontSize = textSize,
                lineHeight = lineHeight
            )
        }
    }
}
