/*
 * Converts network book metadata into the local BookEntity, replacing each null with a fixed
 * fallback value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.BookEntity

/**
 * Strings become "", className an empty list and isWorksheet false. Priority, questionCount and
 * contentCount become -1, so a null questionCount maps to -1, not the DTO default 0. Shipped is
 * copied unchanged.
 */
fun BookInfoDTO.toBookEntity() = BookEntity(
    board = this.board ?: "",
    bookId = this.bookId ?: "",
    className = this.className ?: emptyList(),
    createDatetime = this.createDatetime ?: "",
    edition = this.edition ?: "",
    medium = this.medium ?: "",
    name = this.name ?: "",
    photoUrl = this.photoUrl ?: "",
    priority = this.priority ?: -1,
    questionCount = this.questionCount ?: -1,
    shipped = this.shipped,
    subject = this.subject ?: "",
    isWorksheet = this.isWorksheet ?: false,
    contentCount = this.contentCount ?: -1,
    contentType = this.contentType ?: "",
)
