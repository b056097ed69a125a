/*
 * Shows the review step of the question bank flow, where the chosen questions are listed, can be
 * reordered by dragging, and lead on to a student preview or a details screen. The data comes from
 * QuestionBankViewModel in three forms: a LiveData map of selected questions, a review-list state
 * with isLoading and data, and any order the view model has already saved. A remembered state list
 * starts with a placeholder item followed by the questions. The drag list edits this list, and it
 * is passed back through updateQuestionOrder. Back press, a header tap, the preview button and the
 * footer button each decide where navigation goes next.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.DragAndDropQuestionList
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.disableGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.drag_and_drop.move
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * The caller supplies context as well as the view model. The back handler casts it to
 * QuestionBankComposeActivity to restart the home screen, and the toasts and the preview request
 * also use it.
 */
@Composable
fun QuestionReviewScreen(
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    context: Context
) {
    // The Unit key makes this tag call run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage(
            "question_review_screen",
            questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject
        )
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(lightPeach)
    ) {
        val totalSelectedQuestion by questionBankViewModel.totalSelectedQuestion
        val totalMarksSelected by questionBankViewModel.totalMarksSelected
        val deeplink = questionBankViewModel.isDeeplink
        val isSourceId = questionBankViewModel.isSourceId
        val isCollection = questionBankViewModel.isCollection
        // The selection arrives as a map whose values are questions. It is null until the LiveData
        // emits, and every later use falls back to empty or skips the copy.
        val selectedQuestionList by questionBankViewModel.selectedQuestionLiveData.observeAsState()
        // Questions are kept only if isQuestionSelected is true. When recomposeQuestionCardState
        // is negative, the selection is treated as empty, so both buttons behave as if nothing
        // were chosen.
        val selectedQuestionsList =
            if (questionBankViewModel.recomposeQuestionCardState.value >= 0) {
                selectedQuestionList?.values?.toList()?.filter { it.isQuestionSelected } ?: listOf()
            } else {
                listOf()
            }
        val questionListForReview by questionBankViewModel.questionListForReview
        val questionList = questionListForReview.data ?: listOf()
        var contentReportedState = questionBankViewModel.contentReportedState
        val createHomeworkPreviewState by questionBankViewModel.getCreateHomeworkPreviewState()
        val isInteractiveQuiz =
            QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)
        // Index 0 holds a placeholder item ahead of the real questions
        var questionsForDisplay = mutableListOf<Question>()
        questionsForDisplay.add(0, QuestionBankConstants.dummyQuestion())
        // remember keeps only the list built on the first composition. questionsForDisplay is
        // rebuilt on every pass, but later contents reach the screen only when the effect below
        // sets reorderedList.value.
        val reorderedList = remember { mutableStateOf(questionsForDisplay.toMutableStateList()) }
        // For example, if three questions are selected and one has type "SUBJECTIVE", this list
        // holds one item and isSubjectiveShown becomes false.
        val selectedSubjectiveQuestions =
            selectedQuestionsList.filter {
                it.isQuestionSelected && it.selectedQuestionType == "SUBJECTIVE"
            }
        val isSubjectiveShown = selectedSubjectiveQuestions.isEmpty()
        // The preview button appears only if the flag for the current flowType is true. It must
        // also be the case that subjective previews are allowed or no subjective question is
        // selected. With one subjective question selected and homeworkPreviewSubjective false, the
        // button stays hidden.
        val enableHomeworkPreview =
            questionBankViewModel.enableHomeworkPreview[questionBankViewModel.flowType] == true
                    && ((questionBankViewModel.homeworkPreviewSubjective)
                    || (questionBankViewModel.homeworkPreviewSubjective.not() && isSubjectiveShown))

        // This effect restarts whenever the review-list state changes and does nothing while it is
        // loading. Once loading ends, an order already saved in the view model wins over the
        // fetched list. The placeholder is then put back at index 0 before the state list is
        // replaced.
        LaunchedEffect(key1 = questionListForReview) {
            if(!questionListForReview.isLoading){
            questionsForDisplay = if (questionBankViewModel.getOrderedQuestionList().isNotEmpty()) {
                questionBankViewModel.getOrderedQuestionList().toMutableList()
            } else {
                questionList.toMutableList()
            }
            questionsForDisplay.add(0, QuestionBankConstants.dummyQuestion())
            reorderedList.value = questionsForDisplay.toMutableStateList()
            }
        }

        // Back first tries to pop this navigation graph. Only when nothing is left to pop and the
        // screen was opened from a deeplink is the task replaced by HomeActivity.
        BackHandler {
            if (!navHostController.popBackStack()) {
                if (deeplink) {
                    try {
                        val questionBankComposeActivity =
                            context as QuestionBankComposeActivity
                        val intent = Intent(
                            questionBankComposeActivity,
                            HomeActivity::class.java
                        )
                        // Using CLEAR_TASK together with NEW_TASK clears the current task, so
                        // HomeActivity becomes its root. finish then closes the question bank
                        // activity.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        questionBankComposeActivity.startActivity(intent)
                        questionBankComposeActivity.finish()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A tap on the header goes back one screen, except in the deeplink case.
            TotalQuestionPanel(modifier = Modifier
                .clickable {
                    if (!deeplink) {
                        navHostController.popBackStack()
                    }
                }
                .padding(horizontal = 12.dp, vertical = 10.dp),
                totalSelectedQuestion,
                true,
                deeplink,
                showSecondaryInfo = !QuestionBankConstants.isHomeworkFlow(questionBankViewModel.flowType) && !QuestionBankConstants.isInteractiveQuizFlow(
                    questionBankViewModel.flowType
                ),
                secondaryInfo = AttributionUtil.convertMarksForUIText(totalMarksSelected) + " marks"
            )
            // A size of 1 means only the placeholder is present. The empty message is held back
            // while loading so that it does not flash before the fetched list arrives.
            if (reorderedList.value.size == 1 && !questionListForReview.isLoading) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_no_books),
                            contentDescription = null,
                            modifier = Modifier.size(120.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "No Question Selected!",
                            color = darkGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "Please select questions from previous screen.",
                            color = darkGrey,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The drag list is shown only when at least one real question follows the placeholder.
            // For example, three questions give a size of 4.
            if (reorderedList.value.size > 1) {
                DragAndDropQuestionList(
                    modifier = Modifier.fillMaxWidth(),
                    reorderedList.value,
                    { fromIndex, toIndex ->
                        move(reorderedList.value, fromIndex, toIndex)
                        // After each drag, the full list, placeholder included, is saved as the
                        // current order. A later load or Next then works from that order.
                        questionBankViewModel.updateQuestionOrder(reorderedList.value)
                    },
                    questionBankViewModel,
                    navHostController,
                    selectedQuestionList?.let { HashMap<String, Question?>(it) },
                    false,
                    false,
                    true,
                    true,
                    false,
                    false,
                    false,
                    false,
                    isInteractiveQuiz,
                    context = context
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // The spinner is drawn last inside the Box, so it sits centred over the column while the
        // review list is loading.
        if (questionListForReview.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
            )
        }
        Row(
            Modifier
                .align(Alignment.BottomCenter)
                .wrapContentWidth()
                .background(color = Color.White),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When enabled, the preview button and the footer each take half of the row. Otherwise
            // the footer takes the full width.
            if (enableHomeworkPreview) {
                Column(
                    modifier = Modifier.weight(.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Interactive quizzes build a question distribution before previewing, while
                    // other flows get a default title. The order saved here still has the
                    // placeholder at index 0, unlike the order saved by Next.
                    TextButton(onClick = {
                        if (selectedQuestionsList.isNotEmpty()) {
                            if (isInteractiveQuiz) {
                                questionBankViewModel.makeQuestionDistribution()
                            } else {
                                questionBankViewModel.createDefaultHomeworkTitle()
                            }
                            questionBankViewModel.updateQuestionOrder(reorderedList.value)
                            questionBankViewModel.trackHomeworkPreviewBtnClick()
                            questionBankViewModel.generateHomeworkPreview(context)
                        } else {
                            showToast(context)
                        }
                    }, modifier = Modifier) {
                        // The button shows a spinner instead of its label while the preview
                        // request reports isLoading.
                        if (createHomeworkPreviewState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(horizontal = 16.dp)
                                    .size(24.dp), color = eggplant
                            )
                        } else {
                            Text(
                                text = "Preview as\nStudent",
                                color = if (selectedQuestionsList.isNotEmpty()) darkPeach else disableGrey,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.8.sp,
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.weight(if (enableHomeworkPreview) .5f else 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // enabled follows the selection, but btnEnabled is fixed to true. The click
                // handler therefore checks the selection again and shows the toast when it is
                // empty.
                ScreenFooter(
                    enabled = selectedQuestionsList.isNotEmpty(),
                    onButtonClick = {
                    if (selectedQuestionsList.isNotEmpty()) {
                        // Quiz flows go to the quiz details screen, and only interactive quizzes
                        // build a distribution there. Every other flow gets a default title and
                        // goes to the set-details screen.
                        if (QuestionBankConstants.isQuizFlow(questionBankViewModel.flowType)) {
                            if (QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)) {
                                questionBankViewModel.makeQuestionDistribution()
                            } else {
                                questionBankViewModel.createDefaultHomeworkTitle()
                            }
                            navHostController.navigate(QuestionBankScreens.QuizHomeworkDetailsScreen.route)
                        } else {
                            questionBankViewModel.createDefaultHomeworkTitle()
                            navHostController.navigate(QuestionBankScreens.SetDetailsScreen.route)
                        }
                        // The click is tracked before the order is saved, in the same handler that
                        // requests navigation.
                        questionBankViewModel.trackCLickedNext()
                        // The placeholder at index 0 is dropped here so the saved order holds only
                        // real questions. This mutates the remembered list, so a second tap before
                        // the next screen opens finds no placeholder and removes nothing.
                        if (reorderedList.value.firstOrNull()?.questionId == "dummy") reorderedList.value.removeAt(0)
                        // What is saved here is the list after the "dummy" check, so it normally
                        // holds only the selected questions in their dragged order.
                        questionBankViewModel.updateQuestionOrder(reorderedList.value)
                    } else {
                        showToast(context)
                    }
                }, btnEnabled = true)
            }

        }

        // This Box uses the caller's modifier aligned to the bottom, so the report snackbar draws
        // over the footer row.
        Box(
            modifier = modifier.align(Alignment.BottomCenter)
        ) {
            // onFinish sets the view model flag back to false, so a later report can show the
            // snackbar again.
            InfoSnackbar(
                infoText = "Thank you! Question has been \nreported & will be corrected soon..",
                isShow = contentReportedState.value,
                onFinish = { questionBankViewModel.contentReportedState.value = false }
            )
        }

    }

}

/**
 * Both the preview button and the footer button call this when no question is selected, and it
 * shows a long toast.
 */
private fun showToast(context: Context) {
    Toast.makeText(
        context,
        "Total questions in this are 0, please add to continue",
        Toast.LENGTH_LONG
    ).show()
}
