/*
 * Runs when the user confirms leaving the homework screen. It hides the confirmation dialog first.
 * If the screen was opened from a deep link, it starts the home screen on a fresh task. Otherwise
 * it just closes the activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

internal class HomeworkBackPressConfirm(private val showBackPressDialog: MutableState<Boolean>, private val isDeeplink: Boolean, private val context: Context, private val activity: QuestionBankComposeActivity?) : Function0<Unit> {
    override fun invoke() {
        this.showBackPressDialog.value = false
        if (this.isDeeplink) {
            // This branch casts the context rather than using the activity field, so it throws
            // ClassCastException if the context is not a QuestionBankComposeActivity.
            val activity = this.context as QuestionBankComposeActivity
            // NEW_TASK | CLEAR_TOP | CLEAR_TASK
            val homeActivityIntent = Intent(activity, HomeActivity::class.java).addFlags(335577088)
            activity.startActivity(homeActivityIntent)
            activity.finish()
        } else {
            // With a null activity nothing closes, but the dialog has already been hidden.
            this.activity?.finish();
        }
    }
}
