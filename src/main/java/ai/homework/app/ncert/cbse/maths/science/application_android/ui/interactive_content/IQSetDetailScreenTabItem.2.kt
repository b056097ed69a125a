package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Each object fixes one tab's name and its content composable, which receives the screen's view
 * model and nav controller.
 */
sealed class IQSetDetailScreenTabItem(
  var tabName: String,
  var screen: @Composable (viewModel: IQBookScreenViewModel, navController: NavController) -> Unit
) {
  object ChapterSummary :
    IQSetDetailScreenTabItem(SUMMARY_TAB_NAME, { viewModel, navController -> })

  object SolvedExamples :
    IQSetDetailScreenTabItem(SOLVED_EXAMPLES_TAB_NAME, { viewModel, navController -> })

  object ConceptNotes :
    IQSetDetailScreenTabItem(CONCEPT_NOTES_TAB_NAME, { viewModel, navController -> })

  object QuizSetQuestions :
    IQSetDetailScreenTabItem(QUIZ_SET_QUESTIONS_TAB_NAME, { viewModel, navController -> })

}
