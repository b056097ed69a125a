/*
 * Shows a school landing screen and turns the stored user into a teacher when the call-to-action
 * is tapped. onCreate injects the repository and reads the persisted State under "user_state". It
 * marks that State as a school user in the "thankyou" flow state, writes it back, then fetches the
 * remote config whose "school_flow" JSON styles the screen. A tap shows a spinner, saves and
 * blanks the button label, and posts the stored teacher id to the server. A usable teacher id in
 * the reply rewrites the State and opens HomeActivity as a fresh task; the other handled outcomes
 * restore the button through resetButton.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldAppComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.SchoolFlow
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.TeacherAccount
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_school_intro.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class SchoolIntroActivity : AppCompatActivity() {
    /**
     * Stays null until the remote-config listener parses "school_flow" into it.
     */
    var shareValues: SchoolFlow? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var param2: String? = null
    var phoneNumber: String? = null
    /**
     * Label saved on tap so resetButton can put it back after it is blanked for the spinner.
     */
    private var ctaText: CharSequence? = null
    /**
     * Filled by setDependencies, so it cannot be used before onCreate has called that.
     */
    @Inject
    lateinit var oldRepository: OldRepository


    /**
     * Builds the component from the application's component and an OldAppModule bound to this
     * activity, then injects oldRepository; it runs before the click listener that uses the
     * repository is set.
     */
    private fun setDependencies() {
        DaggerOldAppComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .oldAppModule(OldAppModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_intro)

        setDependencies()
        // Falls back to InitState.state when nothing is stored under "user_state"; the click
        // listener captures this same object, so the flags set below are already on it when a
        // request is sent.
        val state = Paper.book().read<State>("user_state", InitState.state)
        // The button is disabled at once, so repeated taps cannot send a second request until
        // resetButton enables it again.
        tvNextB.setOnClickListener {
            progressBarB.visibility = View.VISIBLE
            ctaText = tvNextB.text
            tvNextB.text = ""
            tvNextB.isEnabled = false
            AnalyticsTracker.logEvent(
                "try_app_as_teacher_clicked",
                null
            )
            // Saved before the request is sent, so the landing status is true even when the
            // request later fails.
            oldRepository.saveSchoolLandingStatus(true)
            sendRegistrationRequest(state)
        }
        // Written to storage straight away, so the stored user is a school user in the "thankyou"
        // flow state even if the screen is left without a tap.
        state.user.isSchool = true
        state.user.flowState = "thankyou"
        Paper.book().write("user_state", state)
        handleRemoteConfig()
    }

    private fun handleRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Config values fetched less than 36 seconds ago are reused instead of being fetched
        // again.
        val configSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(36).build()
        // The settings task is not awaited; getResponse starts the fetch immediately afterwards.
        remoteConfig.setConfigSettingsAsync(configSettings)
        getResponse()
    }

    private fun getResponse() {
        try {
            // Binding the listener to this activity removes it when the activity stops; it runs
            // whether or not the fetch succeeded and reads whatever values are active.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) { _ ->
                try {
                val values = remoteConfig.getString("school_flow")
                val gson = Gson()
                shareValues = gson.fromJson(
                    values, SchoolFlow::class.java
                )
                // Steps run in order: image, button text, hidden spinner, background colour, image
                // visibility. An exception at any step, such as a colour string that parseColor
                // rejects, leaves the later steps undone.
                if (shareValues?.display_image != null) {
                    Glide.with(this).load(shareValues!!.display_image).into(imageSchool)
                }

                tvNextB.text = shareValues!!.cta
                progressBarLanding.visibility = View.GONE
                landingBg.setBackgroundColor(Color.parseColor(shareValues!!.bg_colour))
                imageSchool.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }
    }

    /**
     * Called for an empty body, a missing or blank teacher id, a non-success status and a network
     * failure.
     */
    private fun resetButton() {
        progressBarB.visibility = View.GONE
        tvNextB.text = ctaText
        tvNextB.isEnabled = true
    }

    private fun sendRegistrationRequest(state: State) {
        val map: MutableMap<String, String?> = ArrayMap()

        map.put("teacher_id", state.user.teacherId)


        // For example, a teacher id "t1" gives the body {"teacher_id":"t1"}, sent with a JSON
        // UTF-8 content type.
        val jsonObject = JSONObject(map)
        val jsonObjectString = jsonObject.toString()
        val requestBody: RequestBody =
            jsonObjectString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())


        // Retrofit runs the call off the main thread and, on Android, delivers the callbacks on
        // the main thread, which lets them touch views.
        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .changeEntityToTeacher(state.server, requestBody)
            .enqueue(object : Callback<TeacherAccount> {
                override fun onResponse(
                    call: Call<TeacherAccount>,
                    response: retrofit2.Response<TeacherAccount>
                ) {

                    // Only a 2xx response is examined; any other status restores the button.
                    if (response.isSuccessful) {
                        try {
                            // An empty body restores the button so the user can retry.
                            val teacherAccount: TeacherAccount = response.body() ?: return resetButton()
                            // A null or empty teacher_id is treated as a failed conversion and
                            // restores the button.
                            if (teacherAccount.teacher_id != null && teacherAccount.teacher_id != "") {
                                // The user becomes an initialized, non-school teacher. The State
                                // is written back to "user_state" before the analytics calls, so
                                // the converted user is stored even if one of those calls throws
                                // into the outer catch.
                                state.isInitialized = true
                                state.user.isSchool = false

                                state.user.teacherId = teacherAccount.teacher_id
                                state.user.school_to_teacher = teacherAccount.school_to_teacher
                                AnalyticsTracker.setPeopleProperty("entity", "Teachers")
                                AnalyticsTracker.setPeopleProperty("from_school_flow", "true")
                                Paper.book().write("user_state", state)
                                AnalyticsTracker.setUserPropertiesFb(
                                    state.user.id,
                                    state.user.gender,
                                    state.user.firstName
                                )
                                AnalyticsTracker.multipleEvent4(
                                    AnalyticsTracker.EVENT_CREATE_PROFILE,
                                    "number",
                                    state.user.id,
                                    "name",
                                    state.user.firstName,
                                    "subjects",
                                    "school",
                                    "classes",
                                    "school"
                                )
                                try {
                                    val params = Bundle()
                                    params.putString("fb_currency", "INR") // 3-letter ISO code
                                    params.putString("fb_registration_method", "app")
                                    // Track the event
                                    AnalyticsTracker.addFbStandardEvents(
                                        "fb_mobile_complete_registration",
                                        params
                                    )
                                } catch (e: Exception) {
                                }
                                val intent =
                                    Intent(this@SchoolIntroActivity, HomeActivity::class.java)
                                // Clearing the task removes this screen and everything beneath it,
                                // so Back from HomeActivity cannot return here.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            } else {
                                resetButton()
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        resetButton()
                    }
                }

                override fun onFailure(call: Call<TeacherAccount>, t: Throwable) {
                    // The button is restored first, so the user can retry even if the reporting
                    // below throws.
                    resetButton()
                    try {
                        // Order matters because ConnectException is a SocketException, which is an
                        // IOException. A ConnectException is therefore labelled
                        // "ConnectException", not "IOException", only because its branch comes
                        // first.
                        val message = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                // Other throwables are labelled with their class name.
                                t.javaClass.simpleName
                            }
                        }
                        // The full stack trace is turned into a string and reported with the
                        // label; a failure here is ignored so the onFailure report below still
                        // runs.
                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)
                            val stackTrace = sw.toString()
                            AnalyticsTracker.printStackTrace("teacherAccount", message, stackTrace)
                        } catch (e: Exception) {
                        }
                        AnalyticsTracker.onFailure("teacherAccount", message)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                }
            })

    }
}
