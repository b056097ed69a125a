/*
 * Collects the settings for a quiz or homework: its name, the quiz duration, the start and end
 * date and time, instructions, when the answer key is shown and the late-submission option. The
 * choices live as remembered Compose state here and in QuestionBankViewModel state. They are
 * checked through validateQuizDetailsInput both when a time picker saves and when the footer
 * button is pressed. On a valid press the chosen values are copied into the view model. The screen
 * then either calls generateUniqueHomework and navigates once createHomeworkState carries data, or
 * navigates straight to the created screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ComposeDropDownMenu
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.CustomTimePicker
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController

import java.util.Calendar

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Composable
fun QuizHomeworkDetailsScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
) {
    // Keyed on Unit, so the screen tag is sent once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage(
            "quiz_homework_detail_screen",
            questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject
        )
    }

    // Read through the by delegate, so a change to loading or data recomposes the screen and
    // drives the spinner and the navigation check at the bottom.
    val createHomeworkState by questionBankViewModel.createHomeworkState
    val homeworkInstruction = questionBankViewModel.homeworkInstructions
    val enableHomeworkInstruction = questionBankViewModel.enableHomeworkInstructions
    val quizDurationListState = questionBankViewModel.quizDurationList

//Duration

    val isDurationExpanded = remember { mutableStateOf(false) }
    // Index into quizDurationListState; 0 picks the first duration entry, and every use below goes
    // through this index.
    val defaultDurationIndex = remember { mutableStateOf(0) }

//Start date

    val calendar = remember {
        // The default start is five minutes from now, e.g. 10:58 AM gives 11:03 AM, leading the
        // hour, minute and AM_PM fields below to 11, 3 and 0.
        val cal = Calendar.getInstance()
        cal.add(Calendar.MINUTE, 5)
        mutableStateOf(cal)

    }
    val isStartDateExpanded = remember { mutableStateOf(false) }
    val selectedStartDateIndex = remember { mutableStateOf(0) }
    val isStartTimeExpanded = remember { mutableStateOf(false) }
    val showStartTimePickerDialogState = remember { mutableStateOf(false) }

    // Calendar.HOUR runs 0 to 11 and MINUTE 0 to 59, and both are used directly as indexes, so
    // hoursArray needs at least 12 entries and minuteArray at least 60.
    val startHoursState = remember { mutableStateOf(calendar.value.get(Calendar.HOUR)) }
    val startMinutesState = remember { mutableStateOf(calendar.value.get(Calendar.MINUTE)) }
    val startAmPmState = remember { mutableStateOf(calendar.value.get(Calendar.AM_PM)) }

    // Built once from the initial indexes; later it changes only when the start picker saves,
    // while the three index states change as the wheel moves.
    val startTimeState = remember { mutableStateOf("${QuestionBankConstants.hoursArray[startHoursState.value]}:${QuestionBankConstants.minuteArray[startMinutesState.value]} ${QuestionBankConstants.amPmArray[startAmPmState.value]}") }


//End date

    val isEndDateExpanded = remember { mutableStateOf(false) }
    // The end date defaults to the second entry of the date list, one entry after the start
    // default of 0.
    val selectedEndDateIndex = remember { mutableStateOf(1) }
    val isEndTimeExpanded = remember { mutableStateOf(false) }
    val selectedEndTimeIndex = remember { mutableStateOf(1) }
    val showEndTimePickerDialogState = remember { mutableStateOf(false) }

    // Default end time indexes are hour 11, minute 59 and am/pm 1, using the same index scheme as
    // the Calendar-derived start values.
    val endHoursState = remember { mutableStateOf(11) }
    val endMinutesState = remember { mutableStateOf(59) }
    val endAmPmState = remember { mutableStateOf(1) }

    val endTimeState = remember { mutableStateOf("${QuestionBankConstants.hoursArray[endHoursState.value]}:${QuestionBankConstants.minuteArray[endMinutesState.value]} ${QuestionBankConstants.amPmArray[endAmPmState.value]}") }

    //Homework Name

    val homeworkTitleState = questionBankViewModel.homeworkTitleState

    //Answer key

    val isKeyPostHomeworkEndDropDownMenuExpanded = remember { mutableStateOf(0) }
    val showDropDownMenuForKeyPostHomeworkEnd = remember { mutableStateOf(false) }

    //Late submission
    val isLSRDropDownMenuExpanded = remember { mutableStateOf(0) }
    val showLSRDropDownMenu = remember { mutableStateOf(false) }

    // Recomputed on every recomposition; the date dropdowns show dateText, and the same indexes
    // pick formattedDateValue from mainFinalList for validation and saving.
    val listOfDates = QuestionBankConstants.getListOfDates()
    val listOfNextSevenDays = listOfDates.map { it.dateText }
    val mainFinalList = listOfDates


    // Holds an error key string; any non-empty value shows the matching dialog below, and writing
    // "" hides it.
    val invalidTimeDifferenceWarning = questionBankViewModel.invalidDeadlineInputState

    // The footer compares the selected entry by its text, so changing these labels changes what
    // showAnswerKeyAfter becomes.
    val optionsForKeyPostEnd = listOf("Just after deadline", "Just after submission")
    // remember keeps the view model's state object itself, so reading .value still recomposes when
    // the view model updates it.
    val showLateSubmissionOption = remember { questionBankViewModel.showLateSubmissionOption }
    val lateSubmissionConfigState = remember { questionBankViewModel.lateSubmissionConfigState }
    // Read at composition, so the options passed down follow the current late-submission config.
    val allowLateSubmissionOptions = lateSubmissionConfigState.value.options

    // Effect keys are compared by equality, so the tracking call reruns only when the recomputed
    // date list differs from the previous composition's.
    LaunchedEffect(mainFinalList) { questionBankViewModel.trackSetDeadlineOpened() }
    // Computed once; it hides duration, start date, instructions, answer key and late submission,
    // leaving only the name and end date.
    val isExpress = remember { QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LightPeach),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {

            LazyColumn(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
            ) {
                // The back handler comes from QuizHomeworkDetailsPopBack, which returns the click
                // callback for the header.
                item {
                    ScreenHeader(screenHeading = "Set Details", onBackClick = QuizHomeworkDetailsPopBack(navHostController), paddingStart = 16.dp, minHeight = 80.dp)
                    Spacer(modifier = Modifier.height(40.dp))
                }
                // Each item helper returns a function that takes the LazyItemScope, and it is
                // invoked here with this.
                item { QuizHomeworkDetailsNameItem(isExpress, homeworkTitleState, questionBankViewModel)(this) }
                // When these rows are hidden the start indexes keep their defaults, and those
                // defaults still feed validation and the values saved by the footer.
                if (!isExpress && quizDurationListState.value.isNotEmpty()) {
                    item { QuizDurationItem(isDurationExpanded, defaultDurationIndex, questionBankViewModel, quizDurationListState)(this) }
                    item { StartDateItem(isStartDateExpanded, selectedStartDateIndex, startTimeState, listOfNextSevenDays, showStartTimePickerDialogState, mainFinalList, questionBankViewModel)(this) }
                }
                item { EndDateItem(isEndDateExpanded, selectedEndDateIndex, endTimeState, isExpress, listOfNextSevenDays, showEndTimePickerDialogState, mainFinalList, questionBankViewModel)(this) }

                 if (!isExpress) {
                     if (enableHomeworkInstruction.value) {
                         item { InstructionsFieldItem(homeworkInstruction, questionBankViewModel)(this) }
                     }
                     item { AnswerKeyDropdownItem(isKeyPostHomeworkEndDropDownMenuExpanded, showDropDownMenuForKeyPostHomeworkEnd,optionsForKeyPostEnd, questionBankViewModel,)(this) }
                     if(showLateSubmissionOption.value){
                         item{
                            LateSubmissionDropdownItem(allowLateSubmissionOptions,showLSRDropDownMenu,lateSubmissionConfigState,isLSRDropDownMenuExpanded,questionBankViewModel)(this)
                         }
                     }
                 }
            }

            // onDismissRequest does nothing, so outside taps and back presses leave the dialog
            // open; only the picker's onDismiss closes it.
            if (showStartTimePickerDialogState.value) {
                Dialog(onDismissRequest = { }) {
                    CustomTimePicker(
                        hoursArray = QuestionBankConstants.hoursArray,
                        minutesArray = QuestionBankConstants.minuteArray,
                        amPmArray = QuestionBankConstants.amPmArray,
                        previousPositionHour = startHoursState.value,
                        previousPositionMinutes = startMinutesState.value,
                        previousPositionAmPm = startAmPmState.value,
                        onHourValueChange = { startHoursState.value = it },
                        onMinuteValueChange = { startMinutesState.value = it },
                        onAmPmValueChange = { startAmPmState.value = it },
                        onDismiss = { showStartTimePickerDialogState.value = false },
                        onSaveClicked = { time ->
                            startTimeState.value = time
                            questionBankViewModel.startTimeString = time
                        },
                        validateInputs = { time ->
                            questionBankViewModel.validateQuizDetailsInput(
                                time,
                                endTimeState.value,
                                mainFinalList[selectedStartDateIndex.value].formattedDateValue,
                                mainFinalList[selectedEndDateIndex.value].formattedDateValue,
                                quizDurationListState.value[defaultDurationIndex.value],
                                homeworkTitleState.value,
                                false
                            )
                        }
                    )
                }
            }
            // Unlike the start picker, the duration here is read with getOrNull and a "0" fallback
            // because the end row is also shown in express mode, where the duration list may be
            // empty.
            if (showEndTimePickerDialogState.value) {
                Dialog(onDismissRequest = { }) {
                    CustomTimePicker(
                        hoursArray = QuestionBankConstants.hoursArray,
                        minutesArray = QuestionBankConstants.minuteArray,
                        amPmArray = QuestionBankConstants.amPmArray,
                        previousPositionHour = endHoursState.value,
                        previousPositionMinutes = endMinutesState.value,
                        previousPositionAmPm = endAmPmState.value,
                        onHourValueChange = { endHoursState.value = it },
                        onMinuteValueChange = { endMinutesState.value = it },
                        onAmPmValueChange = { endAmPmState.value = it },
                        onDismiss = { showEndTimePickerDialogState.value = false },
                        onSaveClicked = { time ->
                            endTimeState.value = time
                            questionBankViewModel.dueTimeString = time
                        },
                        validateInputs = { time ->
                            questionBankViewModel.validateQuizDetailsInput(
                                startTimeState.value,
                                time,
                                mainFinalList[selectedStartDateIndex.value].formattedDateValue,
                                mainFinalList[selectedEndDateIndex.value].formattedDateValue,
                                quizDurationListState.value.getOrNull(defaultDurationIndex.value) ?: "0",
                                homeworkTitleState.value,
                                false
                            )
                        }
                    )
                }
            }

            // Only the four keys below have dialogs; any other non-empty value shows nothing and
            // stays set.
            if(invalidTimeDifferenceWarning.value.isNotEmpty()){
                when(invalidTimeDifferenceWarning.value) {
                    "invalidTimeDifference" -> {
                        // The duration label loses its " mins" suffix for the message, e.g. "30
                        // mins" becomes "30" and reads "less than 30 mins"; with no duration
                        // selected it shows "0".
                        val durationText = quizDurationListState.value.getOrNull(defaultDurationIndex.value)?.replace(" mins","") ?: "0"
                        // Both the OK button and the trailing dismiss callback clear the key,
                        // which is what removes the dialog.
                        ErrorDialog(modifier = Modifier.fillMaxWidth(), message = "Sorry!\nCan't select an end time less than <duration> mins. Please choose a different time.".replace("<duration>",durationText), {
                            Button(onClick = {
                                questionBankViewModel.invalidDeadlineInputState.value = ""
                            }) {
                                Text(text = stringResource(id = R.string.ok))
                            }
                        }){questionBankViewModel.invalidDeadlineInputState.value = ""}
                    }
                    "InvalidEndTime" -> {
                        ErrorDialog(modifier = Modifier.fillMaxWidth(), message = "Sorry!\nCan't select an end time that has already passed. Please choose a different time.", {
                            Button(onClick = {
                                questionBankViewModel.invalidDeadlineInputState.value = ""
                            }) {
                                Text(text = stringResource(id = R.string.ok))
                            }
                        }){questionBankViewModel.invalidDeadlineInputState.value = ""}
                    }
                    "InvalidStartTime" -> {
                        ErrorDialog(modifier = Modifier.fillMaxWidth(), message = "Sorry!\nCan't select a start time that has already passed. Please choose a different time.", {
                            Button(onClick = {
                                questionBankViewModel.invalidDeadlineInputState.value = ""
                            }) {
                                Text(text = stringResource(id = R.string.ok))
                            }
                        }){questionBankViewModel.invalidDeadlineInputState.value = ""}
                    }
                    "invalidHomeworkName" -> {
                        ErrorDialog(modifier = Modifier.fillMaxWidth(), message = "Sorry! \n Homework name cannot be empty. Please provide a suitable name to your homework.", {
                            Button(onClick = {
                                questionBankViewModel.invalidDeadlineInputState.value = ""
                            }) {
                                Text(text = stringResource(id = R.string.ok))
                            }
                        }){questionBankViewModel.invalidDeadlineInputState.value = ""}
                    }
                }
            }
        }
        // Drawn after the Column inside the Box, so the footer overlays the bottom of the list.
        ScreenFooter(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            onButtonClick = {
                val input = questionBankViewModel.validateQuizDetailsInput(
                    startTimeState.value,
                    endTimeState.value,
                    mainFinalList[selectedStartDateIndex.value].formattedDateValue,
                    mainFinalList[selectedEndDateIndex.value].formattedDateValue,
                    quizDurationListState.value.getOrNull(defaultDurationIndex.value) ?: "0",
                    homeworkTitleState.value,
                    true
                )

                if (input) {
                    questionBankViewModel.deadline = mainFinalList[selectedEndDateIndex.value].formattedDateValue
                    questionBankViewModel.startDate = mainFinalList[selectedStartDateIndex.value].formattedDateValue
                    // The times are rebuilt from the hour, minute and am/pm indexes rather than
                    // taken from the displayed time strings.
                    questionBankViewModel.dueTimeString = "${QuestionBankConstants.hoursArray[endHoursState.value]}:${QuestionBankConstants.minuteArray[endMinutesState.value]} ${QuestionBankConstants.amPmArray[endAmPmState.value]}"
                    questionBankViewModel.startTimeString = "${QuestionBankConstants.hoursArray[startHoursState.value]}:${QuestionBankConstants.minuteArray[startMinutesState.value]} ${QuestionBankConstants.amPmArray[startAmPmState.value]}"
                    // e.g. "45 mins" becomes 45; when no duration entry exists quizDuration is
                    // left unchanged.
                    quizDurationListState.value.getOrNull(defaultDurationIndex.value)?.let { questionBankViewModel.quizDuration = it.replace(" mins", "").toInt() }
                    // Maps the chosen label to the "submission" or "deadline" key; index 0 gives
                    // "deadline".
                    questionBankViewModel.showAnswerKeyAfter = if(optionsForKeyPostEnd[isKeyPostHomeworkEndDropDownMenuExpanded.value] == "Just after submission") "submission" else "deadline"
                    questionBankViewModel.selectedStartDateDisplayValue = mainFinalList[selectedStartDateIndex.value].dateText
                    questionBankViewModel.selectedDueDateDisplayValue = mainFinalList[selectedEndDateIndex.value].dateText
                    questionBankViewModel.trackCreateHomeworkClicked()
                    // With a classroom the homework is generated first and navigation waits for
                    // createHomeworkState data; without one it navigates at once.
                    if (!questionBankViewModel.classroomId.isBlank()) {
                        questionBankViewModel.generateUniqueHomework()
                    } else {
                        navHostController.navigate(QuestionBankScreens.HomeworkCreatedScreen.route)

                    }
                }
            },
            buttonText = when (questionBankViewModel.flowType) {
                "quiz", "quiz_manual" -> "Create Quiz"
                "worksheet" -> "Create WorkSheet"
                "interactive_rapid_quiz" -> "Create Interactive Rapid Quiz"
                else -> "Create Homework"
            },
        )


        // The spinner sits centred over the form and footer while the create request reports
        // loading.
        if (createHomeworkState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }


        // Observe UI events and navigate accordingly
        if (createHomeworkState.data != null) {
            // Called from composition rather than from an effect, so it runs on every
            // recomposition while data stays non-null.
            questionBankViewModel.navigateToNextScreen(
                navHostController,
                QuestionBankScreens.HomeworkCreatedScreen
            )
        }
    }

}


/**
 * Holds no state of its own: the caller owns the expanded flag, selected index and time text and
 * receives every change through the callbacks. Below a bold title it shows a date dropdown and a
 * time card side by side.
 */
@Composable
fun DateTimeSelectionRow(
    modifier: Modifier = Modifier,
    listOfDates: List<String>,
    dateExpandedState: Boolean,
    selectedDateIndex: Int,
    updateShowTimePickerDialog: (Boolean) -> Unit,
    selectedTime: String,
    showDateDropdown: (Boolean) -> Unit,
    updateSelectedDateIndex: (Int) -> Unit,
    title: String,
) {
    // The caller's modifier is applied to both the title and the row, so padding given by the
    // caller affects both.
    Text(
        modifier = modifier,
        text = title,
        color = DarkGrey,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 14.sp
    )
    Spacer(modifier = Modifier.height(4.dp))
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both halves use weight 1f and so share the width equally around the 16dp spacer.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {

            Card(shape = RoundedCornerShape(CornerSize(8.dp)), elevation = 8.dp) {

                // Opening and closing go through showDateDropdown; picking an item reports its
                // index first and then closes the menu.
                ComposeDropDownMenu(
                    menuItems = listOfDates,
                    menuExpandedState = dateExpandedState,
                    selectedIndex = selectedDateIndex,
                    onDismissMenuView = { showDateDropdown(false) },
                    updateMenuExpandStatus = { showDateDropdown(true) },
                    onMenuItemClick = {
                        updateSelectedDateIndex(it)
                        showDateDropdown(false)
                    }

                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Clicking only asks the caller to show its time picker dialog; the dialog itself is drawn
        // by the caller.
        Card(
            modifier = Modifier
                .weight(1f)
                .clickable { updateShowTimePickerDialog(true) },
            shape = RoundedCornerShape(CornerSize(8.dp)),
            backgroundColor = Color.White,
            elevation = 8.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the caller's time text as given; the row does no formatting.
                Text(
                    text = selectedTime,
                    color = DarkGrey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painterResource(R.drawable.ic_arrow_down_eggplant),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }
}


/**
 * Renders only an empty LightPeach surface; no date or time row appears in the preview.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true, showSystemUi = true)
@Composable
fun DateTimePanelPreview() {
    Surface(color = LightPeach) {
    }
}
