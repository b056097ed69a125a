/*
 * Shows the screen that follows creating a homework, worksheet or quiz: a header with an optional
 * export menu, an info card or banner carousel, the list of chosen questions, and a bottom Share
 * button. HomeworkCreatedScreen reads nearly everything from QuestionBankViewModel and writes back
 * only a few flags (menu visibility, reported-content flag), so the view model owns the state and
 * this code renders it. HomeworkInfoCard is used both by the plain header and by the first banner
 * slot, and picks QuizDeadlineLayout or HomeworkDeadlineLayout from a type string. Back from the
 * header arrow and from the system back button follows one rule: with no classroom id a
 * confirmation dialog opens, otherwise the stack is cleared and homework details opens.
 * OptionsMenu is a stateless dropdown whose open state the caller passes in and updates through a
 * callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ActionButtonsLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.LabelledCheckBox
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionsLoadingViewLazy
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.TopBanner
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.UnSupportedSnackBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper

import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * Builds the screen in layers inside one Box: the header-and-list column, then the Share button,
 * the unsupported-banner snackbar, the back confirmation dialog, the loading overlay and the
 * reported-content snackbar, with later Box children drawn on top of earlier ones. The context
 * parameter is used to launch screens and open links, while the activity to finish is taken from
 * LocalContext.
 */
@ExperimentalAnimationApi
@Composable
fun HomeworkCreatedScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
    context: Context
) {
    // Read on each composition; when the details are null every export option below counts as
    // hidden, because null == true is false.
    val generateHomeworkPdfInfoDetails =
        questionBankViewModel.generatePdfInfoDetails.value
    // remember keeps the first object returned by imageSharingConfigFromRC across recompositions,
    // and the by delegate reads through it on every access by the banner and snackbar code.
    val imageSharingConfig by remember {
        questionBankViewModel.imageSharingConfigFromRC
    }
    // Rebuilt on each recomposition, so the menu follows the current flags; the order of the adds
    // below sets the menu order, e.g. PDF and Word shown with answer key hidden gives ["Generate
    // PDF", "Download Word File"].
    val optionsList = mutableListOf<String>()
    // A homework type of exactly "worksheet_homework" hides all three export options whatever the
    // PDF info details say.
    val shouldShowOptions = questionBankViewModel.homeworkType != "worksheet_homework"
    // Each flag needs both the type check above and an explicit true in the details; a false or
    // null field hides that option.
    val isPdfOptionShow = shouldShowOptions && generateHomeworkPdfInfoDetails?.showGeneratePdfOption == true
    val isAnswerKeyOptionShow = shouldShowOptions && generateHomeworkPdfInfoDetails?.showGenerateAnswerKeyOption ==  true
    val isDocxOptionShow = shouldShowOptions && generateHomeworkPdfInfoDetails?.showGenerateDocxOption ==  true
    // Set by a banner tap and cleared by UnSupportedSnackBar's onFinish; remember keeps it across
    // recompositions but not after the screen leaves composition.
    var snackbar by remember { mutableStateOf(false) }

    if (isPdfOptionShow){
        optionsList.add("Generate PDF")
    }
    if (isAnswerKeyOptionShow){
        optionsList.add("Generate Answer Key")
    }
    if (isDocxOptionShow){
        optionsList.add("Download Word File")
    }

    // The constant key means the tracking call and screen tagging run once each time this screen
    // enters composition, not on every recomposition.
    LaunchedEffect(key1 = "") {
        questionBankViewModel.trackStartSharingScreen()
        AttributionUtil.tagScreenOnWebengage(
            "homework_created_screen", questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject
        )
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = lightPeach)
    ) {
        // A safe cast: if the context is not a QuestionBankComposeActivity, activity is null and
        // the dialog's go-back button only closes the dialog.
        val activity = LocalContext.current as? QuestionBankComposeActivity
        // Opened by the header back arrow or system back when there is no classroom id, and closed
        // by any of the dialog's three paths.
        val showBackPressDialogState = remember { mutableStateOf(false) }
        // observeAsState recomposes this screen whenever the selected-question LiveData emits; its
        // map is handed to the list as questionsMap.
        val selectedQuestionListState =
            questionBankViewModel.selectedQuestionLiveData.observeAsState()
        val orderedAndSelectedQuestions = if (questionBankViewModel.recomposeQuestionCardState.value >= 0) {
            selectedQuestionListState.value?.values?.toList()?.filter { it.isQuestionSelected }
                ?: emptyList()
        } else{
            emptyList()
        }
        // Supplies the questions the list renders, in the order the view model returns.
        val orderedQuestionList = questionBankViewModel.getOrderedQuestionList()
        // These are kept as state holders and their value is read at the point of use, by the
        // menu, the loader and the snackbar respectively.
        val showMenuOptionsOnHomeworkCreatedScreenState = questionBankViewModel.showMenuOptionsOnHomeworkCreatedScreenState
        val downloadPDFQuestionsState = questionBankViewModel.downloadPDFQuestionsState
        // Chooses how the go-back button closes the activity: finishAffinity for a deeplink entry,
        // finish otherwise.
        val deeplink = questionBankViewModel.isDeeplink
        val contentReportedState = questionBankViewModel.contentReportedState

        Column (modifier = modifier
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){

            // The title is the flow's display name plus " Created", e.g. a display name of "Quiz"
            // gives "Quiz Created".
            ScreenHeader(
                screenHeading = QuestionBankConstants.getHomeworkTypeDisplayName(questionBankViewModel.flowType) + " Created",
                onBackClick = {
                    if (questionBankViewModel.classroomId.isEmpty()) {
                        // With no classroom id, leaving is guarded by the confirmation dialog,
                        // whose message warns that the created item will not be available
                        // afterwards.
                        showBackPressDialogState.value = true
                    } else {
                        // With a classroom id, the back stack is cleared and homework details
                        // opens with the view model's bundle, so back from there does not return
                        // here.
                        ActivityLauncher.clearStackAndLaunchScreen(
                            "homeworkDetailsActivity", context,
                            questionBankViewModel.getBundleForHomeworkDetailsActivity()
                        )
                    }
                }, optionsMenuContent = {
                    if (!QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)
                        && (isPdfOptionShow || isAnswerKeyOptionShow || isDocxOptionShow)) {
                        // The open state lives in the view model: tapping the icon or an item
                        // writes it through the callback, and showDropdown reads it back. The
                        // click handler receives the option label, and each row shows
                        // optionsList[index], which lines up because OptionsMenu iterates the same
                        // list in the same order.
                        OptionsMenu(
                            modifier = Modifier,
                            options = optionsList,
                            onItemClick = HomeworkMenuItemClick(questionBankViewModel, orderedQuestionList, context), onDropDownChangeVisibilityState = { isVisible ->
                                questionBankViewModel.showMenuOptionsOnHomeworkCreatedScreenState.value = isVisible
                            },
                            showDropdown = showMenuOptionsOnHomeworkCreatedScreenState.value
                        ) { index ->
                            Text(text = optionsList[index])
                        }
                    }
                },
                paddingStart = 16.dp,
                minHeight = 70.dp)
            Spacer(modifier = Modifier.height(20.dp))
            // May be null before the LiveData first emits; it is passed to the list unchanged.
            val questionList = selectedQuestionListState.value
            // Question types are shown only for the exact flow "homework"; difficulty is hidden
            // for interactive quiz flows.
            val isHomeworkFlow =  questionBankViewModel.flowType == "homework"
            val isInteractiveQuizFlow = QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)
            // The header lambda picks between a plain info card and the banner carousel, depending
            // on whether the remote config has any banners.
            QuestionsLoadingViewLazy(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp), questions = orderedQuestionList, questionBankViewModel = questionBankViewModel, navHostController = navHostController,
                questionsMap = questionList, showDetails = false, headerContent = { headerModifier ->
                    Spacer(Modifier.height(20.dp))
                    val isTopBannerNotAvailable =
                        imageSharingConfig?.shareScreen?.banners.isNullOrEmpty()
                    if (isTopBannerNotAvailable) {
                        // Used when the config, its share screen or its banner list is null, or
                        // the list is empty. The aspect ratio sets height from width, e.g. 343 dp
                        // wide gives about 200 dp tall; the type passed is flowType for
                        // interactive quizzes and homeworkType otherwise, which decides the
                        // deadline layout inside the card.
                        HomeworkInfoCard(modifier = headerModifier
                            .fillMaxWidth()
                            .aspectRatio(ratio = 1.714f),
                            startDate = questionBankViewModel.selectedStartDateDisplayValue,
                            endDate = questionBankViewModel.selectedDueDateDisplayValue,
                            homeworkName = questionBankViewModel.homeworkTitleState.value,
                            duration = questionBankViewModel.quizDuration ?: 0,
                            startTime = questionBankViewModel.startTimeString ?: "",
                            endTime = questionBankViewModel.dueTimeString,
                            partialSubmission = questionBankViewModel.partialSubmission,
                            homeworkType = if(QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)) questionBankViewModel.flowType else questionBankViewModel.homeworkType)
                    }
                    if (!isTopBannerNotAvailable) {
                        // The leading null slot is filled by the homework info card
                        val bannerImageUrlList =
                            listOf(null) + (imageSharingConfig?.shareScreen?.banners?.map { it?.image }
                                ?: emptyList())
                        // With two banners the url list is [null, url1, url2], so count is 3 while
                        // cards holds one entry for position 0. onClick only sets snackbar to
                        // true, which shows UnSupportedSnackBar further down.
                        TopBanner(
                            count = bannerImageUrlList.size,
                            imageUrls = bannerImageUrlList,
                            cards = listOf<@Composable () -> Unit>({
                                HomeworkInfoCard(modifier = headerModifier.fillMaxWidth(),
                                    startDate = questionBankViewModel.selectedStartDateDisplayValue,
                                    endDate = questionBankViewModel.selectedDueDateDisplayValue,
                                    homeworkName = questionBankViewModel.homeworkTitleState.value,
                                    duration = questionBankViewModel.quizDuration ?: 0,
                                    startTime = questionBankViewModel.startTimeString ?: "",
                                    endTime = questionBankViewModel.dueTimeString,
                                    partialSubmission = questionBankViewModel.partialSubmission,
                                    homeworkType = if(QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)) questionBankViewModel.flowType else questionBankViewModel.homeworkType)
                            }),
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .aspectRatio(ratio = 1.714f),
                            imageModifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clip(shape = RoundedCornerShape(8.dp))
                                .aspectRatio(ratio = 1.714f),
                            onClick = {
                                snackbar = true
                            },
                            scrollDelay = imageSharingConfig?.shareScreen?.scrollDelay
                        )
                    }

                    Spacer(Modifier.height(16.dp))
                },
                showQuestionType = isHomeworkFlow,
                showQuestionMarks = true,
                showQuestionNumber = true,
                showQuestionDifficulty = !isInteractiveQuizFlow
            )
        }
        // Shown for every flow. With no classroom id it opens section selection and does nothing
        // if that bundle is null; with a classroom id it clears the stack and opens homework
        // details, the same way back does.
        Button(
            onClick = {
                if (questionBankViewModel.classroomId.isEmpty()) {
                    questionBankViewModel.getBundleForSectionSelectionActivity()?.let {
                        ActivityLauncher.launchScreen("sectionSelectionScreen", context, it)
                    }
                } else {
                    ActivityLauncher.clearStackAndLaunchScreen(
                        "homeworkDetailsActivity", context,
                        questionBankViewModel.getBundleForHomeworkDetailsActivity()
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
        ) {
            // The label follows the flow, e.g. a display name of "Homework" gives "Share
            // Homework".
            Text(
                text = "Share " + QuestionBankConstants.getHomeworkTypeDisplayName(questionBankViewModel.flowType),
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Bottom-aligned over the Share button, since later Box children draw on top.
        Box (modifier = modifier.align(Alignment.BottomCenter)) {
            // The CTA opens the configured link in a browser; when the support config is absent
            // both the action and the button text fall back to empty strings.
            UnSupportedSnackBar(
                onFinish = {
                    snackbar = false
                },
                isShow = snackbar,
                onClick = {
                    FileShareHelper().openLinkInBrowser(
                        imageSharingConfig?.shareScreen?.supportConfig?.ctaAction ?: "",
                        context
                    )
                },
                ctaText = imageSharingConfig?.shareScreen?.supportConfig?.ctaText ?: ""
            )
        }

        // The positive button of ActionButtonsLayout stays and the negative one leaves.
        if (showBackPressDialogState.value) {
            // Dismissing or choosing to stay only hides the dialog; choosing to go back hides it
            // and then finishes the activity.
            ErrorDialog(
                title = "Are you sure you want to go back?",
                message = "The ${questionBankViewModel.homeworkType} you have created will no longer be available if you go back.",
                actionButton = {
                    ActionButtonsLayout(
                        positiveButtonTitle = "No, stay here",
                        onClickPositive = {
                            showBackPressDialogState.value = false
                        },
                        negativeButtonTitle = "Yes, go back",
                        onCLickNegative = {
                            showBackPressDialogState.value = false
                            if(deeplink){
                                // finishAffinity closes this activity and the ones below it in the
                                // task that share its affinity; finish closes only this one.
                                activity?.finishAffinity()
                            } else {
                                activity?.finish()
                            }
                        })
                },
                onDismissRequest = {
                    showBackPressDialogState.value = false
                })
        }

        // While true, a full-size box in the screen colour covers the list and the Share button
        // and shows a spinner; the InfoSnackbar added later still draws above it.
        if (downloadPDFQuestionsState.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = lightPeach)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        // Intercepts system back for as long as this screen is composed, applying the same rule as
        // the header back arrow.
        BackHandler(enabled = true) {
            if (questionBankViewModel.classroomId.isEmpty()) {
                showBackPressDialogState.value = true
            } else {
                ActivityLauncher.clearStackAndLaunchScreen(
                    "homeworkDetailsActivity", context,
                    questionBankViewModel.getBundleForHomeworkDetailsActivity()
                )
            }
        }

        // Shown while contentReportedState is true; onFinish clears it in the view model so it can
        // show again on the next report.
        Box (modifier = modifier.align(Alignment.BottomCenter)) {
            InfoSnackbar(
                onFinish = {
                    questionBankViewModel.contentReportedState.value = false
                },
                isShow = contentReportedState.value,
                infoText = "Thank you! Question has been \nreported & will be corrected soon.."
            )
        }
    }
}

/**
 * Stateless dropdown: the caller owns whether it is open, through showDropdown and
 * onDropDownChangeVisibilityState, and draws each row with itemContent from its index in options.
 */
@Composable
fun OptionsMenu(
    modifier: Modifier = Modifier, options: List<String>, onItemClick: (String) -> Unit, onDropDownChangeVisibilityState: (Boolean) -> Unit, showDropdown: Boolean,
    dropDownPadding: PaddingValues = PaddingValues(10.dp, 10.dp),
    buttonIcon: Int = R.drawable.ic_3dots_eggplant,
    itemContent: @Composable (Int) -> Unit
) {
    // The icon sits at CenterEnd and the dropdown is aligned to TopEnd of this Box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Options Menu Button
        Image(
            painter = painterResource(id = buttonIcon),
            contentDescription = "Options Menu", // Accessibility description
            modifier = Modifier
                .clickable { // Show the dropdown on click
                    // clickable comes before size and padding, so the whole 24 dp box takes taps
                    // while the icon draws in the 16 dp left after 4 dp padding on each side.
                    onDropDownChangeVisibilityState.invoke(true)
                }
                .align(Alignment.CenterEnd)
                .size(24.dp)
                .padding(4.dp)
        )

        // Dropdown Menu
        DropdownMenu(
            expanded = showDropdown,
            onDismissRequest = {
                onDropDownChangeVisibilityState.invoke(false)
            }, // Hide on click
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(dropDownPadding)
        ) {
            // Picking an item closes the menu first, then passes the option string, not its index,
            // to onItemClick.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    onClick = {
                        onDropDownChangeVisibilityState.invoke(false)
                        onItemClick(option)
                    }) {
                    itemContent(index) // Render custom content for each item
                }
            }
        }
    }
}

/**
 * White card with the title block above and a deadline block below, the latter chosen by
 * homeworkType. When the caller fixes its height with an aspect ratio, SpaceBetween pushes the two
 * blocks to the top and bottom edges.
 */
@Composable
fun HomeworkInfoCard(modifier: Modifier = Modifier, startDate: String, endDate: String, homeworkName: String, duration: Int, startTime: String, endTime: String,
                     partialSubmission: Boolean, homeworkType: String) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        backgroundColor = Color.White,
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start) {
            Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = "Assigned Today",
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Light)
                // Long titles stop at two lines and end with an ellipsis.
                Text(text = homeworkName, color = darkGrey, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // "homework" and "worksheet" get the due-date row with the partial-submission box;
                // "quiz" and "interactive_rapid_quiz" get the quiz layout; any other string leaves
                // this column empty.
                when(homeworkType) {
                    "homework", "worksheet" -> HomeworkDeadlineLayout(
                        startDate = "",
                        endTime = endTime,
                        partialSubmission = partialSubmission,
                        endDate = endDate
                    )
                    "quiz", "interactive_rapid_quiz" -> {
                        // For an interactive quiz type both the start line and the duration are
                        // hidden, so only the deadline line shows.
                        QuizDeadlineLayout(
                            startDate = startDate,
                            startTime = startTime,
                            endTime = endTime,
                            endDate = endDate,
                            duration = duration,
                            showStartTime = !QuestionBankConstants.isInteractiveQuizFlow(homeworkType),
                            showDuration = !QuestionBankConstants.isInteractiveQuizFlow(homeworkType)
                        )
                    }

                }
            }
        }
    }
}

/**
 * Start and end lines on the left, an optional clock and duration on the right.
 */
@Composable
private fun QuizDeadlineLayout(modifier: Modifier = Modifier, startDate: String, startTime: String, endTime: String, endDate: String, duration: Int, showStartTime: Boolean,
                               showDuration: Boolean) {
    Row(modifier = modifier
        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Weighted, so it takes the width the duration row leaves; with the duration shown that is
        // about three quarters of the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            if(showStartTime) {
                // e.g. start time "10:00 AM" and start date "01 Jan" give "Start: 10:00 AM, 01
                // Jan".
                Text(
                    text = "Start: $startTime, $startDate",
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 12.sp
                )
            }
            // Reads "Deadline" when the start line is hidden and "End" when it is shown, e.g.
            // "End: 11:00 AM, 02 Jan".
            Text(
                text = (if(!showStartTime) "Deadline" else "End") + ": $endTime, $endDate",
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 12.sp
            )
        }
        if(showDuration) {
            Row(modifier = Modifier.fillMaxWidth(0.25f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                Image(painter = painterResource(id = R.drawable.wall_clock), contentDescription = null, modifier = Modifier.size(12.dp))
                Spacer(modifier = Modifier.width(4.dp))
                // e.g. a duration of 30 gives "30  mins".
                Text(text = "$duration  mins", fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 12.sp)
            }
        }
    }
}

/**
 * Due-date section for homework and worksheets: the end time and date on the left half, the
 * partial-submission box on the right half.
 */
@Composable
private fun HomeworkDeadlineLayout(
    modifier: Modifier = Modifier,
    startDate: String,
    endTime: String,
    partialSubmission: Boolean,
    endDate: String,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = "Due Date & time", fontSize = 10.sp, fontWeight = FontWeight.Light)

        Row (modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            // This row and the checkbox both have weight 1, so each takes half the width.
            Row (modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Image(painter = painterResource(id = R.drawable.wall_clock), contentDescription = null, modifier = Modifier.size(12.dp))
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = "$endTime, $endDate", fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 12.sp)
            }

            // The check state comes only from partialSubmission; the empty callback ignores taps,
            // so the box just shows the setting.
            LabelledCheckBox(
                isChecked = partialSubmission, lable = "Partial Submission", onCheckedChange = {}, modifier = Modifier.weight(1f),
                fontSize = 10.sp, fontWeight = FontWeight.Normal)
        }
    }
}

/**
 * Uses the "homework" type, so the preview renders the due-date layout with the box unchecked.
 */
@Preview
@Composable
private fun HomeworkInfoCardPreview() {
    Surface(color = lightPeach) {
        HomeworkInfoCard(
            startDate = "01 Jan",
            endDate = "02 Jan",
            homeworkName = "Sample Homework",
            duration = 30,
            startTime = "10:00 AM",
            endTime = "11:00 AM",
            partialSubmission = false,
            homeworkType = "homework"
        )
    }
}
