/*
 * Converts worksheet network DTOs into local model types by passing their fields, in order, to the
 * model constructors. The top-level mapper flattens the nested data payload and passes each block
 * through toBlock, keeping list order. The three block mappers cover case-study, subjective and
 * MCQ block data. JvmName fixes the Java class name of these functions as WorksheetResponseDTOKt.
 */
@file:JvmName("WorksheetResponseDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetCaseStudy
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetMcq
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetSubjective

/**
 * Only text carries over; a case study has no solution or options here.
 */
fun BlockDataCaseStudyDTO.toCaseStudy(): WorksheetCaseStudy {
    return WorksheetCaseStudy(
        text
    )
}
fun BlockDataSubjectiveDTO.toSubjective(): WorksheetSubjective {
    return WorksheetSubjective(
        text, solution
    )
}
/**
 * Arguments are positional, so reordering WorksheetMcq's constructor parameters would swap fields
 * of matching types without a compile error.
 */
fun BlockDataMcqDTO.toMcq(): WorksheetMcq {
    return WorksheetMcq(
        text, solution, options,
        correctOption
    )
}
/**
 * The argument order must match WorksheetResponse's constructor; an empty blocks list maps to an
 * empty list.
 */
fun WorksheetResponseDTO.toWorksheetResponseDTO(): WorksheetResponse {
    return WorksheetResponse(
        data.id, data.title, data.type, data.tags, data.blocks.map { it.toBlock() }, data.createHomeworkFlow,
        data.questionCount, data.duration, data.submitted
    )
}
