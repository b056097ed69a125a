/*
 * Shows one student's worksheet submission, read from the submission state in
 * GradeSubjectViewModel, as a scrolling list with a header above worksheet cards laid out two to a
 * row. Nothing is drawn while that state's value is null. The header shows the name, submission
 * time, duration, attempted count and correct MCQ count exactly as the response supplies them.
 * Worksheets are split into full pairs by windowed, and a final item draws the odd one out, if
 * there is one. Tapping a card looks its worksheet up again in the current state and passes its
 * version id and the student homework id to onContentClick.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionWorksheet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.toExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.onExploreBackPress
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * Composable entry point. The context is used only by the back handler, while the view model
 * supplies the data and is also handed to onContentClick.
 */
@Composable
fun WorksheetStudentSubmissionScreen(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context
) {

    // Read here when composing and again inside each click handler, so a tap acts on whatever
    // value the state holds at that moment, not on the response captured for drawing.
    val activeSubmissionState = gradeSubjectViewModel.activeSubmissionState
    // Worksheets waiting to be rendered as a pair of cards in one row
    var cardsInARow = listOf<WorksheetTeacherSubmissionWorksheet>()

    // Screen width in dp from the current configuration, passed unchanged to every renderContent
    // call.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // With no response yet (value null) the whole body is skipped, so the back button does not
    // appear either.
    activeSubmissionState.value?.let { response ->

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(lightPeach),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                // weight(1f) gives the list whatever height the Column has left, so the list
                // scrolls inside the screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // All header content sits in this first item, so it scrolls away together with
                    // the cards.
                    item {
                        // A back press first logs the event through the view model and only then
                        // navigates with onExploreBackPress.
                        ScreenHeader(
                            screenHeading = response.studentName,
                            onBackClick = {
                                gradeSubjectViewModel.trackBackButtonPressed(
                                    "worksheet",
                                    "Worksheet Student Submission"
                                )
                                onExploreBackPress(navHostController, context)
                            },
                            paddingStart = 22.dp,
                            minHeight = 80.dp
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // submittedAt, duration and the two counts below are passed straight in as
                        // text, so any wording or formatting comes from the response itself.
                        Text(
                            text = response.submittedAt,
                            color = (darkGrey),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 19.sp,
                            modifier = Modifier.padding(horizontal = 22.dp)
                        )
                        Divider(
                            modifier = modifier.padding(
                                horizontal = 22.dp,
                                vertical = 10.dp
                            ),
                            color = Color.Black.copy(alpha = 0.1f),
                            thickness = 1.dp
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = response.duration,
                            color = (darkGrey),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 19.sp,
                            modifier = Modifier.padding(horizontal = 22.dp)
                        )
                        // SpaceBetween puts the attempted count at the left and the correct count
                        // at the right, inside 22 dp side padding.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 22.dp,
                                    vertical = 24.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = response.totalAttempted,
                                color = (darkGrey),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                lineHeight = 19.sp,
                            )
                            Text(
                                text = response.totalMcqCorrect,
                                color = (darkGrey),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                lineHeight = 19.sp,
                            )
                        }
                    }

                    // windowed(2, 2) steps two at a time and by default drops a short final
                    // window, so every pair here holds exactly two worksheets. Five worksheets
                    // give (A,B) and (C,D), leaving E to the item below.
                    response.worksheets.windowed(2, 2).forEach { pair ->
                        item {
                            // Each item loads its own pair of worksheets into the buffer and shows
                            // them side by side. With worksheets A, B and C, the one item shows A
                            // and B and clears, and C is left for the trailing item.
                            cardsInARow = pair
                            // Since only full windows reach here, the size is 2 and 2 % 2 == 0
                            // holds for every pair.
                            if (cardsInARow.size % 2 == 0) {
                                // Both worksheets are mapped to cards before drawing, and the
                                // lambda receives whichever card was tapped.
                                renderContent(
                                    cardsInARow.map { it.toExploreSectionAccordionChildCard() },
                                    screenWidth = screenWidth,
                                ) { card ->
                                    val clickedWorksheet =
                                        activeSubmissionState.value!!.worksheets.firstOrNull { it.id == card.id }
                                    // firstOrNull matches on id, so a null version id is passed on
                                    // when the current state no longer holds a worksheet with the
                                    // card's id.
                                    onContentClick(
                                        clickedWorksheet?.versionId,
                                        activeSubmissionState.value!!.studentHomeworkId,
                                        card,
                                        gradeSubjectViewModel,
                                        navHostController
                                    )
                                }
                                // Clearing after a pair leaves the buffer empty for whichever item
                                // is composed next.
                                cardsInARow = listOf()
                            }
                        }
                    }

                    // Renders a leftover single card when the count is odd
                    item {
                        // After an even number of worksheets the buffer is empty and this item
                        // draws nothing. After an odd number it holds only the last worksheet,
                        // which is shown alone.
                        cardsInARow = response.worksheets.takeLast(response.worksheets.size % 2)
                        // takeLast(size % 2) takes either none or one worksheet. Four worksheets
                        // give takeLast(0), an empty list, and an empty response also gives 0 % 2
                        // = 0. A single worksheet gives takeLast(1), that worksheet, even though
                        // windowed produced no pair for it.
                        if (cardsInARow.isNotEmpty()) {
                            // Uses the same card mapping and tap lookup as the paired rows, but
                            // with a list holding a single card.
                            renderContent(
                                cardsInARow.map { it.toExploreSectionAccordionChildCard() },
                                screenWidth = screenWidth,
                            ) { card ->
                                val clickedWorksheet =
                                    activeSubmissionState.value!!.worksheets.firstOrNull { it.id == card.id }
                                // As with the pairs, the version id is null if no worksheet in the
                                // current state has this card's id.
                                onContentClick(
                                    clickedWorksheet?.versionId,
                                    activeSubmissionState.value!!.studentHomeworkId,
                                    card,
                                    gradeSubjectViewModel,
                                    navHostController
                                )
                            }
                            // Empties the buffer once the lone card is drawn, the same reset done
                            // after each pair.
                            cardsInARow = listOf()
                        }
                    }
                }
            }
        }
    }
}
