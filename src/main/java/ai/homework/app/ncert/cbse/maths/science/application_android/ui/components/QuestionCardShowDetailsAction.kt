/*
 * Wraps the show-details callback as a no-argument class that forwards each call unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

/**
 * @suppress
 */
internal class QuestionCardShowDetailsAction(private val showQuestionDetails: () -> Unit) : () -> Unit {
    override fun invoke() {
        showQuestionDetails()
    }
}
