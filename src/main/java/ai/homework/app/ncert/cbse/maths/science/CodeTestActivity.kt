package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.SurveyCounter
import ai.homework.app.ncert.cbse.maths.science.model.SurveyQuestion
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.paperdb.Paper

class CodeTestActivity : AppCompatActivity() {

    val viewModel: MainViewModel by viewModels()
    lateinit var remoteConfig: FirebaseRemoteConfig
    var surveyQues: SurveyQuestion? = null
    var key: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_test)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Must run before the observer or getASurveyQuestion reads Paper.book().
        Paper.init(this)
        viewModel.getSurveyInfoFromRC(remoteConfig, this)
        viewModel.surveyInfoLiveData.observe(this) {
            getASurveyQuestion(it.questions, "9th").let { counter ->
                if (counter == null) {
                    Log.d("TAG", "onCreate: SurveyInfo : All Surveys Are Done.")
                } else {
                    Log.d("TAG", "onCreate: SurveyInfo : "+ counter)
                    // Counts this display. Once it equals frequency the survey is switched off,
                    // e.g. frequency 3 stops after the third increment.
                    counter.counter += 1
                    if (counter.counter == counter.frequency) {
                        counter.showSurvey = false
                    }
                    // key was set by getASurveyQuestion for this same question before it returned.
                    Paper.book().write(key, counter)
                }
            }
        }
    }

    /*
    * This Function returns the counter of the first Survey Question that still has to be shown for the given class,
    * creating and saving a new counter for a question not seen before. It returns null if no such question exists.
    * */

    fun getASurveyQuestion(questions: ArrayList<SurveyQuestion>, className: String): SurveyCounter? {
        for (question in questions) {
            //First Check in Paper that particular survey question already exist or not
            val paperKey = "$className-${question.id}-${question.frequency}"
            if (Paper.book().contains(paperKey)) {
                //IF the survey question has been already answered once then
                // check if there are remaining answers to be showed
                val counter = getSurveyConterInfo(paperKey)
                // Stored counters with showSurvey false are skipped, and the loop moves on to the
                // next question.
                if (counter.showSurvey) {
                    surveyQues = question
                    viewModel.surveyQuestionLD.postValue(question)
                    this@CodeTestActivity.key = "$className-${question.id}-${question.frequency}"
                    return counter
                }
            } else {
                //Create a Survey Counter Object and Save it
                val sc =
                    SurveyCounter(question.id, className, question.frequency, 0, true)
                //Save it in paper
                Paper.book().write("$className-${question.id}-${question.frequency}", sc)
                //Create a key for this paperObject
                this@CodeTestActivity.key = "$className-${question.id}-${question.frequency}"
                surveyQues = question
                viewModel.surveyQuestionLD.postValue(question)
                return sc
            }
        }
        // Reached for an empty list, or when every stored counter for this class is switched off.
        return null
    }

    fun getSurveyConterInfo(key: String): SurveyCounter {
        // Only called after contains() confirmed the key exists.
        return Paper.book().read(key)
    }
}
