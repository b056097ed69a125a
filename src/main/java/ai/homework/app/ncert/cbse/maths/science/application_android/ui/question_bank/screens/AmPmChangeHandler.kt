/*
 * Passes each received AM/PM index unchanged to the wrapped callback, with no checks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

private class AmPmChangeHandler(
    private val onAmPmValueChange: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        onAmPmValueChange.invoke(i)
    }
}
