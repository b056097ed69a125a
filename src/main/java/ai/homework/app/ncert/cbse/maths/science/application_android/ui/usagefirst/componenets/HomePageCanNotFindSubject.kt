/*
 * Draws a rounded peach card with a bold prompt above a white tappable row, calls the caller's
 * searchClassClick when that row is tapped, and adds a 24dp gap after the card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HomePageCanNotFindSubject(modifier: Modifier = Modifier, searchClassClick:() -> Unit) {
    // Padding comes before clip and background, so the 10dp vertical padding lies outside the
    // peach fill and its rounded corners.
    Column(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(LightPeach)
            .border(1.dp, LightPeach, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Can't find your class-subject?",
                color = Eggplant,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp
            )
        }

        // Modifiers apply outer to inner, so clickable sits inside the 8dp/22dp padding and taps
        // on the padding band do not call searchClassClick.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 8.dp, vertical = 22.dp)
                .clickable{
                    searchClassClick()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "Add class and subjects",
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 15.sp
            )

            Spacer(modifier = Modifier.width(4.dp))
            // The null contentDescription keeps screen readers from announcing the icon, leaving
            // the row's text to carry the meaning.
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.width(18.dp),
                contentScale = ContentScale.Crop
            )
        }

        // This 38dp space stays inside the peach card, below the white row.
        Spacer(modifier = Modifier.height(38.dp))
    }

    // This spacer is a sibling of the card, so it goes into the caller's layout, for example 24dp
    // below the card in a Column.
    Spacer(modifier = Modifier.height(24.dp))
}
