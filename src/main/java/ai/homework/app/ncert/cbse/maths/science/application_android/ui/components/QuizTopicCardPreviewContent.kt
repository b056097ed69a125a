package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.ChapterQuiz
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun QuizTopicCardPreviewContent(chapter: ChapterQuiz) {
    Box(
        modifier = Modifier.padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // An empty tag list with expandCard true gives an expanded card with no tags. The unnamed HashMap() and 0 bind by position, so reordering QuizTopicCard's
        // parameters changes what they fill.
        QuizTopicCard(
            quizTopicTagsList = emptyList(),
            expandCard = true,
            topicName = "Test Topic Name",
            onCardClicked = PreviewNoOpAction,
            questionCount = 23,
            chapterId = chapter.chapterId,
            dropDownOptionsLimit = 123,
            HashMap(),
            0,
            chapter.marksDistribution,
            updateExpandedState = PreviewNoOpIntAction,
            onMenuItemClick = PreviewNoOpMenuSelectAction,
            showDifficulty = false,
        )
    }
}
