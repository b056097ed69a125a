/*
 * Maps a ChapterDTO into the local Chapter model in two forms: one without a book, and one that
 * also sets the given bookId.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Chapter

/**
 * Topics come from the subTopics getter, so its fallback to plain subtopic names applies here; a
 * null tags list becomes an empty list.
 */
fun ChapterDTO.toChapter(): Chapter {
    return Chapter(
        chapterCount = this.chapterCount,
        topics = this.subTopics,
        chapterId = this.chapterId ?: "",
        chapterName = this.chapterName ?: "",
        questionCount = this.questionCount,
        shipped = this.shipped,
        tags = this.tags?.map { it.toTag() } ?: emptyList()
    )
}

/**
 * Same mapping as toChapter() plus bookId, so any change to the shared fields has to be made in
 * both.
 */
fun ChapterDTO.toChapter(bookId: String): Chapter {
    return Chapter(
        chapterCount = this.chapterCount,
        topics = this.subTopics,
        chapterId = this.chapterId ?: "",
        chapterName = this.chapterName ?: "",
        questionCount = this.questionCount,
        shipped = this.shipped,
        tags = this.tags?.map { it.toTag() } ?: emptyList(),
        bookId = bookId
    )
}
