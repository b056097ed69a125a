package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.ClassroomHomeworks
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_classroom_students.toStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework.toClassroomHomeworks
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.RemoveStudentFromClassRequestBody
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
    private val networkService: OldNetworkService
) {

    /**
     * Emits LOADING, then SUCCESS or ERROR. Only HttpException and IOException become ERROR. Any
     * other exception reaches the collector.
     */
    fun deleteClassStudent(body: RemoveStudentFromClassRequestBody): Flow<Resource<Boolean>> = flow {
        val nwResponse: Any?
        try {
            emit(Resource(status = Status.LOADING, data = null, error = null))
            nwResponse = networkService.deleteClassStudent(getToken(), body)
            // A null response still counts as SUCCESS, with data false.
            emit(Resource(status = Status.SUCCESS, data = nwResponse != null, error = null))
        } catch (ex: HttpException) {
            emit(
                Resource(
                    status = Status.ERROR, data = null,
                    error = NetworkError(
                        errorMessage = ex.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (ex: IOException) {
            emit(
                Resource(
                    status = Status.ERROR, data = null,
                    error = NetworkError(
                        errorMessage = ex.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }


    fun getClassroomHomeworks(classroomId: String, limit: Int, skip: Int, state: String): Flow<Resource<ClassroomHomeworks>> = flow {
        try {
            emit(Resource(Status.LOADING, null, null))
            // The service takes state before limit and skip, unlike this function's own parameter
            // order.
            val response = networkService.getClassroomHomework(classroomId, state, limit, skip, getToken())
            // Codes are compared as strings. A "200" with null data falls through to the last
            // branch and is reported as an error with status code 200.
            if ((response.code == "200") && (response.data != null)) {
                emit(Resource(Status.SUCCESS, response.data.toClassroomHomeworks()))
            } else if (response.code == "400") {
                emit(Resource(Status.ERROR, null, NetworkError(response.status, 400)))
            } else if (response.code == "404") {
                emit(Resource(Status.ERROR, null, NetworkError(response.status, 404)))
            } else {
                // A non-numeric code is reported as -1
                emit(Resource(Status.ERROR, null, NetworkError(response.status, statusCode = try { Integer.parseInt(response.code) } catch (ex: Exception) { -1 })))
            }
        } catch (ex: Exception) {
            // Any failure, including during mapping, yields ERROR with a null error, so collectors
            // must not assume a message.
            emit(Resource(Status.ERROR, null, null))
        }

    }


    /**
     * Unlike the other calls, no token is sent here.
     */
    fun getClassroomStudents(classroomId: String): Flow<Resource<List<Student>>> = flow {
        try {
            emit(Resource(Status.LOADING))
            val response = networkService.getClassStudents(classroomId)

            // A null response becomes ERROR rather than an empty list.
            if (response != null) {
                val studentList = response.students.map { it.toStudent() }
                emit(Resource(Status.SUCCESS, studentList))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

}
