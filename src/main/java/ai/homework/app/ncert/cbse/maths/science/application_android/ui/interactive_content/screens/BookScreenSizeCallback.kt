/*
 * Writes a composable's measured layout size into a shared Compose state each time its layout
 * coordinates are reported.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

class BookScreenSizeCallback(
    private val sizeState: MutableState<Size>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // The integer pixel size becomes a float Size, and assigning it recomposes every reader of
        // the state.
        sizeState.value = coordinates.size.toSize()
    }
}
