package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBooksResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.toWorksheetResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.WorksheetBooksDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.WorksheetBooksRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.toWorksheetBooksResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.WorksheetTeacherLeaderboardDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.WorksheetTeacherLeaderboardRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.toWorksheetTeacherLeaderboardResponseDTO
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
     * The flow is cold. The request runs each time the flow is collected, not when this method is
     * called.
     */
    fun getWorksheet(
        worksheetId: String,
        versionId: String?,
        studentHomeworkId: String?
    ): Flow<Resource<WorksheetResponse>> = flow {
        // LOADING is emitted before the token is read or the call is made, so any SUCCESS or ERROR
        // comes after it.
        emit(Resource(Status.LOADING, null, null))
        try {
            // versionId takes precedence. If both versionId and studentHomeworkId are given, only
            // versionId is sent. If neither is given, the request carries the worksheet id alone.
            val requestData = when {
                versionId != null -> WorksheetDataRequest(worksheetId = worksheetId, versionId = versionId)
                studentHomeworkId != null -> WorksheetDataRequest(worksheetId = worksheetId, studentHomeworkId = studentHomeworkId)
                else -> WorksheetDataRequest(worksheetId = worksheetId)
            }
            val request = WorksheetRequest(
                params = requestData
            )
            val token = getToken()
            val response = networkService
                .getWorksheet(request,token)
                .toWorksheetResponseDTO()
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            // Only HTTP failures carry a status code. The message falls back to a fixed text when
            // the exception has none.
            emit(Resource(Status.ERROR, null, NetworkError(code = e.code(), message = e.localizedMessage ?: "Something Went Wrong.")))
        } catch (e: IOException) {
            // Connection-level I/O failures have no HTTP code, so only the message is set. Any
            // exception other than these two is not caught here and reaches the collector instead
            // of becoming an ERROR resource.
            emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    fun getWorksheetsViaClassSubject(
        className: String,
        subject: String,
    ): Flow<Resource<List<WorksheetBooksResponse>>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            // The fixed versionCode and deviceName are the same values sent by
            // getWorksheetTeacherLeaderboard.
            val request = WorksheetBooksRequest(
                WorksheetBooksDataRequest(className = className,
                    subject = subject,
                    versionCode = 215
                    , deviceName =  "android")
            )
            val token = getToken()
            val response = networkService.getWorksheetsViaClassSubject(
                request, token
            ).toWorksheetBooksResponseDTO()
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(Resource(Status.ERROR, null, NetworkError(code = e.code(), message = e.localizedMessage ?: "Something Went Wrong.")))
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    /**
     * This follows the same LOADING, then SUCCESS or ERROR sequence as getWorksheet, with the same
     * handling of HTTP and I/O failures.
     */
    fun getWorksheetTeacherLeaderboard(
        homeworkId: String,
    ): Flow<Resource<WorksheetTeacherLeaderboardResponse>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            val request = WorksheetTeacherLeaderboardRequest(
                WorksheetTeacherLeaderboardDataRequest(homeworkId = homeworkId,
                    versionCode = 215
                    , deviceName =  "android")
            )
            val token = getToken()
            val response = networkService.getWorksheetTeacherLeaderboard(
                request, token
            ).toWorksheetTeacherLeaderboardResponseDTO()
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(Resource(Status.ERROR, null, NetworkError(code = e.code(), message = e.localizedMessage ?: "Something Went Wrong.")))
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

}
