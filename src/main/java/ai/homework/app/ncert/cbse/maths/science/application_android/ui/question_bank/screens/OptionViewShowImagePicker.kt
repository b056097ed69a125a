/*
 * Forwards an image-picker click to the supplied callback without extra logic.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

class OptionViewShowImagePicker(
    val onShowImagePickerClicked: () -> Unit
) : () -> Unit{
    override fun invoke() {
        onShowImagePickerClicked()
    }
}
