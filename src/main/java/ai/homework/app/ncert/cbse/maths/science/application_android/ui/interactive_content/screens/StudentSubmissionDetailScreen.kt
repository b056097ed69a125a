/*
 * Builds the screen that shows one student's submission results: a heading with that student's
 * name, effort and scores, then one card per submitted set. Both composables read state held by
 * IQStudentSubmissionScreenViewModel, which is list state for the sets and the selected student
 * for the heading. The list is drawn only after loading ends with non-null data. Tapping a card
 * first records the chosen set in the view model and then navigates, so the detail route can read
 * that set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactiveSubmissionSetCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.ProgressBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.TrophyDisplay
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutesWithMin
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Divider
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

@Composable
fun StudentSubmissionDetailScreen(
    viewModel: IQStudentSubmissionScreenViewModel,
    navController: NavController
) {
    // Reading through the delegate subscribes this composable, so it recomposes whenever the view
    // model replaces the state object holding isLoading and data.
    val studentSubmissionSets by viewModel.studentSubmissionSetsState
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().fillMaxWidth().background(lightPeach),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading wins over data. When loading has ended and data is still null, neither branch
        // draws anything, which leaves only the peach background.
        if (studentSubmissionSets.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = eggplant)
            }
        } else if (studentSubmissionSets.data != null) {
            // The heading is the first lazy item, so it scrolls away with the cards instead of
            // staying pinned. The 20dp bottom padding keeps the last card off the screen edge.
            LazyColumn(modifier = Modifier, contentPadding = PaddingValues(bottom = 20.dp)) {
                item {
                    ScreenHeading(viewModel, navController)
                }
                // Items are keyed by index over data, which the enclosing branch has already
                // checked to be non-null.
                items(studentSubmissionSets.data!!.size) {
                    // The card shows correct over total answers, for example 7/10 when 7 of 10 are
                    // correct. The praise line uses chapter summary wording only when the set type
                    // is Revision. isRapid is true only when the view model's flowType equals
                    // interactive_rapid_quiz. On click, the set is tracked, then stored as the
                    // preview set, and only then is the detail route pushed. The order matters
                    // because the detail screen has nothing to show unless the set is stored
                    // first.
                    studentSubmissionSets.data!![it].let {
                        // one card per submitted set
                        interactiveSubmissionSetCard(
                            /*chapterDurationText =*/ "${it.duration.toMinutesWithMin()} min",
                            /*difficulty =*/ "Easy",
                            /*chapterTitle =*/ it.collection.title,
                            /*rowText =*/"Played ${it.playCount} times for ${it.duration.toMinutesWithMin()} mins",
                            /*subText =*/ "${it.collection.totalPlays} plays",
                            /*cover =*/ it.collection.cover,
                            /*modifier =*/ Modifier.padding(horizontal = 16.dp),
                            showDifficultyTag = false,
                            onButtonClicked = {

                            },
                            onClickDetails = {
                                viewModel.trackQuestionBankCollectionOpened(it)
                                viewModel.updateSubmissionSetForPreviewDetails(it)
                                // do navigation when user clicks on the set, push details screen
                                navController.navigate(InteractiveQuestionBankScreens.StudentSubmissionSetDetailScreen.route)
                            },
                            addRemoveButtonText = "",
                            showFooter = true,
                            showButton = false,
                            description2 = if (it.collection.setType == SetType.Revision) "Read chapter summary ${it.playCount} times & solved examples ${it.playCount} times \uD83D\uDC4F \uD83D\uDC4F"
                            else "Read concept explanation ${it.playCount} times \uD83D\uDC4F \uD83D\uDC4F",
                            count = "${it.countCorrect}/${it.countTotal}",
                            isRapid = viewModel.flowType == "interactive_rapid_quiz",
                            countTotal = it.countTotal,
                            countCorrect = it.countCorrect
                        )
                        // Adds a 24dp gap after every card, including the last one, which stacks
                        // with the list's bottom padding.
                        Spacer(Modifier.height(24.dp))
                    }
                }
            }
        }
        // Enabled is false, so this handler does not take system back presses. Back navigation
        // from this screen goes through the heading's back icon.
        BackHandler(false) {
            viewModel.onBackPressed(context, navController)
        }
    }
}

/**
 * Emits the heading blocks in order: back icon, student name with either a live or a closed
 * subheading, divider, effort sentence, score progress bar and trophy counts. It has no layout
 * container of its own, so the caller's lazy item arranges these children. Every value comes from
 * the view model's selected submission, which may be null.
 */
@Composable
fun ScreenHeading(
    model: IQStudentSubmissionScreenViewModel,
    controller: NavController
) {
    val context = LocalContext.current
    // Nullable selected submission. Each text and number below falls back when it or its student
    // is absent.
    val selectedSubmissionStudentToPreviewDetails by model.selectedSubmissionStudentToPreviewDetails
        Box(
            modifier = Modifier.clickable {
                // Uses the same onBackPressed path as the disabled BackHandler and passes the
                // current context.
                model.onBackPressed(context, controller)
            }.padding(horizontal = 26.dp, vertical = 18.dp)
            , contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_back), contentDescription = null
            )
        }
    // A null or empty formattedDate means the submission is still open, so the live variant is
    // shown. Any other value shows the closed heading built from that date.
    if (model.formattedDate.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 22.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name falls back to an empty string when either the submission or its student is
            // null, and is cut with an ellipsis after two lines.
            Text(
                text = selectedSubmissionStudentToPreviewDetails?.submissionStudent?.name ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = darkGrey,
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                lineHeight = 16.sp
            )
            Spacer(Modifier.height(4.dp))
            // The green icon and the Live Updates label sit in one row, centred vertically.
            Row (
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_live_green),
                    contentDescription = null
                )
                Text(
                    text = "Live Updates",
                    modifier = Modifier.padding(4.dp).align(Alignment.CenterVertically),
                    color = darkGrey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    } else {
        // Builds the closed variant as heading plus subheading, for example Closed at followed by
        // whatever formattedDate holds, with the same 22dp inset as the live variant.
        HeadingSubHeadingTextView(
            selectedSubmissionStudentToPreviewDetails?.submissionStudent?.name ?: "",
            "Closed at ${model.formattedDate}",
            Modifier.padding(horizontal = 22.dp),
            headingFonSize = 24.sp,
            subheadingFonSize = 14.sp
        )
    }
    // drawing seperator line
    Column(
        modifier = Modifier
            .padding(
                top = 10.dp, bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes after fillMaxWidth, so the 24dp inset is taken from inside the full width.
        // The colour is black at 10 percent alpha.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp
                ),
            color = Color.Black.copy(0.1f)
        )
    }
    // The minutes shown are 1 when no submission is selected. Otherwise they are the selected
    // duration passed through toMinutesWithMin.
    Text(
        text = "With ${if (selectedSubmissionStudentToPreviewDetails == null) 1 else selectedSubmissionStudentToPreviewDetails?.duration?.let {
            it.toMinutesWithMin()
        }} mins of learning efforts, got",
        modifier = Modifier.padding(horizontal = 22.dp),
        color = darkGrey,
        fontSize = 16.sp,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis
    )
    Spacer(Modifier.height(8.dp).fillMaxWidth())
    // Fills correct answers out of the total, for example 7 of 10. When nothing is selected, both
    // values fall back to -1.
    ProgressBar(
        horizontalPadding = 22.dp,
        maxValue = selectedSubmissionStudentToPreviewDetails?.countTotal ?: -1,
        value = selectedSubmissionStudentToPreviewDetails?.countCorrect ?: -1,
        fullColor = Color.White
    )
    // Builds two fraction strings: trophies earned over total, for example 3/5, and correct over
    // total, for example 7/10.
    TrophyDisplay(
        Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 8.dp),
        /*trophyText=*/"${selectedSubmissionStudentToPreviewDetails?.trophiesEarned}/${selectedSubmissionStudentToPreviewDetails?.trophiesTotal}",
        /*progressText=*/"${selectedSubmissionStudentToPreviewDetails?.countCorrect}/${selectedSubmissionStudentToPreviewDetails?.countTotal}",
        showTrophy = true
    )
    // Leaves 24dp between the heading and the first set card in the list.
    Spacer(Modifier.height(24.dp).fillMaxWidth())
}
