/*
 * Callback that expands the date dropdown by passing true to the supplied visibility setter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal class DateTimeSelectionRowExpandDropdown(
    private val showDateDropdown: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        showDateDropdown(true)
    }
}
