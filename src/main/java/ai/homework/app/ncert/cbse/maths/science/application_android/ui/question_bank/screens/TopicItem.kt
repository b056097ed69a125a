/*
 * Renders one topic card in a lazy list for the topic at the given index of the selected book. It
 * looks up the topic's question count in a shared map and marks the card selected when the index
 * matches the selected subtopic index.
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

import java.util.HashMap

class TopicItem(
    private val selectedBookData: SelectedBookData,
    private val mapTopicQuestionCount: HashMap<String, Int>,
    private val selectedSubTopicIndex : Int,
    private val onSubTopicClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) = with(lazyItemScope){
        // The index must lie within topicTop's bounds. chapterTop must also be non-empty, because
        // last() throws on an empty list.
        val topicTop = selectedBookData.topicTop[index].topicName
        // Question counts are keyed by "<last chapter id>_<topic name>"
        val chapterTop = selectedBookData.chapterTop.last().chapterId + "_" + topicTop
        // A missing key yields -1. For example, chapter id "c5" and topic "Sets" form key
        // "c5_Sets"; if that key is absent, TopicCard gets -1.
        val questionCount = mapTopicQuestionCount[chapterTop]?: -1
        val onClick = remember(onSubTopicClick, index) { { onSubTopicClick(index) } }
        TopicCard(
            tags = selectedBookData.topicTop[index].tags?: emptyList(),
            isSelected = selectedSubTopicIndex == index,
            topicName = topicTop,
            onTopicClick = onClick,
            questionCount = questionCount,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
