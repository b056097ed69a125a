/*
 * Provides a String-taking function object whose invoke ignores its argument and does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object ComposableSingletonsSimpleRadioGroupKt11 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }

}
