/*
 * Holds one shared composable that shows the students icon through CustomIconButton, centred in a
 * Box with 20 dp of padding on every side.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ai.homework.app.ncert.cbse.maths.science.R

object ComposableSingletonsCustomIconButton {
    val lambda1: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                // The onClick is empty, so tapping this button does nothing.
                CustomIconButton(
                    painter = painterResource(R.drawable.ic_students),
                    onClick = {})
            }
        }
}
