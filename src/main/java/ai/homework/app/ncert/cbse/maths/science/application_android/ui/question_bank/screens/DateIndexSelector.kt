/*
 * Reports a chosen date index and closes the date menu, but only when the index lies within dates.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

private class DateIndexSelector(
    private val dates: List<String>,
    private val onDateIndexSelected: (Int) -> Unit,
    private val dateMenuExpandedState: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // With 3 dates, only 0 to 2 pass; an index of 3 or -1 is ignored and the menu stays open.
        if (i >= 0 && i <= dates.size - 1) {
            onDateIndexSelected.invoke(i)
            dateMenuExpandedState.value = false
        }
    }
}
