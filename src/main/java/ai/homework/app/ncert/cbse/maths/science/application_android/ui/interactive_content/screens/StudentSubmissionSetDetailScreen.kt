/*
 * Shows a read-only review of one student's submission for a question set, with summary stats at
 * the top and the set's questions below them. StudentSubmissionSetDetailScreen takes the
 * questions, set type and student name from the view model and passes them to
 * InteractiveQuestionsLoadingViewLazy. It gives that component headerContent as its header.
 * headerContent reads the selected submission's play count, duration, title, correct and total
 * counts and per-play improvements, and calls improvementBar once for each improvement. The close
 * icon hands control back to the view model through onBackPressed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Improvement
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveQuestionsLoadingViewLazy
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.ProgressBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.TrophyDisplay
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutesWithMin
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Builds the screen from three selections already held by the view model: the set, the student,
 * and that student's submission for the set. Nothing is fetched here, so those selections must be
 * made before this screen is shown.
 */
@Composable
fun StudentSubmissionSetDetailScreen(
    viewModel: IQStudentSubmissionScreenViewModel,
    navController: NavController
) {
    // Supplies the question list and the set type. The set type switches labels both here and in
    // the header.
    val selectedSetToPreviewDetails = viewModel.selectedSetToPreviewDetails

    // Used only for the student's name. When no student is selected, an empty name is passed.
    val selectedSubmissionStudentToPreviewDetails =
        viewModel.selectedSubmissionStudentToPreviewDetails

    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
    ) {

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // When the set has no data or no question list, an empty list is passed instead.
            // Correct options stay hidden. The two tag flags below are opposites whenever setType
            // is known: a Revision set shows question type names and no case-study tag, and any
            // other set does the reverse. When data is null, setType is null, so the case-study
            // tag shows and the type name does not.
            InteractiveQuestionsLoadingViewLazy(
                questions = (selectedSetToPreviewDetails.value.data?.questions
                    ?: emptyList()).toMutableList(),
                navHostController = navController as NavHostController,
                headerContent = {
                    headerContent(viewModel, navController)
                },
                showQuestionType = true,
                showQuestionMarks = true,
                showQuestionNumber = true,
                showOptions = true,
                showSubTopicOptions = true,
                showSubQuestions = true,
                showCorrectOption = false,
                showQuestionDifficulty = true,
                studentName = selectedSubmissionStudentToPreviewDetails.value?.submissionStudent?.name
                    ?: "",
                showCaseStudyTag = selectedSetToPreviewDetails.value.data?.setType != SetType.Revision,
                showQuestionTypeName = selectedSetToPreviewDetails.value.data?.setType == SetType.Revision
            )
        }
    }
}

/**
 * Emits its children one after another with no wrapping layout of its own, so the caller's header
 * slot decides how they are arranged. Every value shown comes from the selected submission; the
 * question set is read only to pick the tip wording.
 */
@Composable
fun headerContent(
    viewModel: IQStudentSubmissionScreenViewModel,
    navController: NavController
) {

    // The same playCount is used for both counts in the Revision wording. This text is shown only
    // in the interactive_quiz flow below. A null playCount is rendered by the string template as
    // the word null.
    val text = if (viewModel.selectedSetToPreviewDetails.value.data?.setType == SetType.Revision) {
        "Read chapter summary ${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.playCount} times & solved examples ${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.playCount} times 👏 👏"
    } else {
        "Read concept explanation ${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.playCount} times 👏 👏"
    }

    val context = LocalContext.current
    // clickable comes before padding, so the 20dp padding counts as part of the touch area around
    // the icon. The context is read once during composition and passed to onBackPressed together
    // with the controller.
    Box(
        modifier = Modifier
            .clickable {
                viewModel.onBackPressed(context = context, navController = navController)
            }
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_cross_eggplant),
            contentDescription = null
        )
    }

    // When there is no submission or its duration is null, the elvis falls back to 1. That text
    // would then read "Played quiz null times for 1 mins".
    val timeToClearQuiz =
        "Played quiz ${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.playCount} times for ${
            viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.duration?.let {
                it.toMinutesWithMin()
            } ?: 1
        } mins"

    Text(
        modifier = Modifier.padding(horizontal = 20.dp),
        text = timeToClearQuiz,
        color = darkGrey,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
    )
    Spacer(
        modifier = Modifier
            .height(30.dp)
            .fillMaxWidth()
    )

    val title =
        viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.collection?.title ?: ""

    Text(
        modifier = Modifier.padding(horizontal = 22.dp),
        text = title,
        color = darkGrey,
        fontSize = 22.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 30.sp,
        overflow = TextOverflow.Ellipsis,
    )

    Spacer(
        modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
    )
    // With no submission selected, both maxValue and value fall back to -1.
    ProgressBar(
        verticalPadding = 0.dp,
        horizontalPadding = 20.dp,
        maxValue = viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.countTotal ?: -1,
        value = viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.countCorrect ?: -1,
        fullColor = Color.White
    )

    // Both counts come from the same submission. With none selected, both are null and compare
    // equal, so isPerfectScore is true in that case.
    TrophyDisplay(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        trophies = "${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.countCorrect}/${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.countTotal}",
        isPerfectScore = viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.countCorrect == viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.countTotal,
        showTrophy = true,
    )
    // The tip row appears only when flowType is exactly the string interactive_quiz. For any other
    // flow, the layout goes straight to the spacer.
    if (viewModel.flowType == "interactive_quiz") {
        Column(
            modifier = Modifier
                .padding(start = 26.dp, end = 36.dp, top = 20.dp)
        ) {

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bulb_yellow),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(top = 4.dp, end = 6.dp)
                )

                Text(
                    text = text,
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                )
            }

        }
    }
    Spacer(
        modifier = Modifier
            .height(38.dp)
            .fillMaxWidth()
    )

    // The card lists one bar per entry in improvements, in list order, under a heading that
    // repeats playCount. When improvements is null or empty, only the heading is shown.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(vertical = 16.dp)) {

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "Improvement chart for ${viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.playCount} plays",
                color = darkGrey,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis,
            )

            // Each improvementBar call emits a spacer, a bar and a row. Because they are placed
            // inside this Column, successive plays stack vertically.
            viewModel.selectedSubmissionStudentSetToPreviewDetails.value?.improvements?.forEach {
                improvementBar(it)

            }
        }
    }

    Column(
        modifier = Modifier.padding(
            vertical = 24.dp
        )
    ) {
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = Color.Black.copy(0.1f)
        )
    }
    // These two headings close the header content. They are plain fixed text and do not depend on
    // the submission.
    Column(
        modifier = Modifier.padding(horizontal = 22.dp)
    ) {
        Text(
            modifier = Modifier,
            text = "Question-wise score",
            color = darkGrey,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            modifier = Modifier,
            text = "(Best Play Score)",
            color = darkGrey,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }

}

/**
 * Draws one play's result as a progress bar filled to countCorrect out of countTotal, with a
 * trophy and a text label underneath. A leading 24dp spacer separates it from the previous bar.
 */
@Composable
fun improvementBar(
    score: Improvement
) {

    Spacer(
        modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
    )
    ProgressBar(
        verticalPadding = 0.dp,
        horizontalPadding = 16.dp,
        maxValue = score.countTotal,
        value = score.countCorrect,
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A gold trophy is shown only when every question in that play was correct. For example,
        // 5/5 gets gold and 4/5 gets silver.
        Image(
            painter = painterResource(
                if (score.countCorrect == score.countTotal) R.drawable.gold_trophy else R.drawable.silver_trophy
            ),
            contentDescription = "Back button",
            modifier = Modifier
                .padding(end = 4.dp)
                .size(20.dp),
            contentScale = ContentScale.Crop
        )

        Text(
            text = "${score.countCorrect}/${score.countTotal} Correct",
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 19.2.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(
            modifier = Modifier
                .width(10.dp)
                .fillMaxWidth()
        )
        // The play label comes from AttributionUtil.appendText applied to score.play, wrapped in
        // parentheses and followed by " Play".
        Text(
            text = "(${AttributionUtil.appendText(score.play)} Play)",
            color = darkGrey,
            fontSize = 14.sp,
            lineHeight = 19.2.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
