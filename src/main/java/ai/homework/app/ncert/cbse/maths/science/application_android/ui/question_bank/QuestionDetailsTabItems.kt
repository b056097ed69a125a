package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.ChoiceScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuestionsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.SolutionScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

// Tab bodies for Question Details; each receives the question state, the payload
// and a callback for adding a content report.
internal val QuestionScreenTabBodies: List<@Composable (State<UIState<Question>>, String, (String) -> Unit) -> Unit> =
    listOf(
        @Composable { state, _, _ -> ChoiceScreen(state) },
        @Composable { state, _, _ -> SolutionScreen(state) },
        @Composable { state, payload, addContentReport ->
            QuestionsScreen(state, flowtype = payload, addContentReport = addContentReport)
        },
    )

/**
 * Each tab pairs a label with a composable that receives the question state, an id and a submit
 * callback.
 */
sealed class QuestionDetailsTabItems(
    var tabName: String,
    var screen: @Composable (
        state: State<UIState<Question>>,
        id: String,
        onSubmit: (String) -> Unit
    ) -> Unit
) {
    object Choices : QuestionDetailsTabItems(
        tabName = "Choices",
        screen = { state, id, onSubmit -> QuestionScreenTabBodies[0](state, id, onSubmit) }
    )

    object Solutions : QuestionDetailsTabItems(
        tabName = "Solutions",
        screen = { state, id, onSubmit ->
            Box(modifier = Modifier.testTag(QBTestTags.QuestionDetails.TAG_SOLUTIONS_SCREEN)){
                QuestionScreenTabBodies[1](state, id, onSubmit)
            }

        }

    )

    /**
     * The properties are var, so reassigning them changes the shared singleton for every user.
     */
    object Questions : QuestionDetailsTabItems(
        tabName = "Questions",
        screen = { state, id, onSubmit ->
            Box(modifier = Modifier.testTag(QBTestTags.QuestionDetails.TAG_QUESTIONS_SCREEN)) {
                QuestionScreenTabBodies[2](state, id, onSubmit)
            }
        }
    )
}
