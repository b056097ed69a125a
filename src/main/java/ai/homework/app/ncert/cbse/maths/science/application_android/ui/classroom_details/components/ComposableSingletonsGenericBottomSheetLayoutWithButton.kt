/*
 * Shares three fixed composables built around GenericBottomSheetLayoutWithButton: a close icon, a
 * filled-in archive confirmation sheet, and that same sheet placed on a white Surface.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ai.homework.app.ncert.cbse.maths.science.R

object ComposableSingletonsGenericBottomSheetLayoutWithButton {
    val lambda1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_cross_eggplant),
                contentDescription = "Close"
            )
        }
    /**
     * The \n breaks in the title and subtitle set where the lines wrap; both button callbacks are
     * empty, so neither choice does anything here.
     */
    val lambda2: @Composable () -> Unit =
        {
            GenericBottomSheetLayoutWithButton(
                title = "Are you sure you want\n to archive this class?",
                subtitle = "You will still be able to \nview data but not create \nany new homework",
                positiveButtonText = "Yes, archive it",
                onPositiveButtonClick = {},
                onNegativeButtonClick = {})
        }
    /**
     * Reads lambda2 from the object only when this lambda runs, and reuses that single instance as
     * the Surface content.
     */
    val lambda3: @Composable () -> Unit =
        {
            Surface(
                color = Color.White,
                content = ComposableSingletonsGenericBottomSheetLayoutWithButton.lambda2
            )
        }
}
