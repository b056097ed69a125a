/*
 * Holds fixed composable content blocks, each built once as a val of this object. They are an
 * empty block, three identical "Cancel" labels, a white "Save" label for row-scoped slots, and a
 * column showing one date-time selection row. That row is filled with constant values and empty
 * callbacks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object QuizHomeworkDetailsScreenLambdas {
    /**
     * Empty content; invoking it emits nothing.
     */
    internal val `lambda_1`: @Composable () -> Unit =
        {
        }

    /**
     * The RowScope receiver lets this be passed where row-scoped content is expected, though the
     * scope is not used. No colour is given, so Material Text takes its colour from the
     * surrounding content colour.
     */
    internal val `lambda_2`: @Composable RowScope.() -> Unit =
        {
            Text(
                style =
                    TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.0.sp,
                        textAlign = TextAlign.Start,
                    ),
                text = "Cancel",
            )
        }

    /**
     * The clip to 16dp rounded corners comes before the padding, so the rounded shape covers the
     * padded area: 16dp left and right, 8dp top and bottom. The box sets no background of its own.
     */
    internal val `lambda_3`: @Composable RowScope.() -> Unit =
        {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The colour is fixed to white here, unlike the Cancel labels, which inherit
                // theirs. The 10sp size, weight 800 and 1.5sp letter spacing differ from the 12sp,
                // weight 500 Cancel style.
                Text(
                    text = "Save",
                    style =
                        TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(800),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            letterSpacing = 1.5.sp,
                        )
                )
            }
        }

    /**
     * Same text and style as lambda_2, held as a separate instance.
     */
    internal val `lambda_4`: @Composable RowScope.() -> Unit =
        {
            Text(
                style =
                    TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.0.sp,
                        textAlign = TextAlign.Start,
                    ),
                text = "Cancel",
            )
        }

    /**
     * Same text and style as lambda_2 and lambda_4, held as a separate instance.
     */
    internal val `lambda_5`: @Composable RowScope.() -> Unit =
        {
            Text(
                style =
                    TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.0.sp,
                        textAlign = TextAlign.Start,
                    ),
                text = "Cancel",
            )
        }

    /**
     * The column fills the width at a fixed 200dp height and centres its child vertically. The row
     * gets the dateText of every entry in QuestionBankConstants.listOfDates, with expanded false,
     * selectedIndex 0 and the fixed value "02:04 am". All three callbacks are empty, so selecting,
     * editing or opening the picker changes nothing shown.
     */
    internal val `lambda_6`: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                content = {
                    DateTimeSelectionRow(
                        list = QuestionBankConstants.listOfDates.map { it.dateText },
                        expanded = false,
                        selectedIndex = 0,
                        onDateTimeSelected = {
                        },
                        value = "02:04 am",
                        onDateTimeValueChange = {
                        },
                        onOpenDateTimePicker = {
                        },
                        title = "Date Time",
                    )
                },
            )
        }
}
