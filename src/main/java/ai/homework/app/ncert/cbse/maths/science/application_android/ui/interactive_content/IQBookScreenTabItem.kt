/*
 * Pairs each of two tab labels with a composable that draws that tab's content. Because screen
 * takes the view model and nav controller as parameters, both tabs can work on whatever single
 * view model instance the caller passes in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.QuestionSetsTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.SetsDetailsTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

private const val QUESTION_SETS_TAB_NAME = "Question sets"
private const val SETS_DETAILS_TAB_NAME = "Details"

/**
 * tabName and screen are var, and each subclass is a singleton object, so reassigning either one
 * changes that tab for every user of the object.
 */
sealed class IQBookScreenTabItem(
    var tabName: String,
    var screen:@Composable (iqBookScreenViewModel: IQBookScreenViewModel,navController: NavController)->Unit
){

    /**
     * This is the only tab here that passes the nav controller on to its content.
     */
    object QuestionSets:IQBookScreenTabItem(
        QUESTION_SETS_TAB_NAME,
        {iqBookScreenViewModel,navController->
            QuestionSetsTab(viewModel = iqBookScreenViewModel,navHostController=navController)
        }
    )

    object Details:IQBookScreenTabItem(
        SETS_DETAILS_TAB_NAME,
        {iqBookScreenViewModel,_->
            SetsDetailsTab(viewModel = iqBookScreenViewModel)
        }
    )

}
