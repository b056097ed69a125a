/*
 * Shows a toolbar option's string as plain Text; an instance can be passed wherever a RowScope
 * content lambda is expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ClassDetailToolBarOptionText(
    private val option: String
): @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(option)
    }
}
