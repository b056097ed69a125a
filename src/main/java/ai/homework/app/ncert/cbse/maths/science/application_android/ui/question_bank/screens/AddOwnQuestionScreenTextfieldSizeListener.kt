/*
 * Layout callback that stores a text field's measured pixel size into shared state on every call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class AddOwnQuestionScreenTextfieldSizeListener(
    private val textfieldSize: MutableState<Size>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // toSize turns the integer pixel size into a float Size, e.g. 320x56 becomes 320.0x56.0.
        textfieldSize.value = coordinates.size.toSize()
    }
}
