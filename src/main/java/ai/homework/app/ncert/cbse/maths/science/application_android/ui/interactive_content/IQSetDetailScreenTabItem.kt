package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.ConceptNotesTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.QuizSetQuestionsTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.RevisionNotesTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Uses the same screen signature as IQBookScreenTabItem, so both tab sets are rendered the same
 * way.
 */
sealed class IQSetDetailScreenTabItem(
    var tabName: String,
    var screen:@Composable (iqBookScreenViewModel: IQBookScreenViewModel,navController: NavController)->Unit
){

    /**
     * The summary and example tabs render the same RevisionNotesTab and differ only in the type
     * string passed.
     */
    object SummaryNotes : IQSetDetailScreenTabItem(
        QUIZ_NOTES_TAB_NAME,
        { iqBookScreenViewModel,_ ->
            RevisionNotesTab(iqBookScreenViewModel = iqBookScreenViewModel, type = "summary")
        }
    )

    object ExampleNotes : IQSetDetailScreenTabItem(
        REVISION_NOTES_TAB_NAME,
        { iqBookScreenViewModel,_ ->
            RevisionNotesTab(iqBookScreenViewModel = iqBookScreenViewModel, type = "example")
        }
    )

    object ConceptNotes : IQSetDetailScreenTabItem(
        CONCEPT_NOTES_TAB_NAME,
        { iqBookScreenViewModel,_ ->
            ConceptNotesTab(iqBookScreenViewModel = iqBookScreenViewModel)
        }
    )

    /**
     * Only this tab uses the NavController, passed positionally as the second argument.
     */
    object Questions : IQSetDetailScreenTabItem(
        QUESTIONS_TAB_NAME,
        { iqBookScreenViewModel,navController ->
            QuizSetQuestionsTab(iqBookScreenViewModel = iqBookScreenViewModel,navController)
        }
    )

}
