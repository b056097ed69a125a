package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetHomeworkResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetHomeworkDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.toWorksheetHomeworkResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkSubmissionViewedResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Singleton

/**
 * Wraps network calls as cold flows: each emits LOADING, then exactly one SUCCESS or ERROR;
 * exceptions other than HttpException and IOException reach the collector.
 */
@Singleton
class OldRepository(private val networkService: OldNetworkService) {

    fun getWorksheetHomework(
        homeworkId: String,
    ): Flow<Resource<WorksheetHomeworkResponse?>> = flow {
        // Emitted before the request so collectors can show progress. Nothing runs until
        // collection, and every collection repeats the request and getToken().
        emit(Resource(Status.LOADING, null, null))
        try {
            val response = networkService.getWorksheetHomework(
                requestBody = WorksheetHomeworkRequest(
                    data = WorksheetHomeworkDataRequest(
                        homeworkID = homeworkId,
                        maxClass = 215,
                        homeworkSource = "android"
                    )
                ),
                refreshToken = getToken()
            ).run {
                // The response is mapped to the model type before SUCCESS, so a mapping failure
                // never produces a SUCCESS.
                toWorksheetHomeworkResponseDTO()
            }
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            // HTTP failures keep the server status code; the fallback text covers a null message.
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(false, e.code(), e.localizedMessage ?: "Something Went Wrong.")
                )
            )
        } catch (e: IOException) {
            // I/O failures carry no HTTP status, so the code is 0.
            emit(Resource(Status.ERROR, null, NetworkError(false, 0, e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    fun markSubmissionsAsViewedViaFlow(
        ids: List<String>
    ): Flow<Resource<MarkSubmissionViewedResponseBody?>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            // The ids go into the request body as given, including an empty list; the body is
            // emitted unmapped.
            val response = networkService.markSubmissionsAsViewedViaFlow(
                requestBody = MarkAsViewedRequestBody(
                    data = MarkAsViewedData(ids)
                ),
                refreshToken = getToken()
            )
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(false, e.code(), e.localizedMessage ?: "Something Went Wrong.")
                )
            )
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(false, 0, e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

}
