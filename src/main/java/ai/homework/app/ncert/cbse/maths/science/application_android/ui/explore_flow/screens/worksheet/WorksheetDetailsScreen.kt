/*
 * Builds the form for setting up homework from the selected worksheets: name, deadline, answer-key
 * timing, optional late-submission and instruction sections, and partial submission. Picker and
 * dropdown choices live in remembered local state, while the title, instructions, config and
 * creation status come from the view model. The footer click copies the local choices into view
 * model fields, then either navigates straight away or starts creation. A LaunchedEffect watches
 * the creation state and navigates on success or sets a failure flag. That flag shows a snackbar,
 * which resets the flag to null when it finishes and so re-enables the footer.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.ShowDialog

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.navigation.NavHostController

@Composable
fun WorksheetDetailsScreen(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context,
) {
    val selectedWorksheet = gradeSubjectViewModel.selectedWorksheet
    val homeworkInstructions = gradeSubjectViewModel.homeworkInstructions
    val enableHomeworkInstructions = gradeSubjectViewModel.enableHomeworkInstructions
    val homeworkTitleState = gradeSubjectViewModel.homeworkTitleState
    // remember without keys keeps the first state object it is given; its .value is still read
    // fresh wherever it is used below.
    val config = remember { gradeSubjectViewModel.homeExploreConfigRC }

    var showAnswerKeyAfterExpanded = remember { mutableStateOf(false) }
    var selectedAnswerKeyIndex = remember { mutableStateOf(0) }

    var selectedLateSubmissionIndex = remember { mutableStateOf(0) }
    var allowLateSubmissionExpanded = remember { mutableStateOf(false) }

    val showDialogState = remember { mutableStateOf(false) }
    val selectedDateIndex = remember { mutableStateOf(1) }
    val selectedHour = remember { mutableStateOf(11) }
    val selectedMinute = remember { mutableStateOf(59) }
    val selectedAmPm = remember { mutableStateOf(1) }
    val isPartialSubmissionAllowed = remember { mutableStateOf(true) }
    val listOfDates = QuestionBankConstants.listOfDates
    val dateTexts: List<String> = listOfDates.map { it.dateText }
    // This is recomputed on every recomposition, so changing the index in the dialog updates the
    // deadline row text.
    val selectedDate = dateTexts[selectedDateIndex.value]
    // Builds "hour:minute ampm" from three lookups; the defaults 11, 59 and 1 take the twelfth
    // hour entry, the sixtieth minute entry and the second am/pm entry.
    val time = "${QuestionBankConstants.hoursArray[selectedHour.value]}:${
        QuestionBankConstants.minuteArray[selectedMinute.value]
    } ${QuestionBankConstants.amPmArray[selectedAmPm.value]}"

    val answerKeyOptions = listOf("Just after deadline", "Just after submission")

    val showLateSubmissionOption = remember { gradeSubjectViewModel.showLateSubmissionOption }
    val lateSubmissionConfigState = remember { gradeSubjectViewModel.lateSubmissionConfigState }

    // Read on every recomposition, so the options follow whatever config value the late-submission
    // state currently holds.
    val allowLateSubmissionOptions = lateSubmissionConfigState.value.options

    val createHomeworkState = gradeSubjectViewModel.createHomeworkState

    // Restarts whenever the state value changes by equality. The branches are checked in order, so
    // a state that is loading and also carries data only marks progress.
    LaunchedEffect(key1 = createHomeworkState.value) {
        when {
            createHomeworkState.value.isLoading -> {
                // Setting true blocks further footer clicks, because the click handler acts only
                // while progress is null.
                gradeSubjectViewModel.updateHomeworkCreationProgress(true)
            }

            createHomeworkState.value.data != null -> {
                // On success the progress flag is not reset here.
                navHostController.navigate(GradeSubjectScreens.WorksheetShareScreen.route)
            }

            createHomeworkState.value.error.isNotBlank() -> {
                // false is the value that makes the InfoSnackbar below visible.
                gradeSubjectViewModel.updateHomeworkCreationProgress(false)
            }
        }
    }


    Column(
        modifier = modifier
            .fillMaxSize()
            .background(lightPeach),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) lets the list take only the leftover height, which keeps the snackbar and
        // footer pinned under it.
        LazyColumn(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            item {
                // The call returns a value that is then invoked with this item's LazyItemScope as
                // its argument.
                WorksheetHeaderContent(
                    config = config,
                    gradeSubjectViewModel = gradeSubjectViewModel,
                    navHostController = navHostController
                )(this)
            }

            item {
                HomeworkNameField(
                    homeworkName = homeworkTitleState,
                    gradeSubjectViewModel = gradeSubjectViewModel,
                )(this)
            }

            item {
                DeadlineRow(
                    showDialogState = showDialogState,
                    date = selectedDate,
                    time = time
                )(this)
            }

            item {
                with(AnswerKeyDropDownItem(
                    listAnswerKeyOptions = answerKeyOptions,
                    showAnswerKeyAfterExpanded = showAnswerKeyAfterExpanded,
                    selectedAnswerKeyIndex = selectedAnswerKeyIndex,
                    gradeSubjectViewModel = gradeSubjectViewModel
                )) { Content() }
            }

            // The item is left out while the flag is false. The selection state is remembered
            // outside the list, so it survives the item being hidden and shown again.
            if (showLateSubmissionOption.value) {
                item {
                    with(LateSubmissionDropDownItem(
                        allowLateSubmissionOptions = allowLateSubmissionOptions,
                        allowLateSubmissionExpanded = allowLateSubmissionExpanded,
                        lateSubmissionConfig = lateSubmissionConfigState,
                        selectedLateSubmissionIndex = selectedLateSubmissionIndex,
                        gradeSubjectViewModel = gradeSubjectViewModel
                    )) { Content() }
                }
            }

            if (enableHomeworkInstructions.value) {
                item {
                    with(HomeworkInstructionsItem(
                        homeworkInstructions = homeworkInstructions,
                        gradeSubjectViewModel = gradeSubjectViewModel
                    )) { Content() }
                }
            }

            item {
                // Gives the composable the enclosing ColumnScope receiver instead of the
                // LazyItemScope.
                with(this@Column) {
                    WorksheetDetailsScreenPartialSubmissionItem(
                        isPartialSubmissionAllowed = isPartialSubmissionAllowed
                    )
                }
            }

        }

        // Shown only on failure; onFinish sets null, which hides it and lets the footer act again.
        InfoSnackbar(
            isShow = gradeSubjectViewModel.isHomeworkCreationInProgress.value == false,
            onFinish = {
                gradeSubjectViewModel.updateHomeworkCreationProgress(null)
            },
            infoText = "Create Homework failed! Try again!"
        )

        ScreenFooter(
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = {
                if (gradeSubjectViewModel.isHomeworkCreationInProgress.value == null) {
                    // Reached only when no creation is running and no failure is on screen. An
                    // empty title is replaced by the worksheet titles joined with ", ", for
                    // example two worksheets titled A and B give "A, B".
                    if (gradeSubjectViewModel.homeworkTitleState.value.isEmpty()) {
                        gradeSubjectViewModel.homeworkTitleState.value =
                            selectedWorksheet.value.map { it.title }.joinToString(", ") { it }
                    }
                    // The deadline is written again here even though the dialog may already have
                    // set it, so the value stays tied to the current index.
                    gradeSubjectViewModel.deadline =
                        listOfDates[selectedDateIndex.value].formattedDateValue
                    gradeSubjectViewModel.dueTimeString = time
                    gradeSubjectViewModel.selectedDueDateDisplayValue =
                        listOfDates[selectedDateIndex.value].dateText
                    // Any label other than "Just after deadline" becomes "submission".
                    gradeSubjectViewModel.showAnswerKeyAfter =
                        if (answerKeyOptions[selectedAnswerKeyIndex.value] == "Just after deadline") {
                            "deadline"
                        } else {
                            "submission"
                        }
                    gradeSubjectViewModel.partialSubmission = isPartialSubmissionAllowed.value
                    // Both tracking calls run before navigation or creation starts; the CTA text
                    // uses the same fallback as the button label.
                    gradeSubjectViewModel.trackWorksheetDetailsDateSelected()
                    gradeSubjectViewModel.trackCreateHomeworkClicked(
                        ctaText = config.value?.worksheet?.worksheetDetailsScreen?.btnText
                            ?: "Create Worksheet"
                    )
                    // Without a classroom the share screen is opened directly; otherwise the homework is created first
                    if (gradeSubjectViewModel.classroomId.isEmpty()) {
                        navHostController.navigate(GradeSubjectScreens.WorksheetShareScreen.route)
                    } else {
                        // The result arrives through createHomeworkState and is handled by the
                        // LaunchedEffect above, which navigates on success.
                        gradeSubjectViewModel.generateUniqueHomework()
                    }
                }
            },
            buttonText = config.value?.worksheet?.worksheetDetailsScreen?.btnText
                ?: "Create Worksheet",
            elevation = true,
        )

    }


    // The dialog is part of the composition only while the flag is true. Closing it through
    // updateDialogVisibility removes it.
    if (showDialogState.value) {
        // onDateIndexSelected updates both the local index and the view model deadline straight
        // away, while the time pickers only change local state until the footer is pressed.
        ShowDialog(
            showDialog = showDialogState.value,
            updateDialogVisibility = { showDialogState.value = it },
            onDateIndexSelected = { index ->
                selectedDateIndex.value = index
                gradeSubjectViewModel.deadline = listOfDates[index].formattedDateValue
            },
            positionHour = selectedHour.value,
            positionMinute = selectedMinute.value,
            positionAmPm = selectedAmPm.value,
            selectedDateIndex = selectedDateIndex.value,
            onHourValueChange = {
                if (it >= 0 && it <= QuestionBankConstants.hoursArray.size - 1) {
                    // Out-of-range indices are ignored, so the lookups that build the time string
                    // always get a valid position.
                    selectedHour.value = it
                }
            },
            onMinuteValueChange = {
                if (it >= 0 && it <= QuestionBankConstants.minuteArray.size - 1) {
                    selectedMinute.value = it
                }
            },
            onAmPmValueChange = {
                if (it >= 0 && it <= QuestionBankConstants.amPmArray.size - 1) {
                    // The same bounds rule as for hours and minutes, applied to the am/pm list.
                    selectedAmPm.value = it
                }
            },
            dates = dateTexts
        )
    }
}
