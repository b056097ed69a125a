/*
 * Passes each new text field value unchanged to the supplied callback and keeps no state of its
 * own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

// CONTEXT: Text field value change handler
internal class CustomTextFieldValueChangeHandler(
    private val onValueChanged: (String) -> Unit
) : Function1<String, Unit>
{

    override fun invoke(it: String) {
        onValueChanged(it)
    }
}
