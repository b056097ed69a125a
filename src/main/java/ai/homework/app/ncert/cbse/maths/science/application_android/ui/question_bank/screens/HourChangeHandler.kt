/*
 * Relays each hour value to the wrapped callback as is, without range checks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

private class HourChangeHandler(
    private val onHourValueChange: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        onHourValueChange.invoke(i)
    }
}
