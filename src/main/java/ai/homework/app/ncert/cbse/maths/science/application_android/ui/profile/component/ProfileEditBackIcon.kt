/*
 * Draws the ic_back drawable with the accessibility text "Back button", inset 18 dp from its start
 * edge; it handles no clicks itself, so any tap handling must come from the caller's layout.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ProfileEditBackIcon() {
    Image(painter = painterResource(id = R.drawable.ic_back), contentDescription = "Back button", modifier = Modifier.padding(start = 18.dp))
}
