/*
 * Turns a String report callback into a no-argument action that passes an empty string on each
 * call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

/**
 * @suppress
 */
internal class QuestionCardReportBlankAction(private val addContentReport: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        addContentReport("")
    }
}
