/*
 * Forwards an image-delete click to the supplied callback, adding no logic.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

class OptionViewDeleteImage(
    val onClickDeleteImage: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickDeleteImage()
    }
}
