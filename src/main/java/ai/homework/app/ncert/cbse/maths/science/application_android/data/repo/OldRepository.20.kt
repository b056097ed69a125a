package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.LeaderBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.update_teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.isSubmittedLate
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request.LeaderBoardRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.toTeacher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService
) {

    /**
     * Cold flow: each collection sends a new request. It emits LOADING, then exactly one SUCCESS
     * or ERROR.
     */
    fun getHomeworkLeaderboard(
        requestBody: LeaderBoardRequestBody, homeworkType: String
    ): Flow<Resource<LeaderBoard>> = flow {
        try {
            emit(Resource(Status.LOADING))
            val response = networkService.getHomeworkLeaderBoard(getToken(), requestBody)
            // The status code is compared as a string. A code that is not numeric is reported as
            // 400.
            if (response.code != "200") {
                emit(
                    Resource(
                        status = Status.ERROR,
                        error = NetworkError(
                            success = response.status,
                            code = response.code.toIntOrNull() ?: 400,
                            message = response.error.message ?: "Something went wrong"
                        )
                    )
                )
                return@flow
            }

            val leaderBoard = response.data.leaderboards

            // A null leaderboard means nobody has submitted yet. This is still SUCCESS, with empty
            // lists and hasNoSubmissions set, so the server message can be shown.
            if (leaderBoard == null) {
                emit(
                    Resource(
                        status = Status.SUCCESS,
                        data = LeaderBoard(
                            above80Students = ArrayList(),
                            below100Students = ArrayList(),
                            below30Students = ArrayList(),
                            message = response.data.message ?: "",
                            hasNoSubmissions = true
                        )
                    )
                )
                return@flow
            }

            // Each row is [name, totalCorrect], and -1 is shown as "--". Only this group gets a
            // third column, and only for "quiz". For example, a late student with 7 correct and
            // marks -1 gives [formatted name + " <Late>", "7", "--"].
            val below100Students = leaderBoard.below100?.students?.map {
                val studentList: ArrayList<String> = ArrayList()
                val name = getFormattedName(it.name.trim()) + if(isSubmittedLate(it)) " <Late>" else ""
                studentList.add(name)
                studentList.add(if (it.totalCorrect != -1) it.totalCorrect.toString() else "--")
                if (homeworkType == "quiz") studentList.add(if (it.marksObtained != -1) it.marksObtained.toString() else "--")
                studentList
            }

            val above80Students = leaderBoard.above80?.students?.map {
                val studentList: ArrayList<String> = ArrayList()
                val name = getFormattedName(it.name.trim()) + if(isSubmittedLate(it)) " <Late>" else ""
                studentList.add(name)
                studentList.add(if (it.totalCorrect != -1) it.totalCorrect.toString() else "--")
                studentList
            }

            val below30Students = leaderBoard.below30?.students?.map {
                val studentList: ArrayList<String> = ArrayList()
                val name = getFormattedName(it.name.trim()) + if(isSubmittedLate(it)) " <Late>" else ""
                studentList.add(name)
                studentList.add(if (it.totalCorrect != -1) it.totalCorrect.toString() else "--")
                studentList
            }

            emit(
                Resource(
                    status = Status.SUCCESS,
                    data = LeaderBoard(
                        above80Students = above80Students ?: ArrayList(),
                        below100Students = below100Students ?: ArrayList(),
                        below30Students = below30Students ?: ArrayList(),
                        message = response.data.message ?: "",
                        hasNoSubmissions = false
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    fun updateTeacherAccount(request: TeacherUpdateRequestBody): Flow<Resource<Teacher>> = flow {
        try {
            emit(Resource(Status.LOADING))
            val response = networkService.updateTeacherAccount(request)
            // A null body and a thrown exception both produce the same bare ERROR.
            if (response != null) {
                emit(Resource(Status.SUCCESS, response.toTeacher()))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (e: Exception) {
            emit(Resource(Status.ERROR))
        }
    }
}
