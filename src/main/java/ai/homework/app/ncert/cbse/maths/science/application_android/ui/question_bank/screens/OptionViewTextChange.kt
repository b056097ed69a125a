/*
 * Passes each edited option text unchanged to the supplied change callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

class OptionViewTextChange(
    val onTextChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChange(text)

    }
}
