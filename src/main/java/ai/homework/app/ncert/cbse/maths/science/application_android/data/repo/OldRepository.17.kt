package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.rc.HomeworkReportConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.InAppReviewRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.TeacherAppReviewResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

@Singleton
class OldRepository(
    private val networkService: OldNetworkService,
    private val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * Cold flow: each collector triggers a new request and first receives LOADING. Any exception,
     * not only network ones, ends in a single ERROR with no NetworkError attached.
     */
    fun notifyAppReview(requestBody: InAppReviewRequestBody): Flow<Resource<TeacherAppReviewResponse>> {
        return flow {
        try {
            emit(Resource(Status.LOADING))
            val response = networkService.notifyAppReviewed(requestBody)
            // A null body counts as failure, so SUCCESS always carries data.
            if (response != null) {
                emit(Resource(Status.SUCCESS, response))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }
    }

    // Gets the homework report config from remote config
    fun getHomeworkReportConfigRC(context: Context): MutableLiveData<Resource<HomeworkReportConfigRCData>> {
        // Changing this key, including its version suffix, reads a different remote config entry.
        return remoteConfigHelper.getRCResponse(
            "android_homework_report_config_v1",
            context, HomeworkReportConfigRCData::class.java
        )
    }

    /**
     * Runs on each collection and emits LOADING, then either SUCCESS or ERROR. Exceptions other
     * than HttpException and IOException reach the collector instead of becoming ERROR.
     */
    fun generateUniqueHomework(requestBody: CreateHomeworkRequest): Flow<Resource<HomeworkCreatedResponse>> {
        return flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                // The token goes first here but second in generateHomeworkPreview, so keep each
                // call's argument order.
                val response = networkService.generateUniqueHomework(getToken(),requestBody)
                emit(Resource(Status.SUCCESS, response, null))
            } catch (e: HttpException) {
                val error = NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            } catch (e: IOException) {
                val error =  NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            }
        }
    }



    fun generateHomeworkPreview(requestBody: CreateHomeworkPreviewRequest): Flow<Resource<HomeworkPreviewResponse>> {
        return flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                // getToken() runs at collection time, not when the flow is built.
                val response = networkService.generateHomeworkPreview(requestBody,getToken())
                emit(Resource(Status.SUCCESS, response, null))
            } catch (e: HttpException) {
                val error = NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            } catch (e: IOException) {
                val error =  NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            }
        }
    }

}
