package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.DocumentDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.DocumentRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.toDocumentResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email.SendWorksheetReportEmailDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email.SendWorksheetReportEmailRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.WorksheetTeacherSubmission
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.WorksheetTeacherSubmissionDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.toWorksheetTeacherSubmissionResponseDTO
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

@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService,
) {

    /**
     * Cold flow: every collection sends the request again. It emits LOADING, then one SUCCESS or
     * ERROR. Exceptions other than HttpException and IOException reach the collector instead of
     * becoming ERROR.
     */
    fun getDocument(documentId: String): Flow<Resource<DocumentResponse>> =
        flow {

            try {

                // LOADING goes out before the call suspends, so collectors can show progress while
                // the request is in flight.
                emit(Resource(Status.LOADING, null, null))

                val dataRequest = DocumentDataRequest(
                    documentId = documentId,
                    appType = 215
                )
                val request = DocumentRequest(data = dataRequest)

                val response = networkService.getDocument(
                    request,
                    getToken()
                )

                emit(Resource(Status.SUCCESS, response.toDocumentResponseDTO(), null))

            } catch (e: HttpException) {

                // HTTP failures keep the status code. For example, a 404 response becomes a
                // NetworkError with code 404, so callers can tell server responses apart from
                // connection problems.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something Went Wrong.",
                            code = e.code()
                        )
                    )
                )

            } catch (e: IOException) {

                // I/O failures such as no connection carry no code, only the message or the
                // fallback text.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )

            }
        }

    /**
     * Emits LOADING, then SUCCESS(true) or ERROR. Every Exception thrown in the try block is
     * turned into one of these results, not passed on to the collector.
     */
    fun sendWorksheetReportEmail(
        homeworkId: String,
        type: String,
        email: String,
    ): Flow<Resource<Boolean>> = flow {

        try {
            emit(Resource(Status.LOADING, null, null))

            val dataRequest = SendWorksheetReportEmailDataRequest(
                reportId = homeworkId,
                type = type,
                email = email,
                appType = 215,
                language = "android"
            )
            val sendWorksheetReportEmailRequest = SendWorksheetReportEmailRequest(
                data = dataRequest
            )



            // The response body is never read; getting past this call without an exception counts
            // as success.
            networkService.sendWorksheetReportEmail(
                sendWorksheetReportEmailRequest, getToken()
            )
            emit(Resource(Status.SUCCESS, true, null))
        } catch (e: Exception) {
            // An empty/non-JSON body from the server still means the email was sent
            if (e.message == "Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path $")
                emit(Resource(Status.SUCCESS, true))
            else {
                e.printStackTrace()
                // This ERROR carries no NetworkError, so callers get neither a message nor a code
                // for the failure.
                emit(Resource(Status.ERROR))
            }
        }
    }

    /**
     * Uses the same LOADING-then-result sequence as getDocument and handles the same two exception
     * types, again keeping the HTTP code.
     */
    fun getWorksheetTeacherSubmission(
        homeworkId: String,
    ): Flow<Resource<List<WorksheetTeacherSubmissionResponse>>> = flow {

        try {
            emit(Resource(Status.LOADING, null, null))

            val dataRequest = WorksheetTeacherSubmissionDataRequest(
                worksheetId = homeworkId,
                appType = 215,
                language = "android"
            )
            val worksheetTeacherSubmission = WorksheetTeacherSubmission(
                data = dataRequest
            )



            val response = networkService.getWorksheetTeacherSubmission(
                worksheetTeacherSubmission, getToken()
            )
            val responseData = response.toWorksheetTeacherSubmissionResponseDTO()
            emit(Resource(Status.SUCCESS, responseData, null))
        } catch (e: HttpException) {

            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong.",
                        code = e.code()
                    )
                )
            )

        } catch (e: IOException) {

            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )

        }
    }

}
