/*
 * Draws a small grey rounded label holding a timer icon followed by a line of text, plus a preview
 * that shows it with a sample word. The icon and text sit in one row, centred vertically, with a
 * fixed gap between them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Indicator(text:String) {
    Card(shape = RoundedCornerShape(4.dp),
    backgroundColor = colorResource(id = R.color.smoke_grey)) {
        Row(modifier = Modifier.padding(4.dp),
            horizontalArrangement= Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically){
                // FillHeight scales the icon to fill the 10dp height while keeping its aspect
                // ratio, so its width follows the drawable's proportions.
                Image(painter = painterResource(id = R.drawable.timer_logo), contentDescription = "", modifier = Modifier.height(10.dp),
                    contentScale = ContentScale.FillHeight)
            Spacer(modifier = Modifier.width(5.33.dp))
            // A 14.4sp line height is 1.2 times the 12sp font size, which keeps the label's height
            // close to the text itself.
            Text(text =text,
                fontSize = 12.sp,
                lineHeight = 14.4.sp)
        }

    }
}
@Preview
@Composable
fun PreviewIndicator(){
    Indicator(text = "Easy")
}
