/*
 * Renders a list of question cards that the user can reorder by long-pressing and dragging, backed
 * by a drag-and-drop list state that is given onMove and tracks the dragged index and its
 * displacement. Drag gestures on the whole LazyColumn feed that state. While the dragged card is
 * held past the visible edge, a coroutine scrolls the list. Each card's selection and type come
 * from the selected-questions map, and its buttons call the view model or navigate. An entry whose
 * questionId is "dummy" shows a NoteCard instead of a question.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.drag_and_drop.rememberDragDropListState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vibration.Vibrations

import android.content.Context

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController

import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Draws nothing when questions is empty. In onDragEnd, questions is indexed by the dragged item's
 * position, so the list must match the items the LazyColumn shows.
 */
@Composable
fun DragAndDropQuestionList(
    modifier: Modifier = Modifier,
    questions: MutableList<Question>,
    onMove: (Int, Int) -> Unit,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
    questionsMap: HashMap<String, Question?>?,
    showDetails: Boolean = true,
    showQuestionType: Boolean,
    showQuestionMarks: Boolean,
    showQuestionNumber: Boolean,
    showOptions: Boolean = false,
    showSubTopicOptions: Boolean = false,
    showSubQuestions: Boolean = false,
    showCorrectOption: Boolean = true,
    showQuestionDifficulty: Boolean,
    context: Context,
) {
    // Scope tied to this composition, so overscroll jobs launched from the gesture handler are
    // cancelled when the list leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // Holds the running overscroll job so a second scroll is not started while one is active, and
    // so it can be cancelled once the dragged item is back inside the list.
    val overScrollJob = remember { mutableStateOf<Job?>(null) }
    // Owns the LazyListState used by the LazyColumn below, so drag offsets and scroll position
    // refer to the same list.
    val dragDropListState = rememberDragDropListState(onMove = onMove)
    // One set of card visuals is shared by every item. Each item overwrites these values just
    // before building its own card, so each card reads the values it set for itself.
    val cardElevation = remember { mutableStateOf(16.dp) }
    val cardScale = remember { mutableStateOf(1.0f) }
    val cardShadow = remember { mutableStateOf(0.dp) }

    // Start index of the current drag. It is written in onDragStart and read in onDragEnd, and it
    // stays 0 when the drag starts on index 0 or outside the list.
    var initPos = 0
    // The pointerInput(Unit) block is never restarted, so the list size is read through updated
    // state to see the current count instead of the count at first composition.
    val questionSize = rememberUpdatedState(questions.size)

    if (questions.isNotEmpty()) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The long press must finish before drags begin, so normal scrolling still
                    // works. onDragEnd reports the move using initPos and the end index, which
                    // falls back to 0 when there is none, and then clears the drag state.
                    // onDragCancel only clears the drag state.
                    detectDragGesturesAfterLongPress(
                        onDrag = { change, offset ->
                            change.consumeAllChanges()
                            dragDropListState.onDrag(offset, questionSize.value)
                            if (overScrollJob.value?.isActive == true)
                                return@detectDragGesturesAfterLongPress
                            // Keep scrolling while the dragged item is held past the list edge
                            dragDropListState
                                .checkForOverScroll()
                                .takeIf { it != 0f }
                                ?.let {
                                    // A non-zero overscroll, for example 12f, launches one
                                    // scrollBy(12f). Later drag events are skipped by the isActive
                                    // check until that scroll finishes, and the next event past
                                    // the edge launches another.
                                    overScrollJob.value = coroutineScope.launch {
                                        dragDropListState.lazyListState.scrollBy(it)
                                    }
                                } ?: run {
                                // A zero overscroll means the item is inside the list again, so
                                // any pending scroll is stopped.
                                overScrollJob.value?.cancel()
                            }
                        },
                        onDragStart = { offset ->
                            dragDropListState.onDragStart(offset)
                            if ((dragDropListState.currentIndexOfDraggedItem in 1 until questionSize.value)) {
                                // Only drags that start on index 1 up to size minus 1 vibrate and
                                // record a start index. With 5 questions, indices 1 to 4 qualify,
                                // while index 0 or no item does not.
                                Vibrations.oneShotVibration(context, 200, 100)
                                initPos = dragDropListState.currentIndexOfDraggedItem ?: 0
                            }
                        },
                        onDragEnd = {
                            val endPos = dragDropListState.currentIndexOfDraggedItem ?: 0
                            questionBankViewModel.trackDragAndDrop(
                                questions[endPos].questionId,
                                initPos,
                                endPos,
                                questions[endPos].questionType
                            )
                            dragDropListState.onDragInterrupted()
                        },
                        onDragCancel = { dragDropListState.onDragInterrupted() })
                },
            state = dragDropListState.lazyListState
        ) {
            // Keying by questionId lets Compose keep each item's state while items move;
            // LazyColumn requires these keys to be unique.
            itemsIndexed(
                items = questions,
                key = { _, item ->
                    item.questionId
                }

            ) { index, item ->


                if (item.questionId != "dummy") {
                    // Selection is looked up in the selected-questions map, so a card shows as
                    // selected only when the map holds its id.
                    val isSelected = QuestionBankConstants.checkIfQuestionIsSelected(
                        questionsMap = questionsMap,
                        questionId = item.questionId
                    )

                    // The type shown on the card depends on the question, whether it is selected,
                    // and the map of selected questions.
                    val questionType = QuestionBankConstants.getQuestionType(
                        question = item,
                        isSelected = isSelected,
                        selectedQuestionMap = questionsMap
                    )

                    val modifierElements = Modifier
                        .composed {
                            // The displacement applies only to the item currently being dragged;
                            // every other item gets null and is drawn at offset 0.
                            val offsetOrNull = dragDropListState.elementDisplacement.takeIf {
                                index == dragDropListState.currentIndexOfDraggedItem
                            }
                            Modifier.graphicsLayer {
                                // Moving the item in the graphics layer shifts only where it is
                                // drawn, so the list layout stays the same while the finger moves.
                                translationY = offsetOrNull ?: 0f
                            }
                        }
                        .wrapContentSize()

                    // The dragged item gets zIndex 1 so it is drawn above the neighbours it passes
                    // over.
                    Column(
                        modifier = modifierElements
                        .zIndex(if (dragDropListState.currentIndexOfDraggedItem == index) 1f else 0f)
                    ) {
                        // The card being dragged is enlarged to scale 1.06, with a 32dp shadow and
                        // 17dp elevation. Every other card is reset to 1.0, 0dp and 16dp.
                        if (dragDropListState.currentIndexOfDraggedItem != index) {
                            cardElevation.value = 16.dp
                            cardScale.value = 1.0f
                            cardShadow.value = 0.dp
                        } else {
                            cardElevation.value = 17.dp
                            cardScale.value = 1.06f
                            cardShadow.value = 32.dp
                        }

                        // questionNumber is the item's current index in the list, so numbers
                        // change as soon as items are reordered; the "dummy" entries also take up
                        // indices.
                        QuestionCard(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .scale(cardScale.value)
                                .shadow(
                                    cardShadow.value,
                                    RoundedCornerShape(8.dp)
                                ),

                            flowType = questionBankViewModel.flowType,
                            isQuestionSelected = isSelected,
                            showDetails = showDetails,
                            questionNumber = index,

                            selectedQuestionType = questionType,

                            marks = item.marks,
                            tags = item.tags,
                            questionFormant = item.questionFormat,
                            questionType = item.questionType,
                            questionText = item.text,
                            showQuestionDetails = {
                                questionBankViewModel.showQuestionDetails(item)
                                navHostController.navigate(
                                    QuestionBankScreens.QuestionDetailsScreen.withArgs(
                                        item.questionId,
                                        item.chapterId
                                    )
                                )
                            },

                            options = item.options,
                            solution = item.solution,
                            solutionVideo = item.solutionVideo,

                            onButtonClick = {
                                if (isSelected)
                                    questionBankViewModel.removeQuestionIfExist(item)
                                else
                                    questionBankViewModel.addOrUpdateQuestion(item)
                            },
                            onOptionSelected = { type ->
                                questionBankViewModel.updateSelectedQuestionType(
                                    item.questionId,
                                    type
                                )
                            },
                            showQuestionNumber = showQuestionNumber,
                            showQuestionType = showQuestionType,
                            showQuestionMarks = showQuestionMarks,
                            difficulty = item.difficulty,
                            showQuestionDifficulty = showQuestionDifficulty,
                            showOptions = showOptions,
                            correctOption = item.correctOption,
                            showSubQuestions = showSubQuestions,
                            subQuestions = item.subQuestions,
                            showSubTopicOptions = showSubTopicOptions,
                            cardElevation = cardElevation.value,
                            showCorrectOption = showCorrectOption,
                            addContentReport = { questionId ->
                                when {
                                    // A blank id from the card means the report is about this
                                    // question itself, so the item's own id is reported instead.
                                    questionId.isBlank() -> {
                                        questionBankViewModel.addContentReport(item.questionId)
                                    }
                                    else -> {
                                        // A non-blank id, which may belong to a sub-question, is
                                        // reported as given.
                                        questionBankViewModel.addContentReport(questionId)
                                    }
                                }
                            }
                        )
                    }

                    // Gap after every question card. It sits outside the Column, so it does not
                    // move or scale with a dragged card.
                    Spacer(modifier = Modifier.height(20.dp))

                } else {
                    Spacer(modifier = Modifier.height(20.dp))
                    // A "dummy" entry shows a note between two gaps and gets none of the drag
                    // visuals or card actions.
                    NoteCard()
                    Spacer(modifier = Modifier.height(20.dp))
                }

            }

            // Extra space after the last item so the final card can be scrolled clear of the
            // bottom edge.
            item {
                Spacer(modifier = Modifier.height(100.dp))
            }

        }
    }
}
