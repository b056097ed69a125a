package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.MarksToTags
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.QuestionDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.isCaseStudy
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.isMCQ
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.isSubjective
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study.isMCQ
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet.toWorksheetCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Wraps the network calls in Flows of Resource, mapping HTTP and IO failures to ERROR results.
 */
@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService,
) {

    fun getWorksheetCreationInfo(
        subject: String, className: String
    ): Flow<Resource<WorksheetCreationInfo>> {
        return flow {
            try {
                // LOADING is always emitted first, so collectors see it before any result.
                // Exceptions other than HttpException and IOException reach the collector.
                emit(Resource(Status.LOADING, null, null))
                val result =
                    networkService.getWorkSheetCreationInfo(subject, className)
                // A missing chapterInfo is reported as a 404-style error, though the HTTP call
                // itself succeeded.
                if (result.chapterInfo != null) {
                    val worksheetCreationInfo = toWorksheetCreationInfo(result)
                    emit(Resource(Status.SUCCESS, worksheetCreationInfo, null))
                } else {
                    emit(
                        Resource(Status.ERROR, null, NetworkError(statusCode = 404, message = "No worksheet found"))
                    )
                }
            } catch (e: HttpException) {
                // The HTTP status code is not passed on here, unlike in generateQuiz.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
                    )
                )
            }

        }
    }

    private fun getMarksToTagMappingForQuestions(marksToTags: List<MarksToTags>?): HashMap<String, String> {
        val hashMap = hashMapOf<String, String>()
        marksToTags?.forEach {
            // If two entries share the same marks, the later one wins. An entry with no tags maps
            // to an empty string.
            hashMap[it.marks] = it.tags.firstOrNull() ?: ""
        }
        return hashMap
    }

    fun generateQuiz(
        requestBody: MarksDistributionQuestionRequest
    ): Flow<Resource<List<Question>>> {
        return flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                val result =
                    networkService.generateQuiz(
                        requestBody, getToken()
                    )
                // A null marksToTags gives an empty map.
                val marksToTags = result.data.distribution.marksToTags
                val mapMarksToTags = getMarksToTagMappingForQuestions(marksToTags)
                val questions = getListOfQuestionsAfterValidation(
                    result.data.distribution.questions, mapMarksToTags
                )

                // toList() hands out a new read-only list rather than the mutable one built here.
                emit(Resource(Status.SUCCESS, questions.toList(), null))
            } catch (e: HttpException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            statusCode = e.code(), message = e.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
                    )
                )
            }
        }
    }

    /**
     * Keeps only questions whose text, options and sub-questions pass the LaTeX render check.
     */
    private fun getListOfQuestionsAfterValidation(
        questionsDto: List<QuestionDTO>,
        mapMarksToTags: HashMap<String, String>? = null
    ): List<Question> {
        val questions: MutableList<Question> = mutableListOf()
        // Questions that fail a check, or are not subjective, MCQ or case study, are dropped
        // without notice. Kept questions stay in server order.
        questionsDto.forEach {
            if (checkTextCanBeRendered(it.text)) {
                if (it.isSubjective()) {
                    val question = it.toQuestion(mapMarksToTags)
                    questions.add(question)
                } else if (it.isMCQ()) {
                    // An MCQ with null or empty options is dropped before its options are checked.
                    if (!it.options.isNullOrEmpty()) {
                        if (isOptionAreValid(it.options)) {
                            val question = it.toQuestion(mapMarksToTags)
                            questions.add(question)
                        }
                    }
                } else if (it.isCaseStudy()) {
                    // A case study with a null or empty sub-question list is dropped.
                    if (!it.subQuestions.isNullOrEmpty()) {
                        var valid = true
                        // any() stands in for a breakable loop: returning true stops at the first
                        // failing sub-question, false moves on. Non-MCQ sub-questions only need
                        // renderable text. A case study is kept only if every sub-question passes.
                        it.subQuestions.any { subQuestion ->
                            if (checkTextCanBeRendered(subQuestion.questionText)) {
                                if (subQuestion.isMCQ()) {
                                    if (subQuestion.options.isNullOrEmpty()) {
                                        valid = false
                                        return@any true // Break the loop
                                    } else {
                                        if (isOptionAreValid(subQuestion.options)) {
                                            return@any false // Continue the loop
                                        } else {
                                            valid = false
                                            return@any true // Break the loop
                                        }
                                    }
                                } else {
                                    return@any false // Continue the loop
                                }
                            } else {
                                valid = false
                                return@any true // Break the loop
                            }
                        }
                        if (valid) {
                            val question = it.toQuestion(mapMarksToTags)
                            questions.add(question)
                        }
                    }
                }
            }
        }

        return questions
    }

    private fun checkTextCanBeRendered(text: String): Boolean {
        // Text with no LaTeX always counts as renderable. Only LaTeX text is validated.
        return if (QuestionBankConstants.isContainsLatex(text)) {
            QuestionBankConstants.validateLatex(text)
        } else true
    }

    /**
     * Returns false on the first option that cannot be rendered. An empty list yields true, so
     * callers check for emptiness first.
     */
    private fun isOptionAreValid(options: List<String>): Boolean {
        options.forEach {
            val valid = checkTextCanBeRendered(it)
            if (!valid) return false
        }
        return true
    }


}
