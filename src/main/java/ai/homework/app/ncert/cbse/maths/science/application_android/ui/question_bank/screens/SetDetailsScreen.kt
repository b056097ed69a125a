/*
 * Collects the settings for a new homework, quiz or worksheet: name, deadline day and time, when
 * the answer key appears, late submission, instructions and partial submission. Deadline choices
 * live in remembered indexes into the QuestionBankConstants lists and are picked in the ShowDialog
 * pop-up. On the footer button they are copied into QuestionBankViewModel, which then either
 * generates the homework or the screen navigates straight on. A create state holding data also
 * moves to HomeworkCreatedScreen. DateTimeLayout and CustomTextField are shared building blocks: a
 * Day/Time summary and a styled, caller-controlled text field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.LabelledCheckBox
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.SetDeadlineDialogScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController

/**
 * Screen body that owns the local picker state and hands it to the list items, the deadline dialog
 * and the footer. The view model supplies flow type, class, subject, titles and the create state,
 * and receives the final choices when the button is pressed.
 */
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Composable
fun SetDetailsScreen(modifier: Modifier = Modifier, questionBankViewModel: QuestionBankViewModel, navHostController: NavHostController) {
    // Keyed on Unit, so the screen tag is sent once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage("set_detail_screen",questionBankViewModel.flowType,questionBankViewModel.className,questionBankViewModel.subject)
    }
    // These are State holders from the view model; reading their value inside composition makes
    // the screen recompose when they change.
    val createState = questionBankViewModel.createHomeworkState
    val title = questionBankViewModel.homeworkTitleState
    val instructions = questionBankViewModel.homeworkInstructions
    val showInstructions = questionBankViewModel.enableHomeworkInstructions
    // True while the deadline dialog is shown; DeadlineItem gets this state so it can open the
    // dialog, and ShowDialog closes it.
    val dialog = remember { mutableStateOf(false) }
    // The four defaults below are positions, not values: dateIndex into listOfDates, and hour,
    // minute and amPm into hoursArray, minuteArray and amPmArray; the displayed text always comes
    // from those lists.
    val dateIndex = remember { mutableStateOf(1) }
    val hour = remember { mutableStateOf(11) }
    val minute = remember { mutableStateOf(59) }
    val amPm = remember { mutableStateOf(1) }
    // Expanded flags and selected positions for the answer-key and late-submission dropdowns,
    // passed down to the item builders.
    val answerShowAfterExpanded = remember { mutableStateOf(false) }
    val indexSelectedItemAfter = remember { mutableStateOf(0) }
    val indexSelectedItemLateSubmission = remember { mutableStateOf(0) }
    val allowLateSubmissionExpanded = remember { mutableStateOf(false) }
    // remember keeps the same State object for the life of the composition; its value is still
    // read fresh, so toggling the flag in the view model adds or removes the late submission item.
    val showLateSubmissionOption = remember { questionBankViewModel.showLateSubmissionOption }
    val lateSubmissionOptions = remember { questionBankViewModel.lateSubmissionConfigState }
    // Read on every recomposition, so a new late submission config from the view model refreshes
    // the option list.
    val lateSubmissionItems = lateSubmissionOptions.value.options
    // Partial submission starts allowed and is only changed through the checkbox below.
    val isPartialSubmissionAllowed = remember { mutableStateOf(true) }


    val dates = QuestionBankConstants.listOfDates.map { it.dateText }
    // Requires listOfDates to have more than dateIndex entries; with the default of 1 that means
    // at least two dates, or the lookup throws.
    val selectedDueDisplayValue = dates[dateIndex.value]
    // Joins the three labels as hour, a colon, minute, a space and the am/pm label, so labels
    // "11", "59" and "PM" would give "11:59 PM".
    val selectedDueDateTimeValue = (QuestionBankConstants.hoursArray[hour.value] + ":" + QuestionBankConstants.minuteArray[minute.value] + " " + QuestionBankConstants.amPmArray[amPm.value])
    // The button handler compares against the first string literally, so renaming it here changes
    // which mode is sent unless that check is updated too.
    val showAfter = listOf("Just after deadline", "Just after submission")




    // Re-runs whenever a new create state object is published; once it carries data, which is how
    // generateUniqueHomework reports success, the screen moves to HomeworkCreatedScreen.
    LaunchedEffect(key1 = createState.value) {
        if (createState.value.data != null) {
            questionBankViewModel.navigateToNextScreen(navHostController, QuestionBankScreens.HomeworkCreatedScreen)
        }
    }

    // The key is the constants list itself, so this fires once per entry into composition unless
    // that list reference changes.
    LaunchedEffect(key1 = QuestionBankConstants.listOfDates) {
        questionBankViewModel.trackSetDeadlineOpened()
    }

    // Fires on first composition with the default date and again whenever the picked date text
    // changes.
    LaunchedEffect(key1 = selectedDueDisplayValue) {
        questionBankViewModel.trackHwDateSelected(selectedDueDisplayValue)
    }

    // The list takes weight 1f so it fills the space left over and the footer stays pinned below
    // it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = lightPeach),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // Each ...Item call returns the content lambda for its row; the first three are passed
            // directly as item content.
            item(content = HeaderItem(navHostController = navHostController))

            item(content = HomeworkNameItem(homeworkName = title, questionBankViewModel = questionBankViewModel))

            item(content = DeadlineItem(showDialogState = dialog, date = selectedDueDisplayValue, time = selectedDueDateTimeValue))


            //Should Show Answer Key After:

            item {
                // The returned content is invoked with the current item scope (this), the same
                // shape as the direct content items above.
                AnswerKeyHeaderItem(
                    showAfter,
                    answerShowAfterExpanded,
                    indexSelectedItemAfter,
                    questionBankViewModel
                )(this)
            }

            //Late submission options:

            if (showLateSubmissionOption.value) {
                // Only added when the view model enables late submission; the options come from
                // the late submission config read above.
                item {
                    LateSubmissionHeaderItem(
                        lateSubmissionItems,
                        allowLateSubmissionExpanded,
                        lateSubmissionOptions,
                        indexSelectedItemLateSubmission,
                        questionBankViewModel
                    )(this)
                }
            }

            // The instructions field is only part of the list when instructions are enabled in the
            // view model.
            if (showInstructions.value) {//Custom Text Field for Instructions Input:
                item {
                    HomeworkInstructionsItem(
                        instructions,
                        questionBankViewModel
                    )(this)
                }
            }
            item {
                // Fills the item width and places the checkbox at the start, since the LazyColumn
                // item scope does not offer ColumnScope modifiers.
                LabelledCheckBox(
                    isChecked = isPartialSubmissionAllowed.value,
                    lable = "Allow Partial Submission",
                    onCheckedChange = remember(isPartialSubmissionAllowed) { PartialSubmissionChanged(isPartialSubmissionAllowed) },
                    fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.CenterStart).padding(16.dp)
                )
                // A 500dp blank block after the checkbox, so the list can scroll well past its
                // last real row.
                Spacer(modifier = Modifier.height(500.dp))
            }

        }
        //Footer button

        val buttonText = when (questionBankViewModel.flowType) {
            "homework" -> "Create Homework"
            "quiz","quiz_manual" -> "Create Quiz"
            "worksheet" -> "Create WorkSheet"
            else -> "Create Homework"
        }
        // The footer label follows flowType: quiz and quiz_manual both say Create Quiz, and
        // unknown types fall back to Create Homework. On press, the deadline value, time string,
        // day text, answer key mode ("deadline" or "submission") and partial flag are stored in
        // the view model before tracking and creation, so those calls see the final choices.
        ScreenFooter(modifier = Modifier
            .fillMaxWidth(),
            onButtonClick = {
                questionBankViewModel.deadline = QuestionBankConstants.listOfDates[dateIndex.value].formattedDateValue

                questionBankViewModel.dueTimeString = selectedDueDateTimeValue

                questionBankViewModel.selectedDueDateDisplayValue = QuestionBankConstants.listOfDates[dateIndex.value].dateText

                questionBankViewModel.showAnswerKeyAfter = if (showAfter[indexSelectedItemAfter.value] == "Just after deadline") {
                        "deadline"
                    } else {
                        "submission"
                    }
                questionBankViewModel.partialSubmission = isPartialSubmissionAllowed.value
                questionBankViewModel.trackCreateHomeworkClicked()
                if(questionBankViewModel.classroomId.isNotBlank()){
                    // With a classroom set, creation goes through the view model and navigation
                    // waits for the create state effect above.
                    questionBankViewModel.generateUniqueHomework()
                }else{
                    // Without a classroom id, nothing is generated here and the screen navigates
                    // directly.
                    navHostController.navigate(QuestionBankScreens.HomeworkCreatedScreen.route)
                }
            },
            buttonText = buttonText,
            elevation = true)
    }

    // The dialog writes straight into the remembered states, so each pick updates the summary and
    // time string immediately. The hour, minute and am/pm callbacks drop any position outside
    // their list (for example, one equal to the list size), which keeps the lookups for the time
    // string in range. A date pick also stores its formatted value in the view model at once.
    if (dialog.value) {
        ShowDialog(
            showDialog = dialog.value,
            updateDialogVisibility = {
                dialog.value = it
            },
            onDateIndexSelected = {
                dateIndex.value = it
                questionBankViewModel.deadline = QuestionBankConstants.listOfDates[dateIndex.value].formattedDateValue
            },
            positionHour = hour.value,
            positionMinute = minute.value,
            positionAmPm = amPm.value,
            selectedDateIndex = dateIndex.value,
            onHourValueChange = {
                if(it in 0..QuestionBankConstants.hoursArray.size-1) hour.value = it
            },
            onMinuteValueChange = {
                if(it in 0..QuestionBankConstants.minuteArray.size-1) minute.value = it
            },
            onAmPmValueChange = {
                if(it in 0..QuestionBankConstants.amPmArray.size-1) amPm.value = it
            },
            dates = dates
        )
    }

    // While creation is loading, an empty lightPeach Surface is emitted after the column.
    if(createState.value.isLoading) {
        Surface(color = lightPeach) {
        }
    }
}


/**
 * Draws only an empty lightPeach surface.
 */
@Composable
private fun DateTimeLayoutPreview() {
    Surface(
        color = lightPeach
    ) {
    }

}

/**
 * Shows two label/value rows, "Day" with the given date and "Time" with the given time. Each row
 * pushes its label left and its value right, and the value is set semi-bold.
 */
@Composable
fun DateTimeLayout(modifier: Modifier = Modifier, date: String, time: String) {

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    )
    {
        // Three dividers in all: above, between and below the two rows.
        Divider()
        //Row 1:
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        )
        {
            Text(
                text = "Day",
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 14.sp
            )
            Text(
                text = date,
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.sp
            )
        }

        Divider()
        //Row 2:
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        )
        {
            Text(
                text = "Time",
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 14.sp
            )
            Text(
                text = time,
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.sp
            )
        }
        Divider()
    }

}


/**
 * Draws nothing when showDialog is false. Otherwise it hosts SetDeadlineDialogScreen in a Dialog
 * and forwards every date, hour, minute and am/pm change to the caller as it happens. Both
 * buttons, "Next" and "Cancel", only close the dialog, so Cancel does not undo choices already
 * forwarded. The dropdown and error flags are remembered inside the if block, so they reset each
 * time the dialog closes and reopens.
 */
@Composable
fun ShowDialog(
    modifier: Modifier = Modifier,
    showDialog: Boolean,
    updateDialogVisibility: (Boolean) -> Unit,
    onDateIndexSelected: (Int) -> Unit,
    positionHour: Int,
    positionMinute: Int,
    positionAmPm: Int,
    selectedDateIndex: Int,
    onHourValueChange: (Int) -> Unit,
    onMinuteValueChange: (Int) -> Unit,
    onAmPmValueChange: (Int) -> Unit,
    dates: List<String>
) {

    if(showDialog) {
        val dateMenuExpanded = remember { mutableStateOf(false) }
        val showErrorDialog = remember { mutableStateOf(false) }
        // Tapping outside or pressing back asks the caller to hide the dialog.
        Dialog(onDismissRequest = {
            updateDialogVisibility(false)
        }) {
            // The dropdown opens through updateMenuState and closes either on dismiss or after a
            // date is picked, so the menu never stays open after a choice.
            SetDeadlineDialogScreen(
                modifier = modifier.wrapContentSize(Alignment.Center),
                dateMenuItem = dates,
                menuExpandedState = dateMenuExpanded.value,
                selectedIndex = selectedDateIndex,
                updateMenuState = { dateMenuExpanded.value = true },
                onDismissDropdown = { dateMenuExpanded.value = false },
                onDateMenuItemClick = { index ->
                    onDateIndexSelected(index)
                    dateMenuExpanded.value = false
                                    },
                hoursArray = QuestionBankConstants.hoursArray,
                minuteArray = QuestionBankConstants.minuteArray,
                amPmArray = QuestionBankConstants.amPmArray,
                positionHour = positionHour,
                positionMinutes = positionMinute,
                positionAmPm = positionAmPm,
                onHourValueChange = { onHourValueChange(it) },
                onMinuteValueChange = { onMinuteValueChange(it) },
                onAmPmValueChange = { onAmPmValueChange(it)},
                positiveButtonText = "Next",
                onClickPositive = { updateDialogVisibility(false) },
                negativeButtonText = "Cancel",
                onCLickNegative = { updateDialogVisibility(false) },
                showError = { showErrorDialog.value = true }
            )
        }

        // The error pop-up is raised through showError and cleared by either its button or a
        // dismiss request.
        if (showErrorDialog.value) {
            ErrorDialog(
                modifier = Modifier.fillMaxWidth(),
                message = "Sorry! \n Can't select deadline which has already passed. \n Please choose different deadline!",
                actionButton = {
                    Button(
                        onClick = { showErrorDialog.value = false }
                    ) {}
                },
                onDismissRequest = { showErrorDialog.value = false }
            )
        }
    }

}


/**
 * Shows an optional bold caption, then a white, rounded, elevated card holding a TextField. The
 * field shows only the value passed in, so the caller must feed the text from onValueChanged back
 * as value or typing is lost. The IME action is set both on the keyboard options and on the
 * handler built from the keyboard controller and focus manager.
 */
@ExperimentalComposeUiApi
@Composable
fun CustomTextField(
    text: String,
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    minCardHeight: Dp = Dp.Unspecified,
    textPaddingBottom: Dp = 0.dp,
    imeAction: ImeAction = ImeAction.Done
) {

    // Both are read from composition locals here and passed into the keyboard action handler
    // below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        // A blank caption removes the caption and its 4dp spacer, so the card starts at the top.
        if(text.isNotBlank()) {
            Text(
                text = text,
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )

            Spacer(modifier = Modifier.height(4.dp))
        }

        val cardShape = RoundedCornerShape(8.dp)

        // The default Unspecified minimum adds no minimum height, and the Unspecified maximum
        // never caps it, so the card grows with the text.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minCardHeight, max = Dp.Unspecified),
            shape = cardShape,
            elevation = 8.dp
        ) {

            // Transparent indicator colors hide the underline when focused, unfocused and
            // disabled; the card outline is the only border.
            val textFieldColors = TextFieldDefaults.textFieldColors(
                textColor = darkGrey,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )

            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            )

            // onAny sends every IME action, not only Done, to the handler, together with the
            // configured imeAction.
            val keyboardActions = KeyboardActions(onAny = CustomTextFieldDoneKeyboardActions(imeAction, keyboardController, localFocusManager))

            val shape = RoundedCornerShape(8.dp)

            val textStyle = TextStyle(
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 14.sp
            )


            // singleLine is false but maxLines defaults to 1, so callers must raise maxLines to
            // get more than one visible line.
            TextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = textPaddingBottom),
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = false,
                maxLines = maxLines,
                shape = shape,
                colors = textFieldColors
            )
        }
    }
}

/**
 * Draws an empty padded lightPeach surface.
 */
@Composable
private fun CustomTextFieldPreview() {
    Surface(
        color = lightPeach,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = lightPeach)
            .padding(20.dp)
    ) {
    }

}
