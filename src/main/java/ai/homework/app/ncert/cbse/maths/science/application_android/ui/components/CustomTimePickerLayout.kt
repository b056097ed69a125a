/*
 * Draws a three-column time picker for hours, minutes and AM/PM over a gray band, with each column
 * a NumberPickerLayout built from a list of labels. The caller owns all selection state: it passes
 * zero-based positions in, and each column's change callback hands the picker's reported int
 * straight back out. Only the hour column wraps around; the minute and AM/PM columns stop at their
 * ends.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Keeps no state of its own, so a scroll persists only if the caller writes the callback value
 * back into the matching position parameter.
 */
@Composable
fun CustomTimePickerLayout(
    modifier: Modifier = Modifier,
    hoursArray: List<String>,
    minuteArray: List<String>,
    amPmArray: List<String>,
    positionHour: Int,
    positionMinutes: Int,
    positionAmPm: Int,
    onHourValueChange: (Int) -> Unit,
    onMinuteValueChange: (Int) -> Unit,
    onAmPmValueChange: (Int) -> Unit,

    ) {


    // The outer Box lets the gray band and the picker row overlap, both centered in the same
    // space.
    Box(modifier.fillMaxWidth()) {

        // Declared before the Row, so it is drawn behind the pickers: a band at least 70dp tall,
        // centered vertically on the 200dp-tall columns.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 70.dp)
                .background(colorResource(id = R.color.gray_f4f4f4))
                .align(Alignment.Center)
        )
        // All three columns use weight 3f, so each gets an equal third of the row's width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Positions arrive zero-based and are passed on as one-based, so positionHour 0
            // becomes value 1. The callback does not subtract 1 from what it receives.
            NumberPickerLayout(
                modifier = Modifier
                    .padding(2.dp)
                    .weight(3f)
                    .size(width = 100.dp, height = 200.dp),
                onValueChanged = { onHourValueChange(it) },
                listOfNumbers = hoursArray,
                value = (positionHour + 1),
                update = {},
                isFadingEdgeEnabled = true,
                isScrollerEnabled = true,
                wrapSelectorWheel = true
            )
            // Same one-based shift as the hour column, but wrapSelectorWheel is false.
            NumberPickerLayout(
                modifier = Modifier
                    .padding(2.dp)
                    .weight(3f)
                    .size(width = 100.dp, height = 200.dp),
                onValueChanged = { onMinuteValueChange(it) },
                listOfNumbers = minuteArray,
                value = (positionMinutes + 1),
                update = {},
                isFadingEdgeEnabled = true,
                isScrollerEnabled = true,
                wrapSelectorWheel = false
            )
            // AM/PM follows the minute column's setup and also uses value positionAmPm + 1.
            NumberPickerLayout(
                modifier = Modifier
                    .padding(2.dp)
                    .weight(3f)
                    .size(width = 100.dp, height = 200.dp),
                onValueChanged = { onAmPmValueChange(it) },
                listOfNumbers = amPmArray,
                value = (positionAmPm + 1),
                update = {},
                isFadingEdgeEnabled = true,
                isScrollerEnabled = true,
                wrapSelectorWheel = false
            )
        }
    }
}
