/*
 * Turns a parsed interactive report response into the local InteractiveQuizReport model. Each
 * section of the optional data payload is read through safe calls and converted by its own
 * extension mapper. A missing section becomes an empty list or a zero count, except the
 * solved-example part, which becomes null. So a null data gives a report of empty sections.
 * Concept, solved-example and leaderboard rows are sorted before mapping, and the ten results are
 * then passed positionally to the report constructor.
 */
@file:JvmName("InteractiveReportResponseBodyKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.CorrectQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.InteractiveLeaderBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.InteractiveQuizReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.concept_distribution.toConceptReadList
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.concept_distribution.toSolvedExampleReadList
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.correct_distribution.getAttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.duration_distribution.toDurationDistributionData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution.toImprovementDistributionData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.leaderboard_distribution.toGetBelow100
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.leaderboard_distribution.toStudentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.question_distribution.toQuestionDistribution

fun InteractiveReportResponseBody.toInteractiveReportResponse(): InteractiveQuizReport {
    // Rows are sorted with the highest concepts value first, then mapped. A missing distribution
    // gives an empty list and totalConcepts 0, yet a ConceptRead is always built.
    val conceptRead = run {
        val sortedList = data?.conceptDistribution?.data?.sortedByDescending { it.concepts }
            ?.map { it.toConceptReadList() } ?: emptyList()
        ConceptRead(
            conceptReadList = sortedList,
            totalConcepts = data?.conceptDistribution?.totalConcepts ?: 0
        )
    }
    val solvedExampleRead = run {
        // Only a section whose isHidden is exactly false is kept. A true or null isHidden, or a
        // missing section, leaves solvedExampleRead null, unlike conceptRead.
        data?.solvedExampleDistribution?.takeIf { it.isHidden == false }
            ?.let {
                val sortedSolvedExamples = it.data?.sortedByDescending { it.solvedExamples }
                    ?.map { it.toSolvedExampleReadList() } ?: emptyList()
                ConceptRead(
                    conceptReadList = sortedSolvedExamples,
                    totalConcepts = it.totalConcepts ?: 0
                )
            }
    }

    // Each row is mapped with its list index, so index 0 is the first question. totalQuestion
    // counts the rows, e.g. 5 rows give 5, and totalSubmission falls back to 0.
    val correctQuestion = CorrectQuestion(
        questionAttempts = (data?.correctDistribution?.data?.mapIndexed { i, it ->
            it.getAttemptedQuestionInfo(i)
        } ?: mutableListOf()),
        totalQuestion = data?.correctDistribution?.data?.size ?: 0,
        totalSubmission = data?.correctDistribution?.studentCount ?: 0
    )
    // Duration and improvement sections rely entirely on their mappers and become empty lists when
    // absent.
    val durationDistribution = data?.durationDistribution?.toDurationDistributionData() ?: mutableListOf()

    // Stable sorts: trophies decide the order, correct answers break ties
    val leaderBoard = InteractiveLeaderBoard(
        below100 = (data?.leaderboard?.data?.sortedByDescending { it.countCorrect }
            ?.sortedByDescending { it.trophies }?.map { it.toGetBelow100() } ?: mutableListOf()),
        totalCount = data?.leaderboard?.totalCount ?: 0,
        totalTrophies = data?.leaderboard?.totalTrophies ?: 0
    )

    val improvementDistribution = data?.improvementDistribution?.toImprovementDistributionData() ?: mutableListOf()

    // Difficult and easy questions share one mapper, and each side is empty on its own when its
    // section is missing.
    val shortlist = data?.difficultQuestion?.toQuestionDistribution() ?: mutableListOf()
    val easyShortlist = data?.easyQuestion?.toQuestionDistribution() ?: mutableListOf()

    val difficultStudent = data?.difficultStudent?.toStudentData() ?: mutableListOf()
    val easyStudent = data?.easyStudent?.toStudentData() ?: mutableListOf()
    // Arguments are positional, so their order must follow the InteractiveQuizReport constructor.
    // Here easyStudent comes before difficultStudent, and shortlist, the difficult questions,
    // comes before easyShortlist.
    return InteractiveQuizReport(
        conceptRead,
        solvedExampleRead,
        durationDistribution,
        leaderBoard,
        improvementDistribution,
        easyStudent,
        difficultStudent,
        correctQuestion,
        shortlist,
        easyShortlist
    )
}
