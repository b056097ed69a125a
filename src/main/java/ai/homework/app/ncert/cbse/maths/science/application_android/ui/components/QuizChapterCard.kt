/*
 * Draws one chapter of a quiz question bank as a card that expands and collapses, with dropdowns
 * for choosing how many questions to take from each marks or difficulty group. The caller owns the
 * expanded flag, the index of the open dropdown (showDropDownAt) and the map of selected counts;
 * the cards only read these and report changes through updateExpandedState and onMenuItemClick.
 * Selected counts are looked up in mapOfSelectedChapters with keys built by QuestionBankConstants,
 * either chapter-wide or per topic. The only local state is which subtopic card is open, and it
 * lives in QuizChapterCard.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.ChapterQuiz
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizMarksDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows a header row that calls onCardClick, and the chapter body only when showExpandedState is
 * true. chapterNumber is zero-based, so 0 is shown as "Chapter 1". The body is either one
 * QuizTopicCard per subtopic (showTopicCards) or a single chapter-wide set of dropdowns.
 */
@Composable
fun QuizChapterCard(
    quizChapterTagsList: List<Tag> = emptyList(),
    quizChapter: ChapterQuiz,
    chapterNumber: Int,
    showExpandedState: Boolean,
    selectedQuestionCount: Int,
    showDropDownAt: Int,
    mapOfSelectedChapters: Map<String, Int>,
    onCardClick: () -> Unit,
    updateExpandedState: (Int) -> Unit,
    onMenuItemClick: (Int, String, Int, Boolean, String) -> Unit,
    modifier: Modifier = Modifier,
    dropDownOptionsLimit: Int = 150,
    showTopicCards: Boolean = false,
    showDifficulty: Boolean
) {
    // Index of the open subtopic card, where -1 means none is open. It is remembered across
    // recompositions of this card but is reset if the card leaves composition.
    var expandSubTopicDropDownAt by remember {
        mutableStateOf(-1)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // Padding is applied after clickable, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCardClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the heading take the leftover width, which pushes the badge and
            // arrow to the end of the row.
            HeadingSubHeadingTextView(
                heading = quizChapter.chapterName,
                subHeading = "Chapter ${chapterNumber + 1}",
                modifier = Modifier.weight(1f)
            )
            // The count badge and the spacers around it appear only for a positive count, so zero
            // or a negative count shows the arrow alone.
            if (selectedQuestionCount > 0) {
                Spacer(modifier = Modifier.width(10.dp))
                SquareTextView(
                    text = "$selectedQuestionCount",
                    textColor = Color.White,
                    backgroundColor = eggplant,
                    textSize = 12.sp
                )
                Spacer(modifier = Modifier.width(14.dp))
            }
            Image(
                painter = painterResource(id = if (showExpandedState) R.drawable.ic_arrow_up_eggplant else R.drawable.ic_arrow_down_eggplant),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
        if (showExpandedState) {
            HomeworkTags(tagsList = quizChapterTagsList, quizChapterCardExtraPadding = 8.dp)
            Spacer(modifier = Modifier.height(16.dp))
            // Topic mode reads counts with chapter-plus-topic keys, and chapter mode reads them
            // with chapter-plus-marks keys. The two modes therefore keep separate selections in
            // the same map.
            if (showTopicCards) {
                // A topic with no entry in the map shows a count of 0.
                quizChapter.subTopics.forEachIndexed { index, homeworkText ->
                    val selectedQuestionCount = mapOfSelectedChapters[
                        QuestionBankConstants.getChapterTopicToQuestionCountMapKey(
                            quizChapter.chapterId,
                            homeworkText.topicName
                        )
                    ] ?: 0
                    // Tapping the open topic closes it, and tapping another topic opens that one
                    // and closes the first. At most one topic is open at a time, so sharing
                    // showDropDownAt among all topics does not open dropdowns in two topics at
                    // once.
                    QuizTopicCard(
                        quizTopicTagsList = homeworkText.tags,
                        expandCard = expandSubTopicDropDownAt != -1 && index == expandSubTopicDropDownAt,
                        topicName = homeworkText.topicName,
                        onCardClicked = { if (expandSubTopicDropDownAt == index) expandSubTopicDropDownAt = -1 else expandSubTopicDropDownAt = index },
                        questionCount = selectedQuestionCount,
                        chapterId = quizChapter.chapterId,
                        dropDownOptionsLimit = dropDownOptionsLimit,
                        mapOfSelectedChapters = mapOfSelectedChapters,
                        showDropDownAt = showDropDownAt,
                        marksDistribution = homeworkText.marksDistribution,
                        updateExpandedState = updateExpandedState,
                        onMenuItemClick = onMenuItemClick,
                        showDifficulty = showDifficulty
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                // Chapter mode uses the chapter's own marksDistribution rather than any topic's,
                // with the default topicName and isSubtopicOption left unset.
                QuestionSelectionOptions(
                    dropDownOptionsLimit = dropDownOptionsLimit,
                    chapterId = quizChapter.chapterId,
                    marksDistribution = quizChapter.marksDistribution,
                    mapOfSelectedChapters = mapOfSelectedChapters,
                    showDropDownAt = showDropDownAt,
                    updateExpandedState = updateExpandedState,
                    onMenuItemClick,
                    showDifficulty = showDifficulty
                )
            }
            // The closing spacer is 6dp when expanded and 10dp when collapsed, and the divider
            // always follows.
            Spacer(modifier = Modifier.height(6.dp))
        } else {
            Spacer(modifier = Modifier.height(10.dp))
        }
        Divider()
    }
}

/**
 * Turns each number from first to last inclusive into a string, so (0..3) gives "0", "1", "2",
 * "3". An empty range gives an empty list. Any step is ignored, so (0..10 step 5) still gives all
 * eleven numbers.
 */
fun IntRange.toListOfNumbers(): List<String> {
    val list = mutableListOf<String>()
    for (number in first..last) {
        list.add(number.toString())
    }
    return list
}

/**
 * Shows a title above an elevated card that wraps ComposeDropDownMenu. Whether the menu is open is
 * fully controlled by expandedMenuState, and the card only forwards toggle, dismiss and selection
 * events.
 */
@Composable
private fun DropdownCard(
    modifier: Modifier = Modifier,
    title: String,
    menuItems: List<String>,
    expandedMenuState: Boolean,
    selectedIndex: Int,
    updateExpandedState: () -> Unit,
    onDismissMenuView: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // A Spacer padded by 4dp vertically takes up 8dp of height in total.
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        Text(
            text = title,
            color = darkGrey,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.height(4.dp))
        Card(shape = RoundedCornerShape(8.dp), elevation = 8.dp) {
            ComposeDropDownMenu(
                menuItems = menuItems,
                menuExpandedState = expandedMenuState,
                selectedIndex = selectedIndex,
                updateMenuExpandStatus = updateExpandedState,
                onDismissMenuView = onDismissMenuView,
                onMenuItemClick = onMenuItemClick,
                shape = RectangleShape,
                maxDropdownHeight = 300.dp,
            )
        }
    }
}

/**
 * Draws one DropdownCard for each marksDistribution entry. The entry's position in the list is its
 * dropdown id, and that id is compared with showDropDownAt and passed to updateExpandedState.
 */
@Composable
private fun QuestionSelectionOptions(
    dropDownOptionsLimit: Int,
    chapterId: String,
    marksDistribution: List<QuizMarksDistribution>,
    mapOfSelectedChapters: Map<String, Int>,
    showDropDownAt: Int,
    updateExpandedState: (Int) -> Unit,
    onMenuItemClick: (Int, String, Int, Boolean, String) -> Unit,
    modifier: Modifier = Modifier,
    topicName: String = "",
    showDifficulty: Boolean,
    isSubtopicOption: Boolean = false,
    paddingHorizontal: Dp = 20.dp
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        marksDistribution.forEachIndexed { index, distribution ->
            val menuItems = remember(dropDownOptionsLimit, distribution.totalQuestions) {
                // This list is rebuilt whenever the limit or this entry's total question count
                // changes. Only -1 turns the cap off. With a limit of 150, 23
                // questions give "0".."23" (24 items) and 200 questions give "0".."150" (151
                // items).
                if (dropDownOptionsLimit > -1 && distribution.totalQuestions > dropDownOptionsLimit) {
                    (0..dropDownOptionsLimit).toListOfNumbers()
                } else (0..distribution.totalQuestions).toListOfNumbers()
            }
            // Topic-scoped keys are used only when both a non-blank topicName and isSubtopicOption
            // are given. Otherwise the key depends on chapterId and marks alone, so entries with
            // the same marks share one key and one selection.
            val questionCountMapKey =
                if (topicName.isNotBlank() && isSubtopicOption)
                    QuestionBankConstants.getChapterTopicMarksToQuestionCountMapKey(
                        chapterId = chapterId,
                        topicName = topicName,
                        marks = distribution.marks
                    ) else QuestionBankConstants.getChapterMarksToQuestionCountMapKey(
                    chapterId = chapterId,
                    marks = distribution.marks
                )
            // The menu starts at "0", so a stored count of n is also the index of item "n" and can
            // be passed directly as selectedIndex.
            val selectedQuestionCount =
                mapOfSelectedChapters[questionCountMapKey] ?: 0
            // Only one index can match showDropDownAt, so at most one dropdown is open within a
            // chapter or topic.
            val isExpanded = showDropDownAt != -1 && showDropDownAt == index
            // When difficulty is off, marks of 2 produce the title "2 marks Questions".
            val title =
                if (showDifficulty) "${distribution.difficulty} Questions" else "${distribution.marks} marks Questions"
            // Tapping the header either opens this index or closes it if it is already open, and
            // dismissing always sends -1. A menu pick first reports the item index, which equals
            // the question count, along with chapterId, marks, isSubtopicOption and topicName.
            // Only after that does it close the menu.
            DropdownCard(
                modifier = Modifier.padding(horizontal = paddingHorizontal, vertical = 10.dp),
                title = title,
                menuItems = menuItems,
                expandedMenuState = isExpanded,
                selectedIndex = selectedQuestionCount,
                updateExpandedState = { if (isExpanded) updateExpandedState(-1) else updateExpandedState(index) },
                onDismissMenuView = { updateExpandedState(-1) },
                onMenuItemClick = {
                    onMenuItemClick(
                        it,
                        chapterId,
                        distribution.marks,
                        isSubtopicOption,
                        topicName
                    )
                    updateExpandedState(-1)
                },
            )
        }
    }
}

/**
 * Shows a TopicCard header and, when expandCard is true, that topic's dropdowns with topic-scoped
 * keys and narrower padding (10dp instead of 20dp). The header's count is whatever the caller
 * passes as questionCount.
 */
@Composable
internal fun QuizTopicCard(
    quizTopicTagsList: List<Tag> = emptyList(),
    expandCard: Boolean,
    topicName: String,
    onCardClicked: () -> Unit,
    questionCount: Int,
    chapterId: String,
    dropDownOptionsLimit: Int,
    mapOfSelectedChapters: Map<String, Int>,
    showDropDownAt: Int,
    marksDistribution: List<QuizMarksDistribution>,
    updateExpandedState: (Int) -> Unit,
    onMenuItemClick: (Int, String, Int, Boolean, String) -> Unit,
    modifier: Modifier = Modifier,
    showDifficulty: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopicCard(
            topicTagsList = quizTopicTagsList,
            topicName = topicName,
            showQuestionDropdown = expandCard,
            onClick = onCardClicked,
            selectedQuestionCount = questionCount
        )
        if (expandCard) {
            Spacer(modifier = Modifier.height(10.dp))
            QuestionSelectionOptions(
                dropDownOptionsLimit = dropDownOptionsLimit,
                chapterId = chapterId,
                marksDistribution = marksDistribution,
                mapOfSelectedChapters = mapOfSelectedChapters,
                showDropDownAt = showDropDownAt,
                updateExpandedState = updateExpandedState,
                onMenuItemClick = onMenuItemClick,
                topicName = topicName,
                isSubtopicOption = true,
                paddingHorizontal = 10.dp,
                showDifficulty = showDifficulty
            )
        }
    }
}

/**
 * Preview of an expanded chapter card with no subtopics, using the chapter-wide dropdowns because
 * showTopicCards defaults to false. All three entries have marks 2 and 23 questions, so each menu
 * lists "0" to "23" and all three share one selection key.
 */
@Preview
@Composable
fun QuizTopicCardPreview() {
    val quizChapter = ChapterQuiz(
        chapterCount = 200,
        chapterId = "322424243",
        chapterName = "Test Chapter",
        marksDistribution = listOf(
            QuizMarksDistribution(
                marks = 2,
                totalQuestions = 23
            ),
            QuizMarksDistribution(
                marks = 2,
                totalQuestions = 23
            ),
            QuizMarksDistribution(
                marks = 2,
                totalQuestions = 23
            )
        ),
        shipped = true,
        subTopics = emptyList(),
        hasTopics = false
    )
    AppandroidTheme {
        Surface(color = lightPeach) {
            QuizChapterCard(
                quizChapter = quizChapter,
                chapterNumber = 0,
                showExpandedState = true,
                selectedQuestionCount = 0,
                showDropDownAt = -1,
                mapOfSelectedChapters = emptyMap(),
                onCardClick = {},
                updateExpandedState = {},
                onMenuItemClick = { _, _, _, _, _ -> },
                showDifficulty = false
            )
        }
    }
}

/**
 * Preview of an empty peach surface padded by 20dp.
 */
@Preview(device = "id:pixel_5", showBackground = true)
@Composable
private fun Preview() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = lightPeach)
            .padding(20.dp)

    ) {

    }
}
