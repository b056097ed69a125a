package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.InteractiveQuizReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.toInteractiveReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportEmailRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.ReferralUser
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService,
) {
    /**
     * This is a cold flow, so each collection repeats the network request and starts again with
     * LOADING.
     */
    fun getReferralUsers(phoneNumber: String): Flow<Resource<MutableList<ReferralUser>>> =
        flow {
            emit(Resource(Status.LOADING)) // Emit Loading State
            try {
                // A null DTO is reported as ERROR, the same as a thrown exception.
                networkService.getReferralUsers(phoneNumber)?.let { dto ->
                    emit(
                        Resource(
                            Status.SUCCESS,
                            dto.referralUsers
                        )
                    )
                } ?: run {
                    emit(Resource(Status.ERROR)) // Emit Error State
                }
            } catch (exception: Exception) {
                // Exceptions become an ERROR emission, so collectors get a status value instead of
                // the flow throwing.
                exception.printStackTrace()
                emit(Resource(Status.ERROR)) // Emit Error State
            }
        }

    fun addContentReport(body: ContentReportRequestBody): Flow<Resource<Boolean>> = flow {
        emit(Resource(Status.LOADING))
        try {
            val response = networkService.addContentReport(body)
            response?.let {
                // SUCCESS is emitted only when the server's status flag is true.
                if (it.status) {
                    emit(Resource(Status.SUCCESS))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    suspend fun fireMixpanelEventOnTeacherAccount(
        mixPanelReqBody: MixPanelEventTeacherReqBody?
    ) {
        // This method has no try/catch, so failures from the token lookup or the call reach the
        // caller, unlike the Flow-based methods.
        val token = getToken()
        networkService.fireMixpanelEventOnTeacherAccount(mixPanelReqBody, token)
    }

    fun getInteractiveReport(body: InteractiveReportRequestBody): Flow<Resource<InteractiveQuizReport?>> = flow {
        emit(Resource(Status.LOADING))
        try {
            val response = networkService.getInteractiveReport(body)
            response?.let {
                // The DTO is mapped to the local report model before it is emitted.
                emit(Resource(Status.SUCCESS, it.toInteractiveReportResponse()))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    fun sendInteractiveReportEmail(body: InteractiveReportEmailRequestBody): Flow<Resource<Boolean>> = flow {
        emit(Resource(Status.LOADING))
        try {
            val response = networkService.getInteractiveReportEmail(body)
            response?.let {
                // Any non-null response counts as sent; its content is not checked.
                emit(Resource(Status.SUCCESS, true))
            }

        } catch (e: Exception) {
            // An empty response body fails JSON parsing but still means the email was sent
            if (e.message == "Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path \$"){
                emit(Resource(Status.SUCCESS, true))
            } else {
                e.printStackTrace()
                emit(Resource(Status.ERROR))
            }
        }
    }

    /**
     * Splits only at the first space and trims both halves, so "A B C" becomes "A \nB C", with a
     * space kept before the newline. A name with no space, including an empty string, is returned
     * unchanged.
     */
    private fun getFormattedName(name: String): String {
        var formattedName = name
        val indexOfSpace = formattedName.indexOf(" ")
        if (indexOfSpace != -1) {
            val firstName = formattedName.subSequence(0, indexOfSpace).trim()
            val lastName = formattedName.subSequence(indexOfSpace + 1, formattedName.length).trim()
            formattedName = "$firstName \n$lastName"
        }
        return formattedName
    }
}
