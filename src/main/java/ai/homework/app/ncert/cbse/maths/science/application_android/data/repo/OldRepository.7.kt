package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentsResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.CreateDocumentsRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.DocumentsDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.toDocumentsResponseDTO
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

/*
 * Document and worksheet loading flows: each calls the network service and
 * emits loading, success and error states.
 */
@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService
) {
    /**
     * Cold flow: each collection repeats the request and emits LOADING, then either SUCCESS or
     * ERROR. Only HttpException and IOException become ERROR; any other exception reaches the
     * collector.
     */
    fun getDocuments(
        tabId: String,
        subject: String,
        className: String,
        childType: String,
        childId: String
    ): Flow<Resource<DocumentsResponse>> =
        flow {
            try {
                emit(Resource(Status.LOADING, data = null, error = null))

                // The last two arguments are fixed for every call and match those sent by
                // getWorksheets.
                val documentsDataRequest = DocumentsDataRequest(
                    tabId,
                    subject,
                    className,
                    childType,
                    childId,
                    215,
                    "android"
                )
                val createDocumentsRequest = CreateDocumentsRequest(documentsDataRequest)
                // getToken() is evaluated on each collection, just before the request is sent.
                val documentsResponse = networkService.getDocuments(
                    documentsData = createDocumentsRequest,
                    xClientAuth = this@OldRepository.getToken()
                )

                val documentsRes = documentsResponse.toDocumentsResponseDTO()
                emit(Resource(Status.SUCCESS, data = documentsRes, error = null))
            } catch (e: HttpException) {
                // HTTP failures keep the response status code. localizedMessage can be null, so a
                // fixed fallback text is used.
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(code = e.code(), message = msg)
                emit(Resource(Status.ERROR, data = null, error = error))
            } catch (e: IOException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                // An IOException has no HTTP status, so only the message is set.
                val error = NetworkError(message = msg)
                emit(Resource(Status.ERROR, data = null, error = error))
            }
        }

    /**
     * Same request body, state sequence and error mapping as getDocuments; only the service call
     * differs.
     */
    fun getWorksheets(
        tabId: String,
        subject: String,
        className: String,
        childType: String,
        childId: String
    ): Flow<Resource<DocumentsResponse>> =
        flow {
            try {
                emit(Resource(Status.LOADING, data = null, error = null))

                val documentsDataRequest = DocumentsDataRequest(
                    tabId,
                    subject,
                    className,
                    childType,
                    childId,
                    215,
                    "android"
                )
                val createDocumentsRequest = CreateDocumentsRequest(documentsDataRequest)
                val documentsResponse = networkService.getWorksheets(
                    documentsData = createDocumentsRequest,
                    xClientAuth = this@OldRepository.getToken()
                )

                val documentsRes = documentsResponse.toDocumentsResponseDTO()
                emit(Resource(Status.SUCCESS, data = documentsRes, error = null))
            } catch (e: HttpException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(code = e.code(), message = msg)
                emit(Resource(Status.ERROR, data = null, error = error))
            } catch (e: IOException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(message = msg)
                emit(Resource(Status.ERROR, data = null, error = error))
            }
        }
}
