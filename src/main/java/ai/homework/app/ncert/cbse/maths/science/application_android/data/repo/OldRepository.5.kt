package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.TeacherAndClassroomMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.managers.UserManager
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom.UpdateTeacherClassroomRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkSubmissionViewedResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkBoundResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import androidx.lifecycle.LiveData
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService,
    private val appExecutors: AppExecutors,
    private val userDao: UserDao,
    private val eventManager: EventManager
) {
    // get questions using Pdf content
    fun generateHomeworkToPdf(body: PdfQuestionsRequestBody): Flow<Resource<PdfQuestionResponseBody>> =
        flow {
            // Any exception thrown by the request becomes a non-fatal ERROR, with a fixed fallback
            // message when the exception has no localized message.
            try {
                // LOADING goes out before the suspending call, so collectors can show progress
                // while it runs.
                emit(Resource(Status.LOADING, null, null))
                val response = networkService.generateQuestionsToPDFSuspend(getToken(), body)
                // Success is decided by the presence of response.data, not by the HTTP status. A
                // reply without data becomes a fatal error whose message may be null.
                if (response.data != null)
                    emit(Resource(Status.SUCCESS, response, null))
                else
                    emit(
                        Resource(
                            Status.ERROR,
                            null,
                            NetworkError(
                                isFatal = true,
                                message = response.error?.message
                            )
                        )
                    )
            } catch (exception: Exception) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = exception.localizedMessage ?: "Something Went Wrong"
                        )
                    )
                )
            }
        }


    fun getAllClassrooms(teacherId: String): LiveData<Resource<TeacherAndClassroomMapper>> {
        return object :
            NetworkBoundResource<TeacherAndClassroomMapper, ClassroomResponse>(appExecutors) {
            /**
             * Stores the fetched classrooms through UserManager. Observers receive the rows from
             * loadFromDb, not this response object.
             */
            override fun saveCallResult(item: ClassroomResponse) {
                val classrooms = item.data.classrooms
                UserManager.saveClassroom(classrooms, userDao)
            }

            /**
             * Always true, so every call goes to the network whatever rows are already stored for
             * this teacher.
             */
            override fun shouldFetch(data: TeacherAndClassroomMapper?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<TeacherAndClassroomMapper> {
                return userDao.getAllClassroom(teacherId)
            }

            override fun createCall() = networkService
                .getAllTeacherClassrooms(
                    token = getToken(),
                    teacherId = teacherId
                )
        }.asLiveData()
    }

    /**
     * Same endpoint as getAllClassrooms, but nothing is written to Room. The caller gets the raw
     * response.
     */
    fun getTeacherClassroomFromAPIV2(teacherId: String): LiveData<Resource<ClassroomResponse>> {
        return object :
            NetworkResource<ClassroomResponse>() {

            override fun createCall() = networkService
                .getAllTeacherClassrooms(
                    token = getToken(),
                    teacherId = teacherId
                )
        }.asLiveData()
    }

    fun saveClassroomToRoomDatabase(classrooms: List<Classroom>) {
        // Room writes run on the disk executor so this can be called from the main thread. The
        // call returns before the write finishes and gives no completion signal.
        appExecutors.diskIO().execute {
            UserManager.saveClassroom(classrooms, userDao)
        }
    }

    fun updateTeacherEmailId(email: String, teacherId: String) {
        appExecutors.diskIO().execute {
            UserManager.updateTeacherEmailId(email, teacherId, userDao)
        }
    }


    fun updateTeacherLocationIds(
        locationIds: List<String>,
        locationDetail: Boolean,
        teacherId: String
    ) {
        appExecutors.diskIO().execute {
            UserManager.updateTeacherLocationIds(
                locationIds,
                locationDetail,
                teacherId,
                userDao
            )
        }
    }

    fun setMixpanelUserProperty(property: String, value: String) {
        eventManager.setUserProperty(
            property,
            value
        )
    }

    /**
     * Without a teacher id this reads every stored classroom. The overload below filters by
     * teacher.
     */
    fun getTeacherAndClassroomFromRoomDB() = userDao.getAllClassroom()

    fun getTeacherAndClassroomFromRoomDB(teacherId: String) = userDao.getAllClassroom(teacherId)

    // Mark submission as viewed

    fun markSubmissionsAsCorrected(
        body: MarkAsViewedRequestBody
    ): LiveData<Resource<MarkSubmissionViewedResponseBody>> {
        return object : NetworkResource<MarkSubmissionViewedResponseBody>() {
            override fun createCall(): LiveData<Resource<MarkSubmissionViewedResponseBody>> {
                return networkService.markSubmissionsAsViewed(getToken(), body)
            }
        }.asLiveData()
    }

    // calling Update Teacher classroom api
    fun updateTeacherClassroom(body: UpdateTeacherClassroomRequestBody): Flow<Resource<List<Classroom>>> =
        flow {
            // Only IOException and HttpException are turned into ERROR values. Any other exception
            // reaches the collector.
            try {
                emit(Resource(Status.LOADING, null, null))
                val response = networkService.updateTeacherClassroom(body)
                // Success requires a non-null, non-empty classroom list.
                if (response.classrooms?.isNotEmpty() == true) {
                    emit(Resource(Status.SUCCESS, response.classrooms, null))
                }
            } catch (e: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something went wrong."
                        )
                    )
                )
            } catch (e: HttpException) {
                // HTTP failures also carry the status code, so callers can tell them apart from
                // connectivity errors.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something went wrong.",
                            code = e.code()
                        )
                    )
                )
            }
        }


}
