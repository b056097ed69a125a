/*
 * Carries an optional payload and a flag so runAndConsume runs its block once; a block that throws
 * leaves the flag false.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus

data class ConsumableEvent(
    var isConsumed: Boolean = false,
    var value: Any? = null
) {

    fun runAndConsume(runnable: () -> Unit) {
        if (isConsumed.not()) {
            runnable.invoke()
            isConsumed = true
        }
    }
}
