/*
 * Maps a network worksheet block into the local BlockData model, keeping its index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.BlockData

/**
 * Missing image, video or text become empty strings, while missing subjective, MCQ or case-study
 * parts stay null.
 */
fun BlockDataDTO.toBlockData() = BlockData(
        index,
        image ?: "",
        video ?: "",
        text ?: "",
        subjective?.toSubjective(),
        mcq?.toMcq(),
        caseStudy?.toCaseStudy()
)
