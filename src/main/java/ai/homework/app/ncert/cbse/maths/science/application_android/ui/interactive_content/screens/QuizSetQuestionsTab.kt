/*
 * Shows the questions of the set currently chosen for preview, passing them to the shared lazy
 * question list with a fixed set of display flags. The set comes from the view model's
 * selectedSetToPreviewDetails holder. Whether it is a revision set decides which tag the list
 * shows for each question.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveQuestionsLoadingViewLazy
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

@Composable
fun QuizSetQuestionsTab(
    viewModel: IQBookScreenViewModel,
    navController: NavController
) {
    // remember with no keys keeps the same holder across recompositions, and reading it through
    // the delegate means each recomposition sees the value that holder carries at that moment.
    val currentQuiz by remember { viewModel.selectedSetToPreviewDetails }

    // A null quiz gives an empty question list instead of skipping the view. Callers must pass a
    // NavHostController, because any other NavController makes the cast throw. With a null quiz,
    // setType != Revision is true, so the case study tag shows and the type name stays hidden. A
    // revision set flips both flags.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pass quiz-specific parameters to the existing loading view
        InteractiveQuestionsLoadingViewLazy(
            questions = currentQuiz?.questions?.toMutableList() ?: mutableListOf(),
            navHostController = navController as NavHostController,
            showDetails = false,
            showQuestionType = true,
            showQuestionMarks = true,
            showQuestionNumber = true,
            showOptions = true,
            showSubTopicOptions = true,
            showSubQuestions = false,
            questionsListState = viewModel.questionsListState,
            appBarHeight = viewModel.appBarHeight,
            showCaseStudyTag = currentQuiz?.setType != SetType.Revision,
            showQuestionTypeName = currentQuiz?.setType == SetType.Revision
        )
    }
}
