/*
 * Turns one question bank response into a local Book, using the bank details for the book's
 * details and any chapter info for its chapters.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionBank(
    @Expose
    @SerializedName("chapter_info")
    val myQuestionBankChapterInfo: MyQuestionBankChapterInfo?,
    @Expose
    @SerializedName("my_question_bank")
    val myQuestionBankDetails: MyQuestionBankDetails
)

fun QuestionBank.toBook(): Book {
    val bookDetails = myQuestionBankDetails.toBookDetails()
    /**
     * When the chapter info or its chapter list is null, the book gets an empty chapter list, and
     * each chapter takes its book id from the chapter info.
     */
    val bookChapters = myQuestionBankChapterInfo?.chapters?.map { chapterDTO ->
        chapterDTO.toChapter(bookId = myQuestionBankChapterInfo.bookId)
    } ?: emptyList()
    /**
     * The question bank is the teacher's own book, available and without sample papers.
     */
    return Book(
        bookDetails = bookDetails,
        listOfChapters = bookChapters,
        isAvailable = true,
        isTeacherQuestionBank = true
    )
}
