/*
 * Callback for choosing a date: it records the chosen index first, then hides the dropdown through
 * the visibility setter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal class DateTimeSelectionRowSelectDate(
    private val updateSelectedDateIndex: (Int) -> Unit,
    private val showDateDropdown: (Boolean) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        updateSelectedDateIndex(index)
        showDateDropdown(false)
    }
}
