/*
 * Shows a card where the user picks an hour, a minute and an AM/PM entry from lists the caller
 * supplies. The three chosen list indexes are kept in local state and updated by the picker
 * layout's callbacks. Nothing goes back to the caller until Save. Save joins the three entries
 * into one time string and checks it with validateInputs. Only if the check passes does it report
 * the three indexes, then the string, and then dismiss; Cancel just dismisses.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each previousPosition argument must be a valid index into its list, because Save reads the lists
 * at these indexes directly and would throw if one were out of range.
 */
@Composable
fun CustomTimePicker(
    modifier : Modifier = Modifier,
    hoursArray : List<String>,
    minutesArray : List<String>,
    amPmArray : List<String>,
    previousPositionHour : Int,
    previousPositionMinutes : Int,
    previousPositionAmPm : Int,
    onHourValueChange: (Int) -> Unit,
    onMinuteValueChange: (Int) -> Unit,
    onAmPmValueChange: (Int) -> Unit,
    onDismiss : () -> Unit,
    onSaveClicked : (String) -> Unit,
    validateInputs: (String) -> Boolean,
){
    // remember has no keys, so the previous positions are read only on first composition; later
    // changes to those arguments do not reset what the user has picked.
    val positionHour = remember{ mutableStateOf(previousPositionHour) }
    val positionMinute = remember{ mutableStateOf(previousPositionMinutes) }
    val positionAmPm = remember{ mutableStateOf(previousPositionAmPm) }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Set Time",
                color = DarkGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
            Spacer(modifier = Modifier.height(30.dp))

            // Reported positions are one ahead of the list index; out-of-range ones are ignored.
            CustomTimePickerLayout(
                hoursArray = hoursArray,
                minuteArray = minutesArray,
                amPmArray = amPmArray,
                positionHour = positionHour.value,
                positionMinutes = positionMinute.value,
                positionAmPm = positionAmPm.value,
                onHourValueChange = { position ->
                    val lastIndex = hoursArray.size - 1
                    when (position - 1) {
                        in 0..lastIndex -> {
                            // For example, with twelve hour entries a reported position of 3
                            // selects index 2, positions 1 to 12 are accepted, and 0 or 13 leave
                            // the selection as it was.
                            positionHour.value = position - 1
                        }
                    }
                },
                onMinuteValueChange = { position ->
                    val lastIndex = minutesArray.size - 1
                    when (position - 1) {
                        in 0..lastIndex -> {
                            // The check uses the minute list's own size, so the hour, minute and
                            // AM/PM lists may have different lengths.
                            positionMinute.value = position - 1
                        }
                    }
                },
                onAmPmValueChange = { position ->
                    val lastIndex = amPmArray.size - 1
                    when (position - 1) {
                        in 0..lastIndex -> {
                            positionAmPm.value = position - 1
                        }
                    }
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // "Save" sits in the negative slot, so onCLickNegative does the saving and
            // onClickPositive only dismisses.
            ActionButtonsLayout(
                negativeButtonTitle = "Save",
                positiveButtonTitle = "Cancel",
                onCLickNegative = {
                    val resultString = "${hoursArray[positionHour.value]}:${minutesArray[positionMinute.value]} ${amPmArray[positionAmPm.value]}"
                    if (validateInputs(resultString)){
                        // These callbacks run only after validation succeeds, so a rejected time
                        // leaves the caller's values untouched and the card stays open. The string
                        // is built as hour, colon, minute, space, AM/PM: entries "07", "30" and
                        // "PM" give "07:30 PM".
                        onHourValueChange(positionHour.value)
                        onMinuteValueChange(positionMinute.value)
                        onAmPmValueChange(positionAmPm.value)
                        onSaveClicked(resultString)
                        // Dismissal comes last, so the caller has received the indexes and the
                        // string before the card is closed.
                        onDismiss()
                    }
                },
                onClickPositive = {
                    onDismiss()
                }
            )
        }
    }

}
