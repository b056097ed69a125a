/*
 * Gathers the sections of an interactive homework report into one Gson-mapped object, with each
 * JSON key filling its own section. Several keys share a type, so their JSON shapes must stay
 * alike. Concept and solved-example distributions both use ConceptDistributionBodyData. Difficult
 * and easy question distributions use QuestionDistributionBodyData. The leaderboard and the
 * difficult and easy student distributions use LeaderBoardBodyData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.concept_distribution.ConceptDistributionBodyData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.correct_distribution.CorrectDistributionBodyData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.duration_distribution.DurationDistributionBodyData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution.ImprovementDistributionBodyData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.leaderboard_distribution.LeaderBoardBodyData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.question_distribution.QuestionDistributionBodyData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. A section whose key is missing from the JSON stays null, and callers must check
 * each section before using it.
 */
data class InteractiveReportData(
    @Expose
    @SerializedName("concept_distribution")
    val conceptDistribution: ConceptDistributionBodyData? = null,
    @Expose
    @SerializedName("solved_example_distribution")
    val solvedExampleDistribution: ConceptDistributionBodyData? = null,
    @Expose
    @SerializedName("correct_distribution")
    val correctDistribution: CorrectDistributionBodyData? = null,
    @Expose
    @SerializedName("duration_distribution")
    val durationDistribution: DurationDistributionBodyData? = null,
    @Expose
    @SerializedName("leaderboard")
    val leaderboard: LeaderBoardBodyData? = null,
    @Expose
    @SerializedName("improvement_distribution")
    val improvementDistribution: ImprovementDistributionBodyData? = null,
    @Expose
    @SerializedName("difficult_question_distribution")
    val difficultQuestion: QuestionDistributionBodyData? = null,
    @Expose
    @SerializedName("easy_question_distribution")
    val easyQuestion: QuestionDistributionBodyData? = null,
    @Expose
    @SerializedName("difficult_student_distribution")
    val difficultStudent: LeaderBoardBodyData? = null,
    @Expose
    @SerializedName("easy_student_distribution")
    val easyStudent: LeaderBoardBodyData? = null
)
