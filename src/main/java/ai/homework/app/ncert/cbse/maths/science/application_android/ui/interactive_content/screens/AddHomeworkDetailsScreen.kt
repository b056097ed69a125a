/*
 * Lets a user name an interactive quiz homework and pick its start and end date and time, then
 * hands the choices to the view model. Date choices are indexes into a copied list of
 * QuestionBankConstants.listOfDates. Times come from wheel-position states that build an
 * "hour:minute amPm" string. Each time picker and the footer button call validateQuizDetailsInput
 * with the current dates, times and name. A non-empty invalidDeadlineInputState picks one of four
 * error dialogs, and clearing it to "" hides the dialog. A valid footer click copies every
 * selection into the view model, calls updateHomeworkDetails, and navigates only when classroomId
 * is blank.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.CustomTimePicker
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import java.util.Calendar

/**
 * Holds all picker state locally with remember and shares it with the date sections and time
 * dialogs through the same MutableState objects, so a change made inside a section is seen here on
 * the next recomposition.
 */
@Composable
fun AddHomeworkDetailsScreen(
    viewModel : IQAddDetailsScreenViewModel,
    navController: NavController
) {
    // Keyed on Unit, so the screen tag is sent once when the screen enters composition and not
    // again on recomposition, with the class name and subject read from the view model at that
    // moment.
    LaunchedEffect(key1 = Unit){
        AttributionUtil.tagScreenOnWebengage(
            "interactive_add_homework_detail_screen",
            "interactive_quiz",
            viewModel.className,
            viewModel.subject
        )
    }

    // Read by delegation at composition, so every validation lambda below captures the title as of
    // the latest recomposition, not a live reference.
    val homeworkTitleState by viewModel.homeworkTitleState

    // Rebuilt on each recomposition. The dropdowns show dateText, while formattedDateValue at the
    // same index is what validation and the view model receive, so both lists must stay in the
    // same order.
    val listOfDates = ArrayList(QuestionBankConstants.listOfDates)
    val dates = listOfDates.map { it.dateText }

    // Remembered, so the now-plus-five-minutes instant is taken once. The default start time
    // therefore lies a few minutes ahead, for example 3:58 PM becomes 4:03 PM.
    val nowInMillis by remember {
        mutableStateOf(
            Calendar.getInstance().also {
                it.add(Calendar.MINUTE, 5)
            }
        )
    }

    val startDateExpandedState = remember{
        mutableStateOf(false)
    }
    val selectedStartDateIndex = remember{
        mutableStateOf(0)
    }
    val showStartTimePickerDialog = remember{
        mutableStateOf(false)
    }
    val startHourPosition = remember{
        // Calendar.HOUR is 0 to 11 on the 12-hour clock and is used directly as an index into
        // hoursArray; at 12:10 PM it yields 0.
        mutableStateOf(nowInMillis.get(Calendar.HOUR))
    }
    val startMinutePosition = remember{
        mutableStateOf(nowInMillis.get(Calendar.MINUTE))
    }
    // AM_PM is 0 for the morning half and 1 for the afternoon half, matching the index used for
    // amPmArray.
    val startAmPmPosition = remember{
        mutableStateOf(nowInMillis.get(Calendar.AM_PM))
    }
    // Built once from the initial positions. After that the text changes only through
    // onSaveClicked, even though wheel scrolling updates the position states directly.
    val selectedStartTime = remember{
        mutableStateOf(
            "${QuestionBankConstants.hoursArray[startHourPosition.value]}:${QuestionBankConstants.minuteArray[startMinutePosition.value]} ${QuestionBankConstants.amPmArray[startAmPmPosition.value]}"
        )
    }

    val endDateExpandedState = remember{
        mutableStateOf(false)
    }
    val selectedEndDateIndex = remember{
        // The end date defaults to the second entry of listOfDates, so the list needs at least two
        // entries for this index and the lookups below to work.
        mutableStateOf(1)
    }
    val showEndTimePickerDialog = remember{
        mutableStateOf(false)
    }
    val endHourPosition = remember{
        // default is 11th index for last hour of a day
        mutableStateOf(11)
    }
    val endMinutePosition = remember{
        // default is 59th index for last minute of an hour
        mutableStateOf(59)
    }
    val endAmPmPosition = remember{
        // default is 1st index for the pm half of the day
        mutableStateOf(1)
    }
    // With the default indexes 11, 59 and 1, the initial end time is the last minute of the day's
    // pm half, read from the three arrays.
    val selectedEndTime = remember{
        mutableStateOf(
            "${QuestionBankConstants.hoursArray[endHourPosition.value]}:${QuestionBankConstants.minuteArray[endMinutePosition.value]} ${QuestionBankConstants.amPmArray[endAmPmPosition.value]}"
        )
    }
    // Used only to fill the minimum-gap number in the interval error message.
    val totalQuizDuration by viewModel.totalQuizDuration
    // Kept as the State object rather than delegated, so the dialogs and the when-block below read
    // and reset .value directly.
    val invalidDeadlineInputState = viewModel.invalidDeadlineInputState


    // All four dialogs below share one shape. Both the OK button and outside dismissal set the
    // state to "", and the isNotEmpty check then stops drawing the dialog.
    @Composable
    fun InvalidStartTimeDialog() {
        ErrorDialog(
            modifier = Modifier.fillMaxWidth(),
            message = "Sorry!\nCan't select a start time that has already passed. Please choose a different time.",
            actionButton = {
                Button(
                    onClick = {
                        viewModel.invalidDeadlineInputState.value = ""
                    }
                ){
                    Text(
                        text = "OK"
                    )
                }
            },
            onDismissRequest = {
                viewModel.invalidDeadlineInputState.value = ""
            }
        )
    }

    @Composable
    fun InvalidEndTimeDialog() {
        ErrorDialog(
            modifier = Modifier.fillMaxWidth(),
            message = "Sorry!\nCan't select an end time that has already passed. Please choose a different time.",
            actionButton = {
                Button(
                    onClick = {
                        viewModel.invalidDeadlineInputState.value = ""
                    }
                ){
                    Text(
                        text = "OK"
                    )
                }
            },
            onDismissRequest = {
                viewModel.invalidDeadlineInputState.value = ""
            }
        )
    }

    // Clears the same invalidDeadlineInputState as the time errors, because one state holds
    // whichever error key is current.
    @Composable
    fun InvalidHomeworkNameDialog() {
        ErrorDialog(
            modifier = Modifier.fillMaxWidth(),
            message = "Sorry! \n Homework name cannot be empty. Please provide a suitable name to your homework.",
            actionButton = {
                Button(
                    onClick = {
                        viewModel.invalidDeadlineInputState.value = ""
                    }
                ){
                    Text(
                        text = "OK"
                    )
                }
            },
            onDismissRequest = {
                viewModel.invalidDeadlineInputState.value = ""
            }
        )
    }

    @Composable
    fun InvalidTimeInterval() {
        // The placeholder is replaced by the quiz duration in minutes. If toMinutes returns 30,
        // the message reads "less than 30 mins".
        ErrorDialog(
            modifier = Modifier.fillMaxWidth(),
            message = "Sorry!\nCan't select an end time less than <duration> mins. Please choose a different time.".replace("<duration>",totalQuizDuration.toMinutes().toString()),
            actionButton = {
                Button(
                    onClick = {
                        viewModel.invalidDeadlineInputState.value = ""
                    }
                ){
                    Text(
                        text = "OK"
                    )
                }
            },
            onDismissRequest = {
                viewModel.invalidDeadlineInputState.value = ""
            }
        )
    }

    // Track if user have opened the choose deadline screen
    LaunchedEffect(key1 = ""){
        // The key is a constant, so this runs once per entry, like the screen tag effect above,
        // but as a separate effect.
        viewModel.trackSetDeadlineOpened()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LightPeach),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header, name, start and end sections are fixed items in this order inside a lazy
            // list placed above the dialogs.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
            ) {
                item {
                    HeaderSection(
                        navController = navController
                    )
                }
                item {
                    // Receives the State itself, not the delegated string, so the section can
                    // write the title that validation reads here.
                    QuizNameSection(viewModel = viewModel, quizNameState = viewModel.homeworkTitleState)
                }
                item {
                    // The expanded flag, selected index and picker-dialog flag are passed as
                    // mutable states; the section changes them and this screen reacts, for example
                    // by showing the start picker when the flag turns true.
                    StartDateSection(
                        startDateExpandedState = startDateExpandedState,
                        selectedStartDateIndex = selectedStartDateIndex,
                        selectedStartTime = selectedStartTime,
                        dates = dates,
                        showStartTimePickerDialog = showStartTimePickerDialog,
                        listOfDates = listOfDates,
                        viewModel = viewModel
                    )
                }
                item {
                    EndDateSection(
                        endDateExpandedState = endDateExpandedState,
                        selectedEndDateIndex = selectedEndDateIndex,
                        selectedEndTime = selectedEndTime,
                        dates = dates,
                        showEndTimePickerDialog = showEndTimePickerDialog,
                        listOfDates = listOfDates,
                        viewModel = viewModel
                    )
                }
            }

            // onDismissRequest is empty, so back presses and outside taps do not close the picker;
            // only its own onDismiss clears the flag.
            if(showStartTimePickerDialog.value){
                Dialog(
                    onDismissRequest = {},
                ) {
                    // Position callbacks write back to the remembered indexes, so reopening the
                    // picker starts at the last wheel positions. onSaveClicked updates both the
                    // shown string and the view model's startTimeString. validateInputs checks the
                    // candidate start against the current end time, both dates and the name, with
                    // checkHomeworkName true.
                    CustomTimePicker(
                            hoursArray = QuestionBankConstants.hoursArray,
                            minutesArray = QuestionBankConstants.minuteArray,
                            amPmArray = QuestionBankConstants.amPmArray,
                            previousPositionHour = startHourPosition.value,
                            previousPositionMinutes = startMinutePosition.value,
                            previousPositionAmPm = startAmPmPosition.value,
                            onHourValueChange = {
                                startHourPosition.value = it
                            },
                            onMinuteValueChange = {
                                startMinutePosition.value = it
                            },
                            onAmPmValueChange = {
                                startAmPmPosition.value = it
                            },
                            onDismiss = {
                                showStartTimePickerDialog.value = false
                            },
                            onSaveClicked = {
                                selectedStartTime.value = it
                                viewModel.startTimeString = it
                            },
                            validateInputs = {
                                viewModel.validateQuizDetailsInput(
                                    startDateStr = listOfDates[selectedStartDateIndex.value].formattedDateValue,
                                    endDateStr = listOfDates[selectedEndDateIndex.value].formattedDateValue,
                                    startTimeStr = it,
                                    endTimeStr = selectedEndTime.value,
                                    homeworkName = homeworkTitleState,
                                    checkHomeworkName = true
                                )
                            }
                    )
                }
            }

            // Mirrors the start picker but edits the end positions and dueTimeString, and it
            // validates the candidate end time against the saved start time.
            if(showEndTimePickerDialog.value){
                Dialog(
                    onDismissRequest = {},
                ) {
                    CustomTimePicker(
                        hoursArray = QuestionBankConstants.hoursArray,
                        minutesArray = QuestionBankConstants.minuteArray,
                        amPmArray = QuestionBankConstants.amPmArray,
                        previousPositionHour = endHourPosition.value,
                        previousPositionMinutes = endMinutePosition.value,
                        previousPositionAmPm = endAmPmPosition.value,
                        onHourValueChange = {
                            endHourPosition.value = it
                        },
                        onMinuteValueChange = {
                            endMinutePosition.value = it
                        },
                        onAmPmValueChange = {
                            endAmPmPosition.value = it
                        },
                        onDismiss = {
                            showEndTimePickerDialog.value = false
                        },
                        onSaveClicked = {
                            selectedEndTime.value = it
                            viewModel.dueTimeString = it
                        },
                        validateInputs = {
                            viewModel.validateQuizDetailsInput(
                                startDateStr = listOfDates[selectedStartDateIndex.value].formattedDateValue,
                                endDateStr = listOfDates[selectedEndDateIndex.value].formattedDateValue,
                                startTimeStr = selectedStartTime.value,
                                endTimeStr = it,
                                homeworkName = homeworkTitleState,
                                checkHomeworkName = true
                            )
                        }
                    )
                }
            }

            // Matching is on exact, case-sensitive keys. A non-empty value outside these four
            // shows no dialog and stays set until something clears it.
            if(invalidDeadlineInputState.value.isNotEmpty()){
                when(viewModel.invalidDeadlineInputState.value){
                    "invalidHomeworkName" -> {
                        InvalidHomeworkNameDialog()
                    }

                    "InvalidEndTime" -> {
                        InvalidEndTimeDialog()
                    }

                    "InvalidStartTime" -> {
                        InvalidStartTimeDialog()
                    }

                    "invalidTimeDifference" -> {
                        InvalidTimeInterval()
                    }
                }
            }
        }

        // Drawn after the Column inside the Box, so it sits over the list's bottom edge. The click
        // is tracked before validation, so invalid attempts are counted too.
        ScreenFooter(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            onButtonClick = {
                viewModel.trackCreateHomeworkClicked()
                if(viewModel.validateQuizDetailsInput(
                        startTimeStr = selectedStartTime.value,
                        endTimeStr = selectedEndTime.value,
                        startDateStr = listOfDates[selectedStartDateIndex.value].formattedDateValue,
                        endDateStr = listOfDates[selectedEndDateIndex.value].formattedDateValue,
                        homeworkName = homeworkTitleState,
                        checkHomeworkName = true
                    )){
                    // Dates and both time strings are assigned before updateHomeworkDetails runs,
                    // so that call sees the same values that just passed validation.
                    viewModel.let{
                        it.deadline = listOfDates[selectedEndDateIndex.value].formattedDateValue
                        it.startDate = listOfDates[selectedStartDateIndex.value].formattedDateValue
                        // Taken from the saved selectedStartTime and selectedEndTime, in the
                        // "hour:minute amPm" format.
                        it.dueTimeString = selectedEndTime.value
                        it.startTimeString = selectedStartTime.value
                        // Display values take dateText from the same indexes, kept separate from
                        // the formattedDateValue sent as startDate and deadline.
                        it.selectedStartDateDisplayValue = listOfDates[selectedStartDateIndex.value].dateText
                        it.selectedDueDateDisplayValue = listOfDates[selectedEndDateIndex.value].dateText
                        it.updateHomeworkDetails()
                        // Navigation to the created screen happens only when classroomId is blank;
                        // otherwise the screen stays here after updateHomeworkDetails.
                        if (viewModel.classroomId.isBlank())
                        {
                            navController.navigate(InteractiveQuestionBankScreens.SetsHomeworkCreatedScreen.route)
                        }
                    }
                }
            },
            buttonText = "Create Interactive Quiz"
        )
    }
}
