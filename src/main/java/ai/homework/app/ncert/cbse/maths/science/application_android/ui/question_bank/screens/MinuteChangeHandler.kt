/*
 * Relays each minute value to the wrapped callback unchanged, with no bounds enforced here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

private class MinuteChangeHandler(
    private val onMinuteValueChange: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        onMinuteValueChange.invoke(i)
    }
}
