package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.ClassDetailConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException

@Singleton
class OldRepository @Inject constructor(
    private val preferences: HomeworkSharedPreferences,
    private val networkService: OldNetworkService,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val remoteConfigHelper: RemoteConfigHelper
) {
    /**
     * Emits a cached result at once when one exists, otherwise LOADING, and then fetches remote
     * config. The fetched value is always written to preferences but is only emitted if nothing
     * was emitted yet. With a cache hit, the refreshed list therefore shows up on the next call.
     */
    fun getAvailableHomeworkTypeList(
        context: Context,
        className: String,
        subject: String,
        cameFromHomeScreen: Boolean
    ): LiveData<Resource<ArrayList<HomeworkTypeConfig>>> {
        val mutableSplashResponse = MutableLiveData<Resource<ArrayList<HomeworkTypeConfig>>>()
        // Guards against a second emission. The completion listener runs on the main thread, which
        // is also what setting LiveData.value requires.
        var isResponded = false
        val rcCacheVal = if (cameFromHomeScreen) {
            preferences.availableHomeworkTypeTeacherHomeScreenRc
        } else {
            preferences.availableHomeworkTypeRc
        }
        if (rcCacheVal.isNotEmpty()) {
            mutableSplashResponse.value = Resource(
                Status.SUCCESS,
                getHomeworkConfigFromJSON(
                    className,
                    subject,
                    rcCacheVal,
                    cameFromHomeScreen
                )
            )
            isResponded = true
        } else {
            mutableSplashResponse.value = Resource(Status.LOADING, null, null)
        }
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                val rcKey = if (cameFromHomeScreen) {
                    "teacher_home_fab_options_v2"
                } else {
                    "android_homework_flow_info_v5"
                }
                var rcVal = firebaseRemoteConfig.getString(rcKey)
                // Fall back to the bundled asset when remote config has no value
                if (rcVal.isBlank()) {
                    // If the asset is missing too, this becomes "{}". The parser then throws
                    // JSONException on its first required key ("homeworkTypes" or a config
                    // object).
                    rcVal =
                        remoteConfigHelper.getJsonDataFromAsset(context, "$rcKey.json") ?: "{}"
                }
                if (cameFromHomeScreen) {
                    preferences.saveAvailableHomeworkTypeTeacherHomeScreenRc(rcVal)
                } else {
                    preferences.saveAvailableHomeworkTypeRc(rcVal)
                }
                if (!isResponded) {
                    mutableSplashResponse.value = Resource(
                        Status.SUCCESS,
                        getHomeworkConfigFromJSON(
                            className,
                            subject,
                            rcVal,
                            cameFromHomeScreen
                        )
                    )
                    isResponded = true
                }
            } else if (!isResponded) {
                // An error is emitted only when no cached list was shown. A failed fetch never
                // replaces a list already on screen.
                mutableSplashResponse.value = Resource.error("Something went wrong", null)
            }
        }
        return mutableSplashResponse
    }

    private fun getHomeworkConfigFromJSON(
        className: String,
        subject: String,
        rc: String,
        cameFromHomeScreen: Boolean
    ): ArrayList<HomeworkTypeConfig> {
        val rcJson = JSONObject(rc)
        val assignmentList = arrayListOf<HomeworkTypeConfig>()
        // Order is resolved from most to least specific: options_ordering[class][subject], then
        // options_ordering[class]["default"], then options_ordering["default"]. This constant is
        // used only when options_ordering is absent, or when the class entry is not an object.
        var orderedList: List<String> = ClassDetailConstants.DEFAULT_HOMEWORK_OPTION_ORDER
        if (cameFromHomeScreen) {
            val list = ArrayList<String>()
            // Home-screen configs must carry this array; getJSONArray throws if it is missing.
            val array = rcJson.getJSONArray("homeworkTypes")
            for (i in 0 until array.length()) {
                list.add(array.getString(i))
            }
            orderedList = list
        } else {
            val orderJson = rcJson.optJSONObject("options_ordering")
            orderJson?.let {
                if (orderJson.has(className)) {
                    val classJson = orderJson.optJSONObject(className)
                    classJson?.let {
                        if (classJson.has(subject)) {
                            val list = ArrayList<String>()
                            val subjectJson = classJson.getJSONArray(subject)
                            for (i in 0 until subjectJson.length()) {
                                list.add(subjectJson.getString(i))
                            }
                            orderedList = list
                        } else {
                            val list = ArrayList<String>()
                            val subjectJson = classJson.getJSONArray("default")
                            for (i in 0 until subjectJson.length()) {
                                list.add(subjectJson.getString(i))
                            }
                            orderedList = list
                        }
                    }
                } else {
                    val list = ArrayList<String>()
                    val classJson = orderJson.getJSONArray("default")
                    for (i in 0 until classJson.length()) {
                        list.add(classJson.getString(i))
                    }
                    orderedList = list
                }
            }
        }
        // Output order follows orderedList. A category listed twice is added twice.
        orderedList.forEach { hwCategory ->
            val hwIdKey= when (hwCategory) {
                "worksheet"-> "worksheetAvailableFor"
                "quiz"->"quizAvailableFor"
                "quiz_manual"->"manualQuizAvailableFor"
                "homework"->"homeworkAvailableFor"
                "worksheet_homework"->"worksheetHomeworkAvailableFor"
                "interactive_quiz"->"interactiveQuizAvailableFor"

                "pdf_assignment"->"pdfHomeworkAvailableFor"

                "interactive_rapid_quiz"->"interactiveRapidQuizAvailableFor"
                else-> ""
            }
            val hwConfigKey= when (hwCategory) {
                "worksheet"-> "worksheetConfig"
                "quiz"->"quizConfig"
                "quiz_manual"->"manualQuizConfig"
                "homework"-> "homeworkConfig"
                "worksheet_homework"->"worksheetHomeworkConfig"
                "interactive_quiz"->"interactiveQuizConfig"

                "pdf_assignment"->"pdfHomeworkConfig"
                "interactive_rapid_quiz"->"interactiveRapidQuizConfig"
                else-> ""
            }
            // Categories without a known key pair are skipped silently.
            if (hwConfigKey.isEmpty() || hwIdKey.isEmpty()) {
                return@forEach
            }
            // Every category that reaches here needs a config object with "title" and "icon", or
            // getJSONObject/getString throws. This applies even when the category ends up not
            // added.
            val title = rcJson.getJSONObject(hwConfigKey).getString("title")
            val icon = rcJson.getJSONObject(hwConfigKey).getString("icon")
            var isAdded = false
            // Home-screen options skip the class/subject availability check.
            if (cameFromHomeScreen) {
                isAdded = true
                assignmentList.add(HomeworkTypeConfig(hwCategory, title, icon))
            } else {
                // The availability object maps class name to an array of subjects. With {"10":
                // ["maths"]}, class "10" and subject "maths" match, while "science" does not.
                rcJson.optJSONObject(hwIdKey)?.let {
                    if (it.has(className)) {
                        val classAvailFor = ArrayList<String>()
                        val classJson = it.getJSONArray(className)
                        for (i in 0 until classJson.length()) {
                            classAvailFor.add(classJson.getString(i))
                        }
                        if (classAvailFor.contains(subject)) {
                            isAdded = true
                            assignmentList.add(HomeworkTypeConfig(hwCategory, title, icon))
                        }
                    }
                }
            }
            // PDF assignments and homework are always offered
            if (!isAdded && (hwCategory == "pdf_assignment" ||
                        hwCategory == "homework")) {
                // Added at its position in the ordering even when no availability entry matched.
                assignmentList.add(HomeworkTypeConfig(hwCategory, title, icon))
            }
        }
        return assignmentList
    }

    /**
     * Emits LOADING, then SUCCESS or ERROR. HttpException and IOException become ERROR. Any other
     * exception reaches the collector.
     */
    fun deleteClassroom(classroomId: String): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource(Status.LOADING, null, null))
            val res = networkService.deleteClassroom(classroomId)
            // true only when the service returned a non-null body.
            emit(Resource(Status.SUCCESS, res != null, null))
        } catch (e: HttpException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (e: IOException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }

}
