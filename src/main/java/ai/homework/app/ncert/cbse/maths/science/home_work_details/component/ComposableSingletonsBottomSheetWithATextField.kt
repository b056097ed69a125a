/*
 * Holds shared composable lambdas that show a bottom sheet with a text field on a peach
 * background, filled with fixed sample values. lambda_3 places lambda_2 in a rectangular Surface
 * with no border or elevation. lambda_2 centres the sheet in a full-width Box padded by 20 dp.
 * lambda_1 is a close icon. Each lambda is a val on an object, so the same instance is reused
 * wherever it is passed.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ComposableSingletonsBottomSheetWithATextField {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The tint uses the current content colour with the current content alpha, so the icon
        // follows the colour and emphasis of whatever surrounds it.
        Icon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_cross_eggplant),
            contentDescription = "Close",
            tint = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(all = 20.dp), contentAlignment = Alignment.Center) {
            // The arguments are positional: one fixed string, three empty callbacks, then three
            // true flags and one false. Their meaning follows BottomSheetWithATextField's
            // parameter order.
            BottomSheetWithATextField(
                "student@mail.example",
                { },
                { },
                { },
                true,
                true,
                true,
                false
            )
        }
    }

    internal val lambda_3: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier,
            shape = RectangleShape,
            color = lightPeach,
            contentColor = contentColorFor(backgroundColor = lightPeach),
            border = null,
            elevation = 0.dp,
            content = lambda_2
        )
    }
}
