/*
 * Callback that collapses the date dropdown by passing false to the supplied visibility setter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal class DateTimeSelectionRowCollapseDropdown(
    private val showDateDropdown: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        showDateDropdown(false)
    }
}
