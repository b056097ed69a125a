/*
 * Renders a white rounded dialog for picking a deadline date from a dropdown and a time from hour,
 * minute and AM/PM pickers, and reports the choice to the caller only after it passes a time
 * check. The date index and the three time indices live in local Compose state seeded from the
 * incoming positions, so moving a picker changes only this state until the user confirms. The
 * caller owns the dropdown's open or closed state: updateMenuState flips it and onDismissDropdown
 * closes it. On the positive button the chosen values become a 24-hour hour and a minute, which
 * are passed to QuestionBankConstants.validateTime. Success forwards every index and then calls
 * onClickPositive; failure calls showError.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws the deadline dialog. The menu callbacks fire as the user opens and closes the dropdown,
 * while the index callbacks fire only on a confirmed, valid choice.
 */
@Composable
fun SetDeadlineDialogScreen(
    modifier: Modifier,
    dateMenuItem: List<String>,
    menuExpandedState: Boolean,
    selectedIndex: Int,
    updateMenuState: () -> Unit,
    onDismissDropdown: () -> Unit,
    onDateMenuItemClick: (index: Int) -> Unit,
    hoursArray: List<String>,
    minuteArray: List<String>,
    amPmArray: List<String>,
    positionHour: Int,
    positionMinutes: Int,
    positionAmPm: Int,
    onHourValueChange: (index: Int) -> Unit,
    onMinuteValueChange: (index: Int) -> Unit,
    onAmPmValueChange: (index: Int) -> Unit,
    positiveButtonText: String,
    onClickPositive: () -> Unit,
    negativeButtonText: String,
    onCLickNegative: () -> Unit,
    showError: () -> Unit
) {
    // remember has no keys, so these hold the first positions passed in. Later changes to
    // positionHour, positionMinutes, positionAmPm or selectedIndex do not reset a dialog already
    // on screen.
    var selectedHourIndex by remember { mutableStateOf(positionHour) }
    var selectedMinuteIndex by remember { mutableStateOf(positionMinutes) }
    var selectedAmPmIndex by remember { mutableStateOf(positionAmPm) }
    var selectedDateIndex by remember { mutableStateOf(selectedIndex) }

    // The caller's modifier is applied to the inner Column, not to this outer Box. The Box always
    // fills the width, with 4 dp padding and an 8 dp rounded white background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Set Deadline",
                color = darkGrey,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = "Set Date",
                modifier = Modifier.align(Alignment.Start),
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Card(
                shape = RoundedCornerShape(CornerSize(8.dp)),
                elevation = 8.dp
            ) {
                // Picking an item stores its index locally and closes the menu.
                // onDateMenuItemClick is held back until the positive button confirms the whole
                // choice.
                ComposeDropDownMenu(
                    dateMenuItem,
                    menuExpandedState, selectedDateIndex,
                    updateMenuExpandStatus = { updateMenuState() },
                    onDismissMenuView = { onDismissDropdown() },
                    onMenuItemClick = {
                        selectedDateIndex = it
                        onDismissDropdown()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    )
            }
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = "Set Time",
                modifier = Modifier.align(Alignment.Start),
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )
            // The picker reports values shifted by one; only in-range indices are kept
            CustomTimePickerLayout(
                modifier = Modifier.fillMaxWidth(),
                hoursArray = hoursArray, minuteArray = minuteArray, amPmArray = amPmArray,
                positionHour = selectedHourIndex,
                positionMinutes = selectedMinuteIndex,
                positionAmPm = selectedAmPmIndex,
                onHourValueChange = { if (it - 1 in 0..hoursArray.lastIndex) selectedHourIndex = it - 1 },
                onMinuteValueChange = { if (it - 1 in 0..minuteArray.lastIndex) selectedMinuteIndex = it - 1 },
                onAmPmValueChange = { if (it - 1 in 0..amPmArray.lastIndex) selectedAmPmIndex = it - 1 }
            )
            Spacer(modifier = Modifier.height(50.dp))
            // The time indices are looked up in the QuestionBankConstants arrays and the date in
            // dateMenuItem, so each index must be in range for those lists. A PM hour is shifted
            // by 12, so "03" with "PM" becomes 15 before the check. The hour and minute strings
            // must parse as integers, or toInt throws NumberFormatException.
            ActionButtonsLayout(
                modifier = Modifier.fillMaxWidth(),
                positiveButtonTitle = positiveButtonText,
                negativeButtonTitle = negativeButtonText,
                onClickPositive = {
                    val amPmString = QuestionBankConstants.amPmArray[selectedAmPmIndex]
                    val hourString = QuestionBankConstants.hoursArray[selectedHourIndex]
                    val minuteString = QuestionBankConstants.minuteArray[selectedMinuteIndex]
                    val date = dateMenuItem[selectedDateIndex]
                    val hour = if (amPmString == "PM") {
                        (hourString.toInt() + 12).toString()
                    } else {
                        // An AM hour passes through unchanged, so "03" with "AM" is checked as 3.
                        hourString
                    }
                    if (QuestionBankConstants.validateTime(hour.toInt(), minuteString.toInt(), date)) {
                        // The four index callbacks run only after validateTime returns true, in
                        // the order date, hour, minute, AM/PM. The caller therefore holds the full
                        // selection before onClickPositive runs.
                        onDateMenuItemClick(selectedDateIndex)
                        onHourValueChange(selectedHourIndex)
                        onMinuteValueChange(selectedMinuteIndex)
                        onAmPmValueChange(selectedAmPmIndex)
                        onClickPositive()
                    } else {
                        // On failure no index callback fires, and the local selection stays as it
                        // was for another try.
                        showError()
                    }
                },
                onCLickNegative = { onCLickNegative() },
            )
        }
    }
}

/**
 * Preview-only sample of the dialog with the menu closed, the first date item selected and no-op
 * callbacks.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun SetDeadlineDialogPreview() {
    Surface {
        SetDeadlineDialogScreen(
            modifier = Modifier,
            dateMenuItem = listOf("Select Date", "01 Feb 2024", "02 Feb 2024", "03 Feb 2024"),
            menuExpandedState = false, selectedIndex = 0,
            updateMenuState = {

            }, onDismissDropdown = {

            }, onDateMenuItemClick = {

            },
            hoursArray = listOf("01", "02", "03"),
            minuteArray = listOf("00", "15", "30", "45", "59"),
            amPmArray = listOf("AM", "PM"), positionHour = 5,
            positionMinutes = 3,
            positionAmPm = 0, onHourValueChange = {

            }, onMinuteValueChange = {

            }, onAmPmValueChange = {

            },
            negativeButtonText = "Cancel", positiveButtonText = "Ok",
            onClickPositive = {
                
            }, onCLickNegative = {

            },
            showError = {

            }
        )
    }
}
