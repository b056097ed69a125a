/*
 * Function object that stores each Boolean it receives into the held start-date expanded state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.runtime.MutableState

class StartDateExpandedSetter(
    private val startDateExpandedState: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        startDateExpandedState.value = it
    }
}
