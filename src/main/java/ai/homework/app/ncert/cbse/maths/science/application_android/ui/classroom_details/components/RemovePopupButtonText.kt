/*
 * Gives a RowScope composable that shows the "Yes, remove" label at 16 sp, so it can serve as
 * button content.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

private val RemovePopupButtonText:@Composable RowScope.() ->Unit
get() {
    return {
        Text("Yes, remove", fontSize = 16.sp)
    }
}
