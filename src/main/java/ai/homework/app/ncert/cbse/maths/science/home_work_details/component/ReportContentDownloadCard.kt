/*
 * Draws a fixed-width clickable card that shows a file name beside a download status marker. The
 * caller owns the download state and passes it in as fileDownloaded, so the card keeps no state of
 * its own and redraws when that flag changes. A spinner shows while the flag is false and an icon
 * replaces it once true. A private preview renders the downloaded case.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each tap runs onClick; paddingHorizontal insets the visible card inside its 174dp slot.
 */
@Composable
fun ReportContentDownloadCard(
    fileName:String,
    fileDownloaded:Boolean,
    paddingHorizontal: Dp = 6.dp,
    onClick:()->Unit
){
    // Because clickable comes before padding, the whole 174dp slot takes taps, padding included;
    // with the default 6dp per side the drawn card is 162dp wide.
    Card(
        modifier = Modifier
            .width(174.dp)
            .clickable { onClick.invoke() }
            .padding(horizontal = paddingHorizontal),
        shape = RoundedCornerShape(CornerSize(8.dp)),
        backgroundColor = smokeGrey,
        elevation = 8.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            // weight(1f) gives the name whatever width the 30dp status box leaves, and one
            // ellipsized line keeps long names from growing the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                text = fileName,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The fixed 30dp box keeps the name's width the same when the spinner is swapped for
            // the icon.
            Box(
                modifier = Modifier.size(30.dp),
                contentAlignment = Alignment.Center
            ) {
                if(fileDownloaded){
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(R.drawable.ic_image_downloaded_placeholder),
                        contentDescription = "Image downloaded"
                    )
                } else {
                    // No progress value is passed, so the spinner runs without showing how far the
                    // download has got.
                    CircularProgressIndicator(
                        color = eggplant
                    )
                }
            }

        }
    }
}

@Preview(showBackground = true, widthDp = 350, heightDp = 500)
@Composable
private fun Preview() {
    Surface(
        color = lightPeach
    ) {
        // The trailing empty lambda fills onClick, and paddingHorizontal keeps its 6dp default.
        ReportContentDownloadCard(
            fileName = "Image Report.png",
            fileDownloaded = true
        ){}
    }
}
