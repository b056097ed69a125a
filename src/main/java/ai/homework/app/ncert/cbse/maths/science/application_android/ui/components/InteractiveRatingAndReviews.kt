/*
 * Renders a rating section as a bold heading above a row that holds the rating text and a star
 * icon. The rating arrives as a String and is shown exactly as passed, with no parsing or number
 * formatting. The preview function draws it once on a peach-coloured surface.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier comes first in the chain, so fillMaxWidth and the padding are added after
 * whatever the caller supplies.
 */
@Composable
fun InteractiveRatingAndReviews(
    heading: String,
    rating: String,
    modifier: Modifier = Modifier
) {
    // The bottom padding is zero, so whatever follows this section sits directly under the rating
    // row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start // Content starts from the left
    ) {
        // Heading text
        Text(
            text = heading,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 19.2.sp, // 1.2 * 16sp = 19.2sp
        )
        // Adds a 6dp gap between the heading and the rating row.
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Uses the same size, weight and line height as the heading, so both lines look alike.
            Text(
                text = rating,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 19.2.sp, // 1.2 * 16sp = 19.2sp
            )
            Spacer(modifier = Modifier.width(6.dp))

            // Tint is Color.Unspecified, so the drawable keeps its own colours instead of taking
            // the current content colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_yellow_rating_star),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
        }

    }
}

@Preview
@Composable
fun PreviewInteractiveRatingAndReviews() {
    // The Surface supplies a background so the text and icon show up in the preview.
    Surface(color = LightPeach) {
        InteractiveRatingAndReviews(heading = "Rating and reviews", rating = "4.5")
    }
}
