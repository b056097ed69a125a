/*
 * Describes one sample paper: its identifiers, book ids, file and thumbnail URLs, file images and
 * question count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper.FileImage

/**
 * bookId is a list, so one paper can belong to several books.
 */
data class SamplePaper(
    val archived: Boolean,
    val bookId: List<String>,
    val fileImages: List<FileImage>,
    val fileUrl: String,
    val name: String,
    val paperId: String,
    val paperType: String,
    val questionCount: Int,
    val shipped: Boolean,
    val thumbnailUrl: String
)
