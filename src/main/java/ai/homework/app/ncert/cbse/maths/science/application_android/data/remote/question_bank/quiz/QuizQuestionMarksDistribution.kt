/*
 * Gson model for the "distribution" object: type labels for the homework, book and chapters, plus
 * the book and its chapters.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * chapters is declared non-null, yet toQuizCreationInfo still uses a safe call on it and falls
 * back to an empty list.
 */
data class QuizQuestionMarksDistribution(
    @Expose
    @SerializedName("type")
    val homeworkType: String?,
    @Expose
    @SerializedName("book_type")
    val bookType: String?,
    @Expose
    @SerializedName("chapters_type")
    val chapterType: String?,
    @Expose
    @SerializedName("book")
    val book: QuizBookInfo?,
    @Expose
    @SerializedName("chapters")
    val chapters: List<ChapterQuizDTO>
)
