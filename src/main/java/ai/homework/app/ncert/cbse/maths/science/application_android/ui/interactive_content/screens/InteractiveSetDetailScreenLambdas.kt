/*
 * Supplies a single composable that draws the cross drawable from app resources as an image, held
 * once in an object field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ai.homework.app.ncert.cbse.maths.science.R

internal object InteractiveSetDetailScreenLambdas {
    /**
     * painterResource needs a composition, so the resource is looked up each time this lambda is
     * composed, not when the field is set.
     */
    @JvmField
    internal val crossIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_cross_eggplant),
            contentDescription = ""
        )
    }
}
