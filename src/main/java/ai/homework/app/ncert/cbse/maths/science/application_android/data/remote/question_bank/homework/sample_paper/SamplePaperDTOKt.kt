/*
 * Converts a SamplePaperDTO into the local SamplePaper model.
 */
@file:JvmName("SamplePaperDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SamplePaper

/**
 * Arguments are passed by position, so their order must match the parameters of SamplePaper's
 * constructor.
 */
fun SamplePaperDTO.toSamplePaper() = SamplePaper(
    archived,
    bookId,
    fileImages,
    fileUrl,
    name,
    paperId,
    paperType,
    questionCount,
    shipped,
    thumbnailUrl,
)
