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
        // An empty questionList with isQuestionDataLoaded true gives a loaded state with no
        // questions. The unnamed HashMap() and 0 bind by position, so reordering QuizTopicCard's
        // parameters changes what they fill.
        QuizTopicCard(
            questionList = emptyList(),
            isQuestionDataLoaded = true,
            topicName = "Test Topic Name",
            dismissMenuView = PreviewNoOpAction,
            selectedMenuIndex = 23,
            chapterQuizId = chapter.chapterId,
            max10QuestionsCount = 123,
            HashMap(),
            0,
            chapter.marksDistribution,
            menuItemClick = PreviewNoOpIntAction,
            menuItemClickListWithAction = PreviewNoOpMenuSelectAction,
        )
    }
}
