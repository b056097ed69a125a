/*
 * Declares the four tabs of the set detail screen, each with a label and a content composable.
 * ChapterSummary and SolvedExamples both render RevisionNotesTab and differ only in the type
 * string they pass. The two public REVISION_TAB_*_TYPE constants hold those same two strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.ConceptNotesTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.QuizSetQuestionsTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.RevisionNotesTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

private const val QUIZ_SET_QUESTIONS_TAB_NAME: String = "Quiz set questions"

private const val CONCEPT_NOTES_TAB_NAME: String = "Concept notes"

/**
 * This constant is public, unlike the tab-name constants, so code outside this file can read it.
 */
const val REVISION_TAB_EXAMPLES_TYPE: String = "example"

const val REVISION_TAB_SUMMARY_TYPE: String = "summary"

private const val SOLVED_EXAMPLES_TAB_NAME: String = "Solved Examples"

private const val SUMMARY_TAB_NAME: String = "Chapter Summary"

/**
 * Uses the same screen signature as IQBookScreenTabItem, so both tab sets are rendered the same
 * way.
 * Each object fixes one tab's name and its content composable, which receives the screen's view
 * model and nav controller.
 */
sealed class IQSetDetailScreenTabItem(
    var tabName: String,
    var screen:@Composable (iqBookScreenViewModel: IQBookScreenViewModel,navController: NavController)->Unit
){

    /**
     * Passes the literal "summary", the same text as REVISION_TAB_SUMMARY_TYPE. The literal and
     * the constant must be changed together, or they will no longer match.
     */
    object ChapterSummary : IQSetDetailScreenTabItem(
        SUMMARY_TAB_NAME,
        { iqBookScreenViewModel,_ ->
            RevisionNotesTab(viewModel = iqBookScreenViewModel, type = "summary")
        }
    )

    /**
     * Passes the literal "example", the same text as REVISION_TAB_EXAMPLES_TYPE. It must be kept
     * in step with that constant.
     */
    object SolvedExamples : IQSetDetailScreenTabItem(
        SOLVED_EXAMPLES_TAB_NAME,
        { iqBookScreenViewModel,_ ->
            RevisionNotesTab(viewModel = iqBookScreenViewModel, type = "example")
        }
    )

    object ConceptNotes : IQSetDetailScreenTabItem(
        CONCEPT_NOTES_TAB_NAME,
        { iqBookScreenViewModel,_ ->
            ConceptNotesTab(viewModel = iqBookScreenViewModel)
        }
    )

    /**
     * This is the only tab in this set that forwards the nav controller. It is passed positionally
     * as QuizSetQuestionsTab's second argument.
     */
    object QuizSetQuestions : IQSetDetailScreenTabItem(
        QUIZ_SET_QUESTIONS_TAB_NAME,
        { iqBookScreenViewModel,navController ->
            QuizSetQuestionsTab(viewModel = iqBookScreenViewModel,navController)
        }
    )

}
