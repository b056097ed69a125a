/*
 * Shows a centered placeholder panel: an image above a bold heading and a smaller two-line
 * centered message, all in dark grey. The caller's modifier comes first and is then extended to
 * fill the available space with 16dp side padding, so callers can add spacing such as vertical
 * padding and the content stays centered.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ComingSoon(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative and
        // skip it.
        Image(
            modifier = Modifier
                .size(150.dp),
            painter = painterResource(R.drawable.ic_no_books),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Coming soon...",
            color = darkGrey,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The 20dp gap here against 10dp above keeps the heading closer to the image than to the
        // message.
        Spacer(modifier = Modifier.height(20.dp))
        // The embedded newline forces the break after "will", and TextAlign.Center centers each of
        // the two lines.
        Text(
            text = "Our team is building this & it will\n be available soon",
            color = darkGrey,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
