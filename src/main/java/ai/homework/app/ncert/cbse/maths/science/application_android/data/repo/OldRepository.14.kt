package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.rc.ClassroomDetailsConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.force_update.RemoteConfigForceUpdate
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.GenerateHomeworkPdfData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.AppReviewValues
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.HomeworkInstructionRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.QuizConfigRcData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc.ReferralDataConfigRC
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.search.rc.SearchConfigRC
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Singleton, so one instance of these network, remote-config and preference dependencies is shared
 * by every caller of this repository.
 */
@Singleton
class OldRepository @Inject constructor(
    private val networkService: OldNetworkService,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val eventManager: EventManager,
    private val preferences: HomeworkSharedPreferences,
    private val remoteConfigHelper: RemoteConfigHelper,
) {

    /**
     * Cold flow that emits LOADING first, then either SUCCESS with the validated questions or
     * ERROR. Only HttpException and IOException become ERROR; any other exception reaches the
     * collector.
     */
    fun generateWorksheet(requestBody: MarksDistributionQuestionRequestData): Flow<Resource<List<Question>>> =
        flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                // The call suspends inside the flow, so the request runs again each time the flow
                // is collected.
                val differentLevelQuestionsForAllTopics = networkService.generateWorksheet(requestBody)
                differentLevelQuestionsForAllTopics.apply {
                    // Inside apply, questions is read from the response, not from this repository.
                    emit(Resource(Status.SUCCESS, getListOfQuestionsAfterValidation(questions), null))
                }
            }  catch (httpException: HttpException) {
                // When the exception has no localized message, the UI gets a fixed fallback text.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = httpException.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )
            }catch (exception: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = exception.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )
            }
        }

    /**
     * Each remote-config getter binds one key to one data class. Changing a key's suffix reads a
     * different remote entry, and that entry must still parse into the same class.
     */
    fun getDuration(context: Context): MutableLiveData<Resource<QuizConfigRcData>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_quiz_durations_v1", context = context, dataClass = QuizConfigRcData::class.java
        )

    fun getClassroomDetailsScreenRC(context: Context): MutableLiveData<Resource<ClassroomDetailsConfigRCData>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_classroom_details_screen_config_v1", context = context, dataClass = ClassroomDetailsConfigRCData::class.java
        )

    fun getHomeworkInstruction(context: Context): MutableLiveData<Resource<HomeworkInstructionRCResponse>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_homework_instructions_v1", context = context, dataClass = HomeworkInstructionRCResponse::class.java
        )

    fun getGenerateHomeworkPDFRC(context: Context): MutableLiveData<Resource<GenerateHomeworkPdfData>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_generate_homework_pdf_v1", context = context, dataClass = GenerateHomeworkPdfData::class.java
        )

    fun getReferralRC(context: Context) =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_referral_config_v1", context = context, dataClass = ReferralDataConfigRC::class.java
        )

    fun getLatexSymbolRc(context: Context) =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_latex_symbols_v1", context = context, dataClass = LatexSymbolRc::class.java
        )

    /**
     * Positional arguments here follow the same order as the named ones in the other getters.
     */
    fun getForceUpdateRC(context: Context): MutableLiveData<Resource<RemoteConfigForceUpdate>>  =
        remoteConfigHelper.getRCResponse("force_update_config_v2", context, RemoteConfigForceUpdate::class.java)


    fun getHomeworkPreviewConfigFromRC(context: Context): MutableLiveData<Resource<HomeworkPreviewConfig>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_homework_preview_v1",
            context = context,
            dataClass = HomeworkPreviewConfig::class.java,
        )

    /**
     * The returned LiveData starts at loading and later gets one success or error from a
     * background thread. A status other than ERROR or SUCCESS posts nothing, so it stays at
     * loading.
     */
    fun getHomeExploreConfigRC(context: Context, tabId: String?): MutableLiveData<Resource<HomeExploreRCInfo>> {
        val resource = MutableLiveData<Resource<HomeExploreRCInfo>>()

        // Bundled asset config, used when the remote config has no entries
        var jsonObj = JSONObject()
        try {
            // A missing asset becomes "{}" and a parse failure keeps the empty object. Either way
            // the fallback yields no entries.
            jsonObj = JSONObject(
                remoteConfigHelper.getJsonDataFromAsset(
                    context,
                    "home_explore_config_v1.json"
                ) ?: "{}"
            )
        } catch (e: Exception) {
        }

        resource.postValue(Resource.loading())
        // The result is posted with postValue because this block runs on an IO thread, not the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val timeout = 4000L  // Custom timeout in milliseconds

            try {
                withTimeout(timeout) {
                    // The 4000 ms limit covers only the wait inside withTimeout. On timeout a
                    // crash report and a failure event are recorded, and an error is posted.
                    remoteConfigHelper.getRCRawData("home_explore_config_v1", fetchIfMiss = true) { res ->
                        when (res.status) {
                            Status.ERROR -> {
                                eventManager.failedRCEvent("home_explore_config_v1")
                                resource.postValue(Resource.error(res.errorMessage, null))
                            }
                            Status.SUCCESS -> {
                                val data = res.data.toString()
                                val info = parseHomeExploreConfig(data)

                                // The bundled asset is used only when the remote list is empty. A
                                // non-empty remote list is used as is, even if no item matches
                                // tabId.
                                val selectedInfo = if (info.homeExploreRCData.isEmpty()) {
                                    parseHomeExploreConfig(jsonObj.toString())
                                } else {
                                    info
                                }
                                // Only items whose screenType contains tabId are kept. For
                                // example, with tabId "home", an item whose screenType has only
                                // "search" is dropped.
                                val filteredlist = selectedInfo.homeExploreRCData.filter { item ->
                                    tabId in item.screenType
                                }
                                val res = selectedInfo.copy(homeExploreRCData = filteredlist)
                                resource.postValue(Resource.success(res))
                            }
                            else -> {
                            }
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Handle the timeout
                FirebaseCrashlytics.getInstance().recordException(e)
                eventManager.failedRCEvent("home_explore_config_v1")
                resource.postValue(Resource.error("Something went wrong", null))
            }
        }

        return resource
    }

    fun getSearchConfigRC(context: Context): MutableLiveData<Resource<SearchConfigRC>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "teacher_search_config_v1", context = context, dataClass = SearchConfigRC::class.java
        )

    fun getLateSubmissionConfigRC(context: Context): MutableLiveData<Resource<LateSubmissionRCConfig>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "android_late_submit_config_v1",
            context = context,
            dataClass = LateSubmissionRCConfig::class.java,
        )

    fun getImageSharingConfigFromRC(context: Context) =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "hw_image_sharing_v3",
            context = context,
            dataClass = ImageSharingV3RCConfig::class.java,
        )

    fun saveClassroomArchivedNudgeStatus(map: HashMap<String, Int>) {
        preferences.saveClassroomArchivedNudgeStatus(map)
    }

    fun getClassroomArchivedNudgeStatus(): HashMap<String, Int> {
        return preferences.getClassroomArchivedNudgeStatus()
    }

    fun getAppReviewRCData(context: Context): MutableLiveData<Resource<AppReviewValues>> =
        remoteConfigHelper.getRCResponse(
            remoteConfigKey = "app_review",
            context = context,
            dataClass = AppReviewValues::class.java
        )

    fun getAppReviewHomeworkId(): String = preferences.getAppReviewHomeworkId()

    fun saveAppReviewHomeworkId(homeworkID: String) = preferences.saveAppReviewHomeworkId(homeworkID)

    /**
     * Cached preferences are delivered synchronously through setValue, so this must be called on
     * the main thread. The remote-config fetch is then used only when no cache was found.
     */
    fun getAvailableHomeworkTypeList(
        className: String,
        subject: String,
        cameFromHomeScreen: Boolean = false,
        context: Context
    ): MutableLiveData<Resource<List<HomeworkTypeConfig>>> {

        var loadedLocalRC = false

        val availableHomeworksTypeData = MutableLiveData<Resource<List<HomeworkTypeConfig>>>()

        // The home-screen flow and the regular flow keep separate cached strings, so one never
        // fills the other.
        val cachedData = if(cameFromHomeScreen) preferences.getAvailableHomeworkTypeTeacherRcHomeScreen() else preferences.getAvailableHomeworkTypeRc()

        // Both null and an empty string count as no cache, so the remote-config fallback runs.
        if(cachedData != null && cachedData != "") {
            val homeworksList = getHomeworkConfigFromJSON(className, subject, cachedData, cameFromHomeScreen)
            availableHomeworksTypeData.value = Resource(Status.SUCCESS, homeworksList)
            loadedLocalRC = true
        }

        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {

                // If the stored class params differ from the remote-config copy, nothing more is
                // emitted. Without a cache, the LiveData then stays empty. An exception from this
                // check is ignored, and processing continues.
                try {
                    val string = preferences.classParamsJsonObject
                    if(string != preferences.classParamsJsonObjectRC ) {
                        return@addOnCompleteListener
                    }
                } catch (e: Exception) {

                }

                // A fetch time above 0 is treated as proof that remote config has been fetched at
                // least once. The listener fires on both success and failure.
                val isCacheModified = firebaseRemoteConfig.info.fetchTimeMillis
                Log.d("RC", "isCacheModified $isCacheModified")

                // On the home-screen path, data comes from the same preference read earlier, not
                // from the available_homework_type key.
                val rcData = if(cameFromHomeScreen) {
                    preferences.getAvailableHomeworkTypeTeacherRcHomeScreen()
                } else {
                    firebaseRemoteConfig.getString("available_homework_type")
                }

                // Remote data is saved and emitted only when no cache was loaded, so an existing
                // cache is never refreshed here.
                if(!loadedLocalRC && isCacheModified > 0) {

                    if(cameFromHomeScreen) {
                        preferences.saveAvailableHomeworkTypeForHomeScreen(rcData)
                    } else {
                        preferences.saveAvailableHomeworkTypeRc(rcData)
                    }

                    val homeworksTypeConfig = getHomeworkConfigFromJSON(className, subject, rcData, cameFromHomeScreen)

                    availableHomeworksTypeData.value = Resource(Status.SUCCESS, homeworksTypeConfig)

                } else {

                    // An error is emitted only when nothing was shown yet, so a cached success is
                    // never replaced by an error.
                    if (!loadedLocalRC) {
                        availableHomeworksTypeData.value = Resource(Status.ERROR, null)
                    }
                }
            }

        return availableHomeworksTypeData
    }

}
