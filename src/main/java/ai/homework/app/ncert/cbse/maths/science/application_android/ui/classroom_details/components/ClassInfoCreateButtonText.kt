/*
 * Draws the create button's label as one bold white 14 sp line, cut with an ellipsis when it
 * overflows. The bold weight is its only style difference from the archive label.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

class ClassInfoCreateButtonText(
    private val alertCreateBtnCTA: String
): @Composable (RowScope) -> Unit {
    /**
     * Takes a RowScope so an instance can be passed straight to TextButton as its content.
     */
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(
            alertCreateBtnCTA,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
