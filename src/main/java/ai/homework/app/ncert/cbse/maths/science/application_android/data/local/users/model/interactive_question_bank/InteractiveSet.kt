package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

/**
 * isSelected is the only var and counts in equals and hashCode, so toggling it changes equality;
 * omitted topicId/chapterId become 0, not null.
 */
data class InteractiveSet(
    val id: Int,
    val topicId: Int? = 0,
    val chapterId: Int? = 0,
    val title: String,
    val topic: String? = "",
    val chapter: String? = "",
    val description: String,
    val totalPlays: Int,
    val difficulty: String,
    val playTime: Int,
    val conceptNotes: List<ConceptNotes>? = null,
    val questions: List<InteractiveSetQuestion>,
    var isSelected: Boolean = false,
    val order: Int,
    val setType: SetType,
    val sortingInfo: SortingInfo? = null,
    val chapterData: InteractiveQuizChapter? = null,
    val topicModel: InteractiveQuizTopic? = null,
    val cover: String
)
