/*
 * Holds one interactive book: its metadata, detail entries, reviews and chapters, each chapter
 * listing its own topics.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

/**
 * Unlike its chapters and topics, this class is not Serializable and carries no serialization
 * annotations.
 */
data class InteractiveBook(
    val id: Int,
    val isActive: Boolean,
    val title: String,
    val description: String,
    val bookDetails: List<InteractiveBookDetail>,
    val totalPlays: Int,
    val rating: String,
    val coverImageUrl: String,
    val className: String,
    val subject: String,
    val medium: String,
    val board: String,
    val order: Int,
    val chapters: List<InteractiveQuizChapter>,
    val sortingInfo: SortingInfo,
    val reviews: List<BookReview>,
    val banner: String
)
