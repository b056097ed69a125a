/*
 * Shows a fixed 16 sp "Save" label; the RowScope receiver means it can only be called inside a
 * Row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ProfileEditSaveLabel() {
    Text(text = "Save", fontSize = 16.sp)
}
