package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Image source chooser that offers camera and gallery tiles.
@Composable
fun ImageSelectionTypeChooser(
    onCameraSelected: () -> Unit,
    onGallerySelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceAround splits free width evenly around both tiles: on a 360dp-wide screen, 260dp
    // remain, giving 65dp, tile, 130dp, tile, 65dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes before clickable, so only the 50dp icon takes taps. Every tap fires the
        // callback again, with no guard against repeats.
        Image(
            painter = painterResource(id = R.drawable.camera_image),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clickable(onClick = onCameraSelected)
        )
        Image(
            painter = painterResource(id = R.drawable.gallery_image),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clickable(onClick = onGallerySelected)
        )
    }
}
