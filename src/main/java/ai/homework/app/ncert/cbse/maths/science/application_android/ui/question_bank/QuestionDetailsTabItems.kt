package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.ChoiceScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuestionsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.SolutionScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Tab bodies for Question Details; each receives the question state, the payload
// and a callback for adding a content report.
internal val QuestionScreenTabBodies: List<@Composable (State<UIState<Question>>, String, (String) -> Unit) -> Unit> =
    listOf(
        @Composable { state, _, _ -> ChoiceScreen(state) },
        @Composable { state, _, _ -> SolutionScreen(state) },
        @Composable { state, payload, addContentReport ->
            QuestionsScreen(state, payload = payload, addContentReport = addContentReport)
        },
    )
