/*
 * Shows a horizontally scrolling row of question cards, one per entry in the list, drawn over a
 * white backdrop. The row measures itself after layout and writes its pixel size into shared
 * state. The backdrop reads that state, converts it to dp and adds 60px of height, so it follows
 * the row one frame behind each size change. Each card's content reports are forwarded to the
 * caller, and a blank id falls back to the question's own id.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

@Composable
fun QuestionsRow(
    modifier: Modifier = Modifier,
    list: List<DifficultQuestionInfo>,
    addContentReport: (String) -> Unit
) {
    // Held in pixels. It starts at Size.Zero, so on the first frame the backdrop is 0 wide and
    // 60px tall until the row has been measured.
    var size by remember { mutableStateOf(Size.Zero) }

    // Centre alignment places the row in the middle of the taller backdrop. This leaves 30px of
    // white above and below it, for example a 900px row over a 960px backdrop.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // White backdrop sized from the measured row (60px taller)
        Box(
            modifier = Modifier
                .size(
                    with(LocalDensity.current) { size.width.toDp() },
                    with(LocalDensity.current) { (size.height + 60f).toDp() }
                )
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .background(Color.White)
        )

        // Writing the size here triggers recomposition of the backdrop after layout, not during
        // it.
        LazyRow(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    size = coordinates.size.toSize()
                }
                .fillMaxWidth(),

            ) {
            item {

            }
            // Items are built by index. With an empty list the row has no height, so the backdrop
            // is only the 60px strip.
            items(list.size) { index ->
                val data = list[index]
                // 8dp on each side gives a 16dp gap between neighbouring 328dp cards.
                Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp), contentAlignment = Alignment.Center) {
                    // The unnamed booleans and lambdas are matched to QuestionCard's parameters by
                    // position, so reordering that signature changes what they mean.
                    // questionNumber is one-based, so a questionIndex of 0 shows as 1.
                    QuestionCard(
                        modifier = Modifier.width(328.dp),
                        false,
                        false,
                        questionNumber = data.questionIndex + 1,
                        flowType = data.questionData.questionType,
                        selectedQuestionType = data.selectedType,
                        marks = data.questionData.marks,
                        tags = data.questionData.tags,
                        questionFormant = data.questionData.questionFormat,
                        questionType = data.questionData.questionType,
                        questionText = data.questionData.text,
                        {},
                        options = data.questionData.options,
                        solution = data.questionData.solution,
                        solutionVideo = data.questionData.solutionVideo,
                        {},
                        {},
                        true,
                        false,
                        true,
                        difficulty = data.questionData.difficulty,
                        false,
                        false,
                        correctOption = data.questionData.correctOption,
                        false,
                        subQuestions = data.questionData.subQuestions,
                        false,
                        cardElevation = 8.dp,
                        addContentReport = { contentId ->
                            if (contentId.isBlank()) {
                                // A blank id, whether empty or only whitespace, is reported under
                                // this question's id.
                                addContentReport(data.questionId)
                            } else {
                                // A non-blank id from the card is passed through unchanged.
                                addContentReport(contentId)
                            }
                        },
                    )
                }
            }
            item {

            }
        }
    }
}
