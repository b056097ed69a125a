/*
 * Loads survey settings for the UI. getSurveyInfoFromRC fetches and activates Firebase Remote
 * Config, parses its survey_info string with Gson into a SurveyInfo, and stores the result in
 * surveyInfo. It then posts the result to surveyInfoLiveData for observers.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.SurveyInfo
import ai.homework.app.ncert.cbse.maths.science.model.SurveyQuestion

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class MainViewModel: ViewModel() {

    var surveyInfo: SurveyInfo? = null
    val surveyInfoLiveData: MutableLiveData<SurveyInfo> = MutableLiveData()
    val surveyQuestionLD: MutableLiveData<SurveyQuestion> = MutableLiveData()

    fun getSurveyInfoFromRC(remoteConfig: FirebaseRemoteConfig, activity: Activity) {
        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity) {
                    // A failed fetch posts nothing, so observers keep any earlier value.
                    if (it.isSuccessful) {
                        val surveyInfoStr = remoteConfig.getString("survey_info") ?: return@addOnCompleteListener
                        surveyInfo = Gson().fromJson(surveyInfoStr, SurveyInfo::class.java)
                        surveyInfoLiveData.postValue(surveyInfo)
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
