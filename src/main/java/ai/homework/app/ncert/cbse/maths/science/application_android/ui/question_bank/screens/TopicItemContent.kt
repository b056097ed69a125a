/*
 * Draws one topic entry of a lazy list as a TopicCard followed by 8dp of space. The positions are
 * offset from the selected subtopic, and that offset position is what onSubTopicClick receives.
 * The question count shown is looked up in a map keyed by the last top chapter's id joined to the
 * topic name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.TopicCard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TopicItemContent(
    private val selectedBookData: SelectedBookData,
    private val selectedSubTopicIndex: Int,
    private val mapTopicQuestionCount: HashMap<String, Int>,
    private val onSubTopicClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // topicBottom[index] is read here and again for the tags, so the index must be valid for
        // topicBottom.
        val topicName = selectedBookData.topicBottom[index].topicName
        // With selectedSubTopicIndex 4, list index 0 gives topicIndex 5, and that value is what a
        // click passes on.
        val topicIndex = selectedSubTopicIndex + index + 1
        // The count key joins the chapterId of chapterTop's last entry, an underscore and the
        // topic name, so chapter "c7" with topic "Atoms" looks up "c7_Atoms". A missing key yields
        // -1, and an empty chapterTop makes last() throw NoSuchElementException.
        TopicCard(
            tags = selectedBookData.topicBottom[index].tags,
            outlined = selectedSubTopicIndex == topicIndex,
            title = topicName,
            // Click handler is kept across recompositions until the callback or position changes
            onClick = remember(onSubTopicClick, topicIndex) {
                {
                    onSubTopicClick(topicIndex)
                }
            },
            questionCount = mapTopicQuestionCount[selectedBookData.chapterTop.last()
                .chapterId + "_$topicName"] ?: -1
        )
        // The 8dp gap here is half the 16dp gap used between chapter cards.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
