/*
 * Keeps composable lambdas as fields of a single object, so each use gets the same instance
 * instead of a new lambda.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable contents: the "No" / "Yes" button labels and an empty scaffold body.
object ComposableSingletonsHomeworkEnterOTPFragment {

    /**
     * The "No" label is drawn in eggplant at 14sp extra-bold. Because it is a RowScope lambda, it
     * can fill a button's content slot.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "No",
            modifier = Modifier.padding(vertical = 8.dp),
            color = eggplant,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }

    /**
     * Same size, weight and padding as lambda1, so the two labels differ only in text and colour.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Yes",
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }

    /**
     * Takes the scaffold's padding but draws nothing and ignores that padding.
     */
    internal val lambda3: @Composable (PaddingValues) -> Unit = {
    }
}
