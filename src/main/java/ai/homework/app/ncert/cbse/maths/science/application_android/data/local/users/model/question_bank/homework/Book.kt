/*
 * Groups one book's stored details with its chapters and sample papers, plus flags for
 * availability and the book's kind.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

/**
 * Callers must supply bookDetails, listOfChapters and isAvailable. All other fields default to
 * empty or false.
 */
data class Book(
    var bookDetails: BookEntity,
    var listOfChapters: List<Chapter>,
    var listOfSamplePapers: List<SamplePaper> = listOf(),
    var isAvailable: Boolean,
    var isSamplePaperBooks: Boolean = false,
    var isComingSoon: Boolean = false,
    var isTeacherQuestionBank: Boolean = false,
)
