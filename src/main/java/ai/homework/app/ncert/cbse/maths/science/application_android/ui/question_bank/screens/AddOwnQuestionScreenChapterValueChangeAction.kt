/*
 * Forwards each new chapter string unchanged to the wrapped callback, usable wherever a String
 * handler is expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal class AddOwnQuestionScreenChapterValueChangeAction(
    private val onChapterValueChange: Function1<String, Unit>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onChapterValueChange.invoke(it)
    }
}
