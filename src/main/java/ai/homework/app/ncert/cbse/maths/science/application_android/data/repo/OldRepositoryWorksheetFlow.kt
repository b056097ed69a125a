/*
 * Fetches one worksheet as a cold flow: each collect emits LOADING, calls one of three network
 * endpoints chosen by which optional ids are set, and then emits SUCCESS with the mapped response
 * or ERROR with a NetworkError. The repository supplies both the network service and the auth
 * token, and the token is read again on each collect. Only HTTP and I/O failures become ERROR
 * values; any other exception reaches the collector.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetDetailsDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetDetailsRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.toWorksheetResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetWithSubmissionDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetWithSubmissionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException

// region WORKSHEET FUNCTIONS
internal class OldRepositoryWorksheetFlow(
    private val versionId: String?,
    private val studentHomeworkId: String?,
    private val repository: OldRepository,
    private val worksheetId: String
) : Flow<Resource<WorksheetResponse>> {
    override suspend fun collect(collector: FlowCollector<Resource<WorksheetResponse>>) {
        try {
            // LOADING is emitted before any request is made, so collectors can show progress; a
            // failed request then yields an ERROR in place of SUCCESS.
            collector.emit(Resource(Status.LOADING, null, null))

            // The order of the branches decides the endpoint: both ids select the submission
            // endpoint, and versionId alone selects the details endpoint. A studentHomeworkId
            // without a versionId is ignored, so versionId = null with studentHomeworkId = "h1"
            // calls getWorksheet.
            val response: WorksheetResponseDTO = if (versionId != null && studentHomeworkId != null) {
                // Every branch sends the same worksheetId, 215 and "android" values; only the
                // request wrapper type and the extra ids differ.
                repository.networkService.getWorksheetWithSubmission(
                    WorksheetWithSubmissionRequest(
                        WorksheetWithSubmissionDataRequest(
                            versionId,
                            studentHomeworkId,
                            worksheetId,
                            215,
                            "android"
                        )
                    ),
                    repository.getToken()
                )
            } else if (versionId != null) {
                repository.networkService.getWorksheetDetails(
                    WorksheetDetailsRequest(
                        WorksheetDetailsDataRequest(
                            versionId,
                            worksheetId,
                            215,
                            "android"
                        )
                    ),
                    repository.getToken()
                )
            } else {
                repository.networkService.getWorksheet(
                    WorksheetRequest(
                        WorksheetDataRequest(
                            worksheetId,
                            215,
                            "android"
                        )
                    ),
                    repository.getToken()
                )
            }

            // toWorksheetResponseDTO converts the network DTO into the WorksheetResponse type that
            // this flow carries.
            collector.emit(Resource(Status.SUCCESS, response.toWorksheetResponseDTO(), null))
        } catch (e: HttpException) {
            // Retrofit throws HttpException for a non-2xx reply, and its status code comes from
            // e.code(); when the exception has no localized message, the fixed fallback text is
            // used.
            collector.emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        statusCode = e.code(),
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (e: IOException) {
            // I/O failures have no HTTP status, so statusCode keeps its default.
            collector.emit(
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
// endregion
