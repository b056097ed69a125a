/*
 * Draws the archive button's label as one white 14 sp line, cut with an ellipsis when too long;
 * unlike the create label, it is not bold.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

class ClassInfoArchiveButtonText(
    private val alertArchiveBtnCta: String
): @Composable (RowScope) -> Unit {
    /**
     * Takes a RowScope so an instance can be passed straight to TextButton as its content.
     */
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(
            alertArchiveBtnCta,
            color = Color.White,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
