package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper.toSamplePaper

/**
 * hasSamplePapers is true whenever fileInfos is present, even as an empty list. demoContent is
 * true only for a question count of exactly 0, so null or -1 is not demo.
 */
fun BookDTO.toBook() = Book(
    book = bookInfo.toBookEntity(),
    chapters = chapterInfo?.chapters?.map { it.toChapter(chapterInfo.bookId ?: "") } ?: emptyList(),
    isPremium = bookInfo.shipped,
    hasSamplePapers = fileInfos != null,
    samplePapers = fileInfos?.map { paper -> paper.toSamplePaper() } ?: emptyList(),
    demoContent = bookInfo.questionCount != null && bookInfo.questionCount == 0
)
