package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question.toAttemptQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request.DifficultQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.toDifficultQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each call returns a cold flow that emits LOADING first, then exactly one SUCCESS or ERROR
 * resource before completing.
 */
@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService,
) {

    /**
     * sendEmailAt may be null and is passed to the service unchanged.
     */
    fun getHomeworkAttemptCount(
        homeworkId: String,
        attemptType: String,
        sendEmailAt: String?
    ): Flow<Resource<AttemptQuestionReport>> = flow {
        emit(Resource(status = Status.LOADING))

        try {

            val response = networkService.getAttemptCount(
                token = getToken(),
                homeworkId = homeworkId,
                attemptType = attemptType,
                sendEmailAt = sendEmailAt
            )

            // The code arrives as a string, so only the exact text "200" counts as success;
            // anything else takes the error branch.
            if (response.code == "200") {
                emit(
                    Resource(
                        status = Status.SUCCESS,
                        data = response.data.toAttemptQuestionReport()
                    )
                )
                return@flow
            } else {
                emit(
                    Resource(
                        Status.ERROR,
                        error = NetworkError(
                            status = response.status,
                            code = try {
                                // A code that is not a valid integer, such as "abc", is reported
                                // as 400 instead of failing the flow.
                                response.code.toInt()
                            } catch (e: Exception) {
                                HttpURLConnection.HTTP_BAD_REQUEST
                            },
                            message = response.error.message ?: "Something went wrong"
                        )
                    )
                )
                return@flow
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the request or the mapping ends in an ERROR without a
            // NetworkError, so collectors cannot rely on error being set.
            emit(Resource(status = Status.ERROR))
        }
    }

    fun getHomeworkDifficultQuestion(
        requestBody: DifficultQuestionRequestBody,
    ): Flow<Resource<DifficultQuestionReport>> = flow {
        emit(Resource(status = Status.LOADING))
        try {
            val response = networkService.getHomeworkDifficultQuestion(
                token = getToken(),
                requestBody = requestBody
            )
            // Codes are matched as strings; the "400" branch and the else branch build the same
            // error and differ only in the default message.
            when (response.code) {
                "400" -> {
                    emit(
                        Resource(
                            Status.ERROR,
                            error = NetworkError(
                                status = response.status,
                                code = try {
                                    // In this branch the code is always "400", so it parses to
                                    // 400.
                                    response.code.toInt()
                                } catch (e: Exception) {
                                    HttpURLConnection.HTTP_BAD_REQUEST
                                },
                                message = response.error.message ?: "Bad Request"
                            )
                        )
                    )
                    return@flow
                }

                "200" -> {
                    emit(
                        Resource(
                            status = Status.SUCCESS,
                            data = response.data.toDifficultQuestionReport()
                        )
                    )
                    return@flow
                }

                else -> {
                    emit(
                        Resource(
                            Status.ERROR,
                            error = NetworkError(
                                status = response.status,
                                code = try {
                                    response.code.toInt()
                                } catch (e: Exception) {
                                    HttpURLConnection.HTTP_BAD_REQUEST
                                },
                                message = response.error.message ?: "Something went wrong"
                            )
                        )
                    )
                    return@flow
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(status = Status.ERROR))
        }
    }

}
