/*
 * Draws the ic_edit_white drawable as a fixed 22 dp square; its null content description keeps it
 * out of accessibility announcements, so any label must come from the surrounding element.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ProfileTabEditIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_edit_white),
        contentDescription = null,
        modifier = Modifier.size(22.dp)
    )
}
