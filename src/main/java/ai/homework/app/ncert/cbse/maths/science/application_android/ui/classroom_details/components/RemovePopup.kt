/*
 * Draws the sheet that confirms removing a student from a classroom and then shows each stage of
 * that request. Everything it shows comes from the view model's delete status. The composable
 * keeps no state of its own. It reads the selected student, classroom, name and status from the
 * view model, and on each recomposition it picks the heading or animation, the sub-heading and the
 * one action button from the current status. The buttons call back into the view model, either to
 * run the deletion again or to close the sheet and reset the status, and the new status then
 * redraws the sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassStudentState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lighterGrey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Each listed status maps to one fixed layout: a heading or animation, a sub-heading and one
 * button. A status outside the five listed ones shows none of these and an empty sub-heading.
 */
@Composable
fun RemoveStudentPopup(
    modifier: Modifier = Modifier,
    viewModel: ClassDetailsViewModel,
) {
    val context = LocalContext.current
    // remember keeps the State object the view model exposes at first composition, and the by
    // delegate reads its current value on every access. Changes to these values therefore
    // recompose the sheet. If the view model swapped in a new State object, this would keep
    // reading the old one.
    val studentId by remember {
        viewModel.selectedStudentId
    }
    val classroomId by remember {
        viewModel.selectedClassroomId
    }

    val studentName by remember {
        viewModel.selectedStudentName
    }

    val deleteStudentStatus by remember {
        viewModel.studentDeleteState
    }

    // Both animations are loaded once from the app's assets. The composition is null until loading
    // finishes, and LottieAnimation draws nothing for null, so the 120dp slot is blank at first.
    val successComposition by rememberLottieComposition(LottieCompositionSpec.Asset("success.json"))
    val failComposition by rememberLottieComposition(LottieCompositionSpec.Asset("close.json"))
    var subHeading = ""

    // The two statuses before the outcome share the same warning text, so the message does not
    // change while the request is running. For example, in DELETE_STUDENT_FAILED the student's
    // name is placed inside the error sentence.
    subHeading = when (deleteStudentStatus) {
        // The hard line break already uses both of the two allowed lines. A name long enough to
        // wrap the first line pushes the second line past the limit, and it is cut off with an
        // ellipsis.
        DeleteClassStudentState.DELETE_NOT_REQUESTED -> "$studentName will not be able\n to join this class again"
        DeleteClassStudentState.DELETE_STUDENT_IN_PROGRESS -> "$studentName will not be able\n to join this class again"
        DeleteClassStudentState.DELETE_STUDENT_SUCCESS -> "Successfully removed $studentName from this class"
        DeleteClassStudentState.DELETE_STUDENT_FAILED -> "There is was an error removing $studentName from this class"
        DeleteClassStudentState.DELETE_STUDENT_NETWORK_ERR -> "No internet available !!"
        else -> ""
    }

    // The sheet has a fixed height of 330dp. The caller's modifier is applied here and again to
    // the inner columns and the row, so any size or padding it carries affects each of those
    // layouts.
    Surface(
        modifier = modifier.height(330.dp),
        color = Color.White,
        elevation = 0.dp,
    ) {
        // SpaceBetween places the heading block at the top and the single action button at the
        // bottom of the 330dp sheet.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    )
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {

            // This block holds the close icon (or the gap that replaces it), the heading or
            // animation, and the sub-heading, stacked from the top.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // The close icon appears for the not-requested, in-progress and failed statuses.
                // After success or a network error, the sheet can only be left through its button.
                if (deleteStudentStatus != DeleteClassStudentState.DELETE_STUDENT_SUCCESS && deleteStudentStatus!= DeleteClassStudentState.DELETE_STUDENT_NETWORK_ERR) {
                    Row(
                        modifier = modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The close action hides the sheet and then resets the delete status. The
                        // Done and Back buttons run the same two calls in the same order, so a
                        // change to dismissal has to be made in all three places.
                        IconButton(
                            onClick = {
                                viewModel.toggleOpenBottomSheet(false, "", "")
                                viewModel.resetStudentDeleteStatus()
                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = null,
                            )
                        }
                    }
                } else {
                    // A 10dp gap takes the place of the icon row. That row is taller, so the
                    // content sits higher in these two states.
                    Spacer(modifier = Modifier.height(10.dp))
                }
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The heading area shows text before and during the request. On an outcome it
                    // shows a looping 120dp animation instead.
                    when (deleteStudentStatus) {
                        DeleteClassStudentState.DELETE_NOT_REQUESTED -> {
                            // The explicit line break fills both allowed lines. Any longer wording
                            // would be ellipsized.
                            Text(
                                text = "Are you sure you want\n to remove this student?",
                                modifier = Modifier.fillMaxWidth(),
                                color = darkGrey,
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 28.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                        DeleteClassStudentState.DELETE_STUDENT_IN_PROGRESS -> {
                            // This is the same heading as in the not-requested state, so starting
                            // the request changes only the button.
                            Text(
                                text = "Are you sure you want\n to remove this student?",
                                modifier = Modifier.fillMaxWidth(),
                                color = darkGrey,
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 28.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                        DeleteClassStudentState.DELETE_STUDENT_SUCCESS -> {
                            LottieAnimation(
                                composition = successComposition,
                                modifier = Modifier
                                    .size(120.dp),
                                iterations = LottieConstants.IterateForever,
                            )
                        }
                        // Failure and a network error both use the close animation. Only their
                        // sub-heading and button tell them apart.
                        DeleteClassStudentState.DELETE_STUDENT_FAILED -> {
                            LottieAnimation(
                                composition = failComposition,
                                modifier = Modifier
                                    .size(120.dp),
                                iterations = LottieConstants.IterateForever,
                            )
                        }
                        DeleteClassStudentState.DELETE_STUDENT_NETWORK_ERR -> {
                            LottieAnimation(
                                composition = failComposition,
                                modifier = Modifier
                                    .size(120.dp),
                                iterations = LottieConstants.IterateForever,
                            )
                        }
                        else -> Unit
                    }

                    // A small fixed gap separates the heading or animation from the sub-heading in
                    // every status.
                    Spacer(modifier = Modifier.height(5.dp))

                    // The sub-heading is chosen above by status. It is limited to two lines, and
                    // the cut-off part ends in an ellipsis.
                    Text(
                        text = subHeading,
                        modifier = Modifier.fillMaxWidth(),
                        color = darkGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }


            // Button
            when (deleteStudentStatus) {
                // Remove sends the student and classroom ids read from the view model back to it,
                // along with the context.
                DeleteClassStudentState.DELETE_NOT_REQUESTED -> {
                    Button(
                        onClick = {
                            viewModel.deleteStudentFromClass(
                                studentId,
                                classroomId,
                                context
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(8.dp)))
                            .height(55.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 8.dp, disabledElevation = 8.dp),
                        colors = ButtonDefaults.buttonColors(eggplant, Color.White),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = "Remove")
                    }
                }
                DeleteClassStudentState.DELETE_STUDENT_IN_PROGRESS -> {
                    // The handler is empty but the button stays enabled, so taps during the
                    // request are ignored. The grey colour and the spinner are the only signs that
                    // it is inactive.
                    Button(
                        onClick = { },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(8.dp)))
                            .height(55.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 8.dp, disabledElevation = 8.dp),
                        colors = ButtonDefaults.buttonColors(lighterGrey, Color.White),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The spinner is white on the grey button and sized 25dp so it fits
                            // inside the 55dp button.
                            CircularProgressIndicator(
                                strokeWidth = 2.dp,
                                color = Color.White,
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp)
                            )

                            Spacer(modifier = Modifier.width(20.dp))

                            Text(text = "Please wait ...")
                        }

                    }
                }
                DeleteClassStudentState.DELETE_STUDENT_SUCCESS -> {
                    // Done dismisses the sheet the same way as the close icon, which is hidden in
                    // this status.
                    Button(
                        onClick = {
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            viewModel.resetStudentDeleteStatus()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(8.dp)))
                            .height(55.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 8.dp, disabledElevation = 8.dp),
                        colors = ButtonDefaults.buttonColors(eggplant, Color.White),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = "Done")
                    }
                }
                DeleteClassStudentState.DELETE_STUDENT_FAILED -> {
                    // Retry repeats the same delete call with the same ids, so the student shown
                    // stays the one selected when the sheet opened.
                    Button(
                        onClick = {
                            viewModel.deleteStudentFromClass(
                                studentId,
                                classroomId,
                                context
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(8.dp)))
                            .height(55.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 8.dp, disabledElevation = 8.dp),
                        colors = ButtonDefaults.buttonColors(eggplant, Color.White),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = "Retry")
                    }
                }
                DeleteClassStudentState.DELETE_STUDENT_NETWORK_ERR -> {
                    // Back is the only way out after a network error, because the close icon is
                    // hidden here too. It runs the same close-then-reset pair as Done.
                    Button(
                        onClick = {
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            viewModel.resetStudentDeleteStatus()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(8.dp)))
                            .height(55.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 8.dp, disabledElevation = 8.dp),
                        colors = ButtonDefaults.buttonColors(eggplant, Color.White),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(text = "Back")
                    }
                }
                else -> Unit
            }
        }
    }
}
