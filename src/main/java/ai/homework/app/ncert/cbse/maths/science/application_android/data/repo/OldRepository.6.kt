package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toQuestionBank
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Flow-producing functions that fetch question-bank books, emit loading,
// success and error states, and save the results on the IO dispatcher.
@Singleton
class OldRepository(
    private val networkService: OldNetworkService
) {

    /**
     * Cold flow: every collection sends the request again and saves again.
     */
    fun getBooks(
        homeworkType: String,
        subject: String,
        className: String,
        teacherId: String,
        includeWorksheet: Boolean,
    ): Flow<Resource<QuestionBankData>> = flow {

        try {
            emit(Resource(Status.LOADING, null, null))
            val data = networkService.getBooks(true, homeworkType, subject, className, teacherId, includeWorksheet, 215)
                .toQuestionBank()
            // SUCCESS goes out before saving, and emit returns only after the collector has
            // handled it, so the save waits on the collector and is skipped if collection is
            // cancelled there.
            emit(Resource(Status.SUCCESS, data, null))
            // withContext only moves the save to IO. Nothing is emitted inside it, because the
            // flow builder rejects emits from another context. An IOException thrown while saving
            // lands in the catch below, so ERROR can follow SUCCESS.
            withContext(Dispatchers.IO) {
                saveBooks(
                    data = data,
                    repository = this@OldRepository
                )
            }
        } catch (httpException: HttpException) {
            // localizedMessage may be null, so a fixed text is used instead. Only HTTP and IO
            // failures become ERROR; any other exception reaches the collector.
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        errorMessage = httpException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (ioException: IOException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        errorMessage = ioException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }


    fun getBookMappedWithChapter(
        isTeacherQuestionBank: Boolean,
        bookId: String,
        homeworkType: String,
        teacherId: String,
    ): Flow<Resource<QuestionBankData>> = flow {
        try {
            emit(Resource(Status.LOADING, null, null))
            val data =
                networkService.getBookWithChaptersMapped(
                    isTeacherQuestionBank, bookId, homeworkType, teacherId, 215
                ).toQuestionBank()
            emit(Resource(Status.SUCCESS, data, null))
            // Same order as in getBooks: callers get the data before it is stored.
            withContext(Dispatchers.IO) {
                saveBookMappedWithChapter(
                    data = data,
                    repository = this@OldRepository
                )
            }
        } catch (httpException: HttpException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        errorMessage = httpException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (ioException: IOException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        errorMessage = ioException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }

}
