/*
 * Draws the ic_back drawable, labelled "Back button", at its intrinsic size with no padding or
 * click handling of its own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun ReferralBackIcon() {
    Image(painter = painterResource(id = R.drawable.ic_back), contentDescription = "Back button")
}
