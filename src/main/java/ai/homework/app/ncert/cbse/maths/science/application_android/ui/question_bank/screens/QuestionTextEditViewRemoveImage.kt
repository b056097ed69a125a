/*
 * Forwards a remove-image request for the question to the supplied callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

class QuestionTextEditViewRemoveImage(
    val removeImage: () -> Unit
) : () -> Unit {
    override fun invoke() {
        removeImage()
    }
}
