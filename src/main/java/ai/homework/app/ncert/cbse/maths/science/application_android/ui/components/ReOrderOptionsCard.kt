/*
 * Renders the answer review for a reorder question: the order the student chose and, where needed,
 * the correct order. Each is drawn as a bordered column of OptionCard rows. The status string
 * decides which blocks appear and their colours. "correct" can show only the student's order,
 * "incorrect" can show both, and "not_attempted" can show only the correct order. isShowSelected
 * turns on the coloured header strips that label each block, and both blocks map 1-based option
 * numbers from the Mcq onto its options list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Mcq
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeGreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeRed
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * status is matched against exact lowercase strings. A null, empty (the default) or unknown value
 * matches none of them, so only the student block can appear, grey-bordered and without a header.
 */
@Composable
fun ReOrderOptionsCard(
    modifier: Modifier = Modifier,
    isShowSelected: Boolean = false,
    studentName: String = "",
    mcq: Mcq? = null,
    status: String? = ""
) {

    val isCorrectStatus = (status == "correct")
    val isIncorrectStatus = (status == "incorrect")
    val isNotAttemptedStatus = (status == "not_attempted")
    // Holds exactly when the branch below sets a non-empty title, so the student block's header
    // strip never renders blank.
    val isResultStatus = isShowSelected && ((isCorrectStatus) || (isIncorrectStatus)  )
    // Gates the "Right answer" strip on the correct-order block. For "incorrect" with
    // isShowSelected false, that block still appears but has no header.
    val isGreenBg = isShowSelected  || ( isNotAttemptedStatus )

    // Border and header colour for the student block. For example, isShowSelected true with
    // "incorrect" gives SmokeRed, false with "correct" gives Eggplant, and true with an unknown
    // status leaves SmokeGrey.
    var optionBg: Color = SmokeGrey
    // Stays empty unless the student's result is known and selection display is on.
    var title = ""


    if (isShowSelected) {
        if (isCorrectStatus) {
            optionBg = SmokeGreen
            title = "$studentName’s answer (Right answer)"
        } else if(isIncorrectStatus) {
            optionBg = SmokeRed
            title = "$studentName’s answer (Wrong answer)"
        }
    } else {
        optionBg = if (isCorrectStatus) Eggplant else SmokeGrey
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The null check smart-casts mcq so the loop below reads selectedOrder directly. A
        // "not_attempted" status skips this block even when selectedOrder is present.
        if (mcq?.selectedOrder != null && !isNotAttemptedStatus) {

            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, optionBg, RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                if (isResultStatus) {

                    Row(
                        modifier = Modifier

                            .fillMaxWidth()
                            .background(optionBg),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .background(color = optionBg),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 18.sp,
                        )
                    }
                }


                Column(
                    modifier = modifier.padding(5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    mcq.selectedOrder.forEach { s ->

                        // Order entries are 1-based option numbers
                        var index = 0
                        // An entry that fails to parse, such as "a", leaves index at 0, so the
                        // first option is drawn. "3" gives index 2, the third option. Each entry
                        // must lie in 1..options.size for the lookup below.
                        try {
                            index = s.toInt().minus(1)
                        } catch (e: Exception) {

                        }

                        // Receives the zero-based index and the looked-up option text. The
                        // remaining flags are fixed to false in both blocks, so colouring comes
                        // only from the surrounding border and header.
                        OptionCard(
                            modifier,
                            false,
                            index,
                            mcq.options[index],
                            false,
                            false,
                            studentName
                        )

                        Spacer(
                            modifier = Modifier.height(8.dp)
                        )


                    }
                }
            }

        }




        // Shown for "incorrect" so both orders can be compared, and for "not_attempted", where it
        // is the only block. The 20dp spacer precedes it in both cases.
        if (mcq?.correctOrder != null && ((isIncorrectStatus) || (isNotAttemptedStatus))) {

            Spacer(
                modifier = Modifier.height(20.dp)
            )

            // The border is always SmokeGreen here, independent of optionBg, because this block
            // lists the correct order.
            Column(
                modifier = modifier

                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, SmokeGreen, RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                if (isGreenBg) {

                    Row(
                        modifier = Modifier.fillMaxWidth().background(color = SmokeGreen),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Right answer",
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .background(color = SmokeGreen),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 18.sp,
                        )
                    }
                }


                // Uses a fresh Modifier rather than the caller's, so only vertical padding applies
                // around the correct-order list.
                Column(
                    modifier = Modifier.padding(vertical = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    mcq.correctOrder.forEach { s ->

                        // Order entries are 1-based option numbers
                        var index = 0
                        // Parsed the same way as the student order, with the same fallback to the
                        // first option on a non-numeric entry.
                        try {
                            index = s.toInt().minus(1)
                        } catch (e: Exception) {

                        }

                        OptionCard(
                            modifier,
                            false,
                            index,
                            mcq.options[index],
                            false,
                            false,
                            studentName
                        )

                        // Spacing is 5dp here versus 8dp between the student's rows.
                        Spacer(
                            modifier = Modifier.height(5.dp)
                        )


                    }
                }
            }


        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Surface(modifier = Modifier) {
        // With every default, mcq is null, so neither block renders and the preview shows an empty
        // column.
        ReOrderOptionsCard()
    }
}
