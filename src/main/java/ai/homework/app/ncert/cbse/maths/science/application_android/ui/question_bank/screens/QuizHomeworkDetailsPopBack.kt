/*
 * Back action for the details header; it pops the top destination from the navigation back stack.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.navigation.NavHostController

internal class QuizHomeworkDetailsPopBack(
    private val navHostController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
