package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.CollectionData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Questions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toCollectionBank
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
     * Cold flow: every collection repeats the network call. It emits loading, then exactly one
     * success or error. Exceptions other than HTTP or I/O errors, including any thrown by
     * toCollectionBank, reach the collector uncaught.
     */
    fun getCollectionwithBookList( collectionId : String): Flow<Resource<CollectionData>> = flow {
        emit(Resource.loading())

        // Used when the exception has no localized message.
        val errorMessage = "Something Went Wrong."

        try {
            // Collection Bank Details
            val collection = networkService.getCollectionwithBookList(collectionId)

            val collectionData = collection.toCollectionBank()

            emit(Resource.success(collectionData))
        } catch (exception: HttpException) {
            // HTTP failures keep the server status code so callers can tell it apart from
            // connection errors.
            emit(
                Resource.error(
                    NetworkError(data = exception.localizedMessage ?: errorMessage, statusCode = exception.code())
                )
            )
        } catch (exception: IOException) {
            // I/O failures have no HTTP response, so no status code is set.
            emit(
                Resource.error(
                    NetworkError(data = exception.localizedMessage ?: errorMessage)
                )
            )
        }
    }

    fun getSubTopicQuestions(chapterId: String, subTopicName: String):
            Flow<Resource<Questions>> = flow {
        val errorMessage = "Something Went Wrong."

        emit(Resource.loading())

        try {
            // Get subtopic questions from api
            val rawQuestions =
                networkService.getSubtopicQuestions(chapterId, subTopicName)

            val filteredList = getListOfQuestionsAfterValidation(rawQuestions.questions)

            val subtopicQuestions =
                Questions(
                    questions = filteredList,
                )

            emit(Resource.success(subtopicQuestions))
            // Emit the question list as a success Resource
        } catch (exception: HttpException) {
            // Only the message is reported here. Collectors of this flow never get a status code,
            // even for HTTP errors.
            emit(
                Resource.error(
                    NetworkError(data = exception.localizedMessage ?: errorMessage)
                )
            )
        } catch (exception: IOException) {
            emit(
                Resource.error(
                    NetworkError(data = exception.localizedMessage ?: errorMessage)
                )
            )
        }
    }

}
