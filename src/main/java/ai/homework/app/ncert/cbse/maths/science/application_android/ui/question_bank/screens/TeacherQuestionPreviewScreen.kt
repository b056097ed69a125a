/*
 * Shows a teacher a read-only preview of the question they are building, drawn from the input
 * state held in QuestionBankViewModel, and lets them save it. Save asks the view model to create
 * the question, and the result comes back through the createQuestion state. A LaunchedEffect
 * watches that state: once it carries data, the question is stored, the inputs are cleared and
 * navigation pops back past the add-question screen. While the request is loading, a full-size
 * spinner box is drawn after the content. Leaving composition reports the end of the
 * add-own-question flow to the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.toOptionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.OptionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionContentView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Composable
fun TeacherQuestionPreviewScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,

) {
    // The Unit key makes this tag the screen once each time it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage(
            "teacher_own_question_preview_screen",
            questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject
        )
    }

    // The state object is read here, and its value is read inside the effect and at the loading
    // check, so each new result recomposes both places.
    val createQuestion = questionBankViewModel.createQuestion

    // Once the question has been created, store it, clear the inputs and leave the add-question flow
    LaunchedEffect(key1 = createQuestion.value) {
        // The effect restarts on every new value, but a loading or failed result has no data, so
        // only a successful creation acts.
        if (createQuestion.value.data != null) {
            questionBankViewModel.addOrUpdateQuestion(createQuestion.value.data!!)
            questionBankViewModel.deleteAddTeacherQuestionsInputs()
            // The inclusive flag also pops AddOwnQuestionsScreen itself, so the user lands on
            // whatever screen opened the add flow rather than back on the editor.
            navHostController.popBackStack(
                QuestionBankScreens.AddOwnQuestionsScreen.route, true
            )
        }
    }

    // The constant key means this is never restarted, so onDispose runs once, when the preview
    // leaves composition for any reason, including the pop above.
    DisposableEffect(key1 = "") {
        onDispose {
            questionBankViewModel.trackDestroyAddOwnQuestion()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(lightPeach),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back only pops the preview, returning to the editor with its inputs intact, unlike the
        // pop after a successful save.
        ScreenHeader(
            modifier = Modifier.padding(end = 12.dp),
            screenHeading = "Preview Your Question.",
            onBackClick = {
                navHostController.popBackStack()
            },
            paddingStart = 16.dp,
            minHeight = 80.dp
        )

        Spacer(modifier = Modifier.height(40.dp))

        // weight(1f) gives the list the height left over after the header, spacer and footer,
        // which keeps the footer at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(vertical = 20.dp)
        ) {
            item {
                // Options are converted with toOptionRequest into the plain strings QuestionCard
                // expects, keeping their order so positions line up with correctOptionAtIndex.
                QuestionCard(
                    modifier = Modifier.fillMaxWidth(),
                    questionText = QuestionBankConstants.createAnnotatedString(
                        questionBankViewModel.questionTextState.value,
                        questionBankViewModel.selectedQuestionImageUrl.value
                    ),
                    questionType = questionBankViewModel.selectedQuestionType.value,
                    options = questionBankViewModel.optionsList.value.map { it.toOptionRequest() },
                    correctOptionIndex = questionBankViewModel.correctOptionAtIndex
                )
            }
        }

        // This only starts creation; the outcome is handled by the createQuestion effect above.
        ScreenFooter(modifier = Modifier.fillMaxWidth(),
            buttonText = "Save",
            onButtonClick = {
                questionBankViewModel.trackAddQuestionClicked()
                questionBankViewModel.addTeacherQuestion()
            })

    }
    // The box fills the whole size with an opaque background and is emitted after the Column, so
    // the spinner sits over the preview while the request runs.
    if (createQuestion.value.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(lightPeach),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp)
            )
        }
    }
}

/**
 * Renders the question body, then one OptionCard per option unless the type is exactly
 * "SUBJECTIVE". For example, with four options and correctOptionIndex 2, only the third card is
 * flagged correct. An index outside 0 until options.size, such as -1, flags none.
 */
@Composable
private fun QuestionCard(
    modifier: Modifier = Modifier,
    questionText: String,
    questionType: String,
    options: List<String>,
    correctOptionIndex: Int
) {
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            // The caller's modifier is reused here with extra horizontal padding rather than a
            // fresh Modifier.
            QuestionContentView(
                questionType,
                "",
                questionText,
                emptyList(),
                modifier.padding(horizontal = 6.dp),
                true,
                false,
                true,
                false,
                -1,
                0f,
                false,
                "",
                null
            )

            Spacer(modifier = Modifier.height(20.dp))

            if (questionType != "SUBJECTIVE") {
                options.forEachIndexed { optionIndex, optionText ->
                    val isCorrectOption = correctOptionIndex == optionIndex
                    OptionCard(
                        Modifier.padding(4.dp),
                        isCorrectOption,
                        optionIndex,
                        optionText
                    )
                    // The spacer follows every option, including the last one.
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}
