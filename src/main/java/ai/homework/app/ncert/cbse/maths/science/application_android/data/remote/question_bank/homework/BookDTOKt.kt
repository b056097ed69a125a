package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper.toSamplePaper

/**
 * isSamplePaperBooks is true whenever fileInfos is present, even as an empty list. isComingSoon is
 * true only for a question count of exactly 0, so null or -1 is not coming soon.
 */
fun BookDTO.toBook() = Book(
    bookDetails = bookInfo.toBookEntity(),
    listOfChapters = chapterInfo?.chapters?.map { it.toChapter(chapterInfo.bookId ?: "") } ?: emptyList(),
    isAvailable = bookInfo.shipped,
    isSamplePaperBooks = fileInfos != null,
    listOfSamplePapers = fileInfos?.map { paper -> paper.toSamplePaper() } ?: emptyList(),
    isComingSoon = bookInfo.questionCount != null && bookInfo.questionCount == 0
)
