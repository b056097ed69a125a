/*
 * Back-button callback that pops the top destination off the navigation controller's back stack
 * and ignores the returned result.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navHostController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        navHostController.popBackStack()
    }
}
