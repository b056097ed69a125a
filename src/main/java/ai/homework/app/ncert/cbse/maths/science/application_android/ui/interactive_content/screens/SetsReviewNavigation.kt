/*
 * Handles opening the sets review screen by first calling the book screen view model's preparation
 * step and then navigating to that screen's route.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.navigation.NavController

class SetsReviewNavigation(
    private val viewModel: IQBookScreenViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // This runs before navigate, so any work it does synchronously is finished before the
        // destination opens.
        viewModel.prepareSetsReviewScreen()
        navController.navigate(InteractiveQuestionBankScreens.SetsReviewScreen.route)
    }
}
