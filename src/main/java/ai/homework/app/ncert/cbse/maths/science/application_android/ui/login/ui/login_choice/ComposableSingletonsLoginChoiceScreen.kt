/*
 * Holds one composable lambda that draws the back-arrow drawable as an image, padded 20 dp on
 * every side and labelled "back button" for accessibility.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal val lambda1 = 
    @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back button",
            modifier = Modifier.padding(20.dp),
        )
    }
