/*
 * A no-argument callback that does nothing, usable wherever a dismiss handler is required.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal object SelectBookDropDownPreviewDismiss : () -> Unit {
    override fun invoke() {
    }
}
