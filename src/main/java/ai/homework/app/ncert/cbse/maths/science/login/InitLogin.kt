/*
 * Restores the saved onboarding record and routes the user to the first signup step that is still
 * incomplete: a login fragment, a student web view, or the home screen. The record lives in Paper
 * storage under "user_state". It is read at start and rewritten by the network callbacks before
 * they switch screens, so a restart resumes at the same step. Remote config supplies referral
 * keywords asynchronously into a field that the install-attribution logic in addEvents later
 * reads. Activity results with request code 123 are passed on to every attached fragment.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PhoneUploadResponse
import ai.homework.app.ncert.cbse.maths.science.model.ReferralEntry
import ai.homework.app.ncert.cbse.maths.science.model.ReferralValues
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitLogin : AppCompatActivity() {

    /**
     * Assigned in onCreate before getResponse runs, because getResponse reads it immediately.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private val TRUE_CALLER_REQUEST_CODE = 1267
    /**
     * Referral keywords parsed from the remote "referral_values" JSON. They stay empty until a
     * fetch succeeds and parses, so attribution that runs earlier reports "none".
     */
    var referral: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.init_login)

        // Paper must be initialised before any Paper.book() read or write, including the state
        // read a few lines below.
        Paper.init(applicationContext)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Cached config values count as stale after 36 seconds, so fetchAndActivate may go to the
        // network again on the next launch after that.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(36L)
                .build())

        getResponse()
        AnalyticsTracker.init(this)

        // When nothing has been saved yet, InitState.state is returned as the default, and it is
        // that record's empty fields that choose the first screen.
        val state = Paper.book().read("user_state", InitState.state) as State
        // The checks run in order and the first empty field wins. For example, if entity is set
        // but id is "", EnterNumberFragment is shown even when later fields are filled.
        // commitAllowingStateLoss lets the replace go through even if the activity's state has
        // already been saved.
        if (state.user.entity == "") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                ProfessionFragment.newInstance("",""))
                .commitAllowingStateLoss()
        } else if (state.user.id == "") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                EnterNumberFragment.newInstance("",""))
                .commitAllowingStateLoss()
        } else if (state.user.otp == "") {
            // The stored id (the phone number) is passed so the OTP screen knows which number it
            // is verifying.
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                EnterOTPFragment.newInstance(state.user.id,""))
                .commitAllowingStateLoss()
        } else if (state.user.firstName == "") {

            // The flag is read from Paper here, with false when absent, and selects between the
            // two name screens.
            if (Paper.book().read("isEmailOptional", false) as Boolean){
                supportFragmentManager.beginTransaction().replace(
                    R.id.login,
                    NameFragment.newInstance("", ""))
                    .commitAllowingStateLoss()
            } else{
                supportFragmentManager.beginTransaction().replace(
                    R.id.login,
                    NameFragmentNew.newInstance("", ""))
                    .commitAllowingStateLoss()
            }
        } else if (state.user.gender == "") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                GenderFragment.newInstance("",""))
                .commitAllowingStateLoss()
        } else if (state.user.entity == "") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                ProfessionFragment.newInstance("",""))
                .commitAllowingStateLoss()
        } else if (state.user.flowState == "thankyou") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                SchoolLandingFragment.newInstance("",""))
                .commitAllowingStateLoss()
        } else if (state.user.flowState == "reg") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                SchoolRegisteringFragment.newInstance("",""))
                .commitAllowingStateLoss()
        }
        else if (state.user.flowState == "student_home") {
            // The profile URL is built as base + "/" + user id. A test build swaps in the test
            // host, and a non-empty deep-link classroom id is appended. With id 9876 and classroom
            // c1, the path ends in /profiles2/9876/c1.
            var url = "https://pupil.tutorsite.example/profiles2" + "/" + state.user.id
            if (BuildConfig.BUILD_TYPE == "test") {
                url = "https://test-pupil.tutorsite.example/profiles2" + "/" + state.user.id
            }
            if (AppConstants.DeepLinkStudentVariables.classroomID.length > 0){
                url = url + "/" + AppConstants.DeepLinkStudentVariables.classroomID
            }

            val i = Intent(this, WebViewActivity::class.java)
            i.putExtra("url", url)
            i.putExtra("classroomId", AppConstants.DeepLinkStudentVariables.classroomID)
            // SINGLE_TOP reuses an existing WebViewActivity at the top of the stack instead of
            // stacking another one. The login activity is then finished, so Back does not return
            // to it.
            i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            /*Start new activity*/
            this.startActivity(i)
            /*finish the current one*/
            this.finish()
        } else if ((state.user.entity == "teacher" || state.user.entity == "tutor") && state.user.teachingPlace == "") {
            supportFragmentManager.beginTransaction().replace(
                R.id.login,
                TeachingPlaceFragment.newInstance("",""))
                .commitAllowingStateLoss()
        } else {
            // An "own" teaching place skips the school-name step. Both paths then ask for grades
            // before subjects. Only the school path passes the entity to GradesFragment.
            if (state.user.teachingPlace == "own") {
                if (state.user.grades == "") {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.login,
                        GradesFragment.newInstance("",""))
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.login,
                        SubjectsArrayFragment.newInstance("",""))
                        .commitAllowingStateLoss()
                }
            } else {
                if (state.user.schoolName == "") {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.login,
                        SchoolNameFragment.newInstance("",state.user.teachingPlace))
                        .commitAllowingStateLoss()
                } else if (state.user.grades == "") {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.login,
                        GradesFragment.newInstance("",state.user.entity))
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.login,
                        SubjectsArrayFragment.newInstance("",""))
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 is forwarded. Any exception while forwarding is swallowed, so a
        // failing fragment cannot crash the activity.
        if (requestCode == 123) {
            try {
                onActivityRequestResult(requestCode, resultCode, data)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Hands the result to every fragment currently in the fragment manager, in list order. An
     * empty list does nothing.
     */
    private fun onActivityRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            val fm = supportFragmentManager
            if (fm.fragments.size > 0) {
                for (i in fm.fragments.indices) {
                    val fragment = fm.fragments[i]
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun checkTeacherAccount(number: String) {
        // The record is read once, and the same object is mutated and rewritten inside the
        // callback when the response arrives.
        val state = Paper.book().read("user_state", InitState.state) as State
        val signupApi =
            ServerConfig.retrofit.create(SignupApiConfig::class.java).checkTeacherAccount(state.server,number)
        signupApi.enqueue(object : Callback<PhoneUploadResponse> {
            // Reached on transport-level failures such as no connection or a timeout, not on HTTP
            // error codes. The outer try keeps any error in the reporting code from escaping the
            // callback.
            override fun onFailure(call: Call<PhoneUploadResponse>, t: Throwable) {
                try {
                    // Order matters: ConnectException is a SocketException and SocketException is
                    // an IOException, so the specific names must be tested before IOException or
                    // they would never be reported. Any other throwable is reported by its
                    // simple class name.
                    val reason = if (t is ConnectException) "ConnectException"
                    else if (t is SocketException) "SocketException"
                    else if (t is JsonSyntaxException) "JsonSyntaxException"
                    else if (t is IOException) "IOException"
                    else if (t is TimeoutException) "TimeoutException"
                    else if (t is NetworkErrorException) "NetworkErrorException"
                    else {
                        t.printStackTrace()
                        t.javaClass.simpleName
                    }
                    // The full stack trace is rendered to a string and sent with the classified
                    // reason. A failure here is ignored, so the shorter onFailure event below is
                    // still sent.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val sStackTrace = sw.toString() // stack trace as a string
                        AnalyticsTracker.printStackTrace("checkTeacherAccount", reason, sStackTrace)
                    }catch (e:Exception){}
                    AnalyticsTracker.onFailure("checkTeacherAccount", reason)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<PhoneUploadResponse>,
                response: Response<PhoneUploadResponse>
            ) {
                // Checked before isSuccessful because a 502 is not successful and would otherwise
                // only be logged. The user is sent to the maintenance screen and this activity
                // ends.
                if (response.code() == 502){
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            // When success is false, the number is stored as the user id and OTP
                            // is marked entered, then addEvents records install attribution and
                            // opens the name step.
                            if (!response.body()!!.success) {
                                state.user.otp = "otp_entered"
                                state.user.id = number
                                Paper.book().write("user_state", state)
                                addEvents(state.user.id.trim(), state)
                            } else {
                                // When success is true, the returned teacher_account fields
                                // replace the local profile and the record is marked initialised,
                                // so later launches do not repeat signup steps.
                                val pUR = response.body()!!.teacher_account
                                state.user.id = pUR.phone_number
                                state.user.firstName = pUR.name
                                state.user.entity = pUR.entity
                                state.user.gender = pUR.gender
                                state.user.teacherId = pUR.teacher_id
                                state.user.school_to_teacher = pUR.school_to_teacher
                                state.isInitialized = true
                                state.user.otp = "otp_entered"
                                // School accounts get flowState "thankyou", so a later onCreate
                                // opens SchoolLandingFragment. The state is written before the
                                // fragment switch.
                                if (pUR.entity=="school"){
                                    state.user.isSchool = true
                                    state.user.flowState = "thankyou"
                                    Paper.book().write("user_state", state)
                                    supportFragmentManager.beginTransaction().replace(
                                        R.id.login,
                                        ThankYouPageFragment.newInstance("",""))
                                        .commitAllowingStateLoss()
                                }else{
                                    state.user.teachingPlace = pUR.teaching_place
                                    state.user.schoolName = pUR.school_institute
                                    // classes is stored as its toString() text. Any non-empty
                                    // result makes the grades check in onCreate pass.
                                    state.user.grades = pUR.classes.toString()

                                    Paper.book().write("user_state", state)
                                    goToHomePage()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AnalyticsTracker.onFailure("checkTeacherAccount", e.javaClass.simpleName)
                            Toast.makeText(this@InitLogin, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Non-2xx responses other than 502 only log, and the user stays on the current
                    // screen. A successful response with a null body does nothing at all.
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    /**
     * SINGLE_TOP avoids stacking a second maintenance screen. Finishing this activity means Back
     * does not return to login.
     */
    fun showMaintenancePage(){
        var intent = Intent(this, MaintenanceActivity::class.java)
        intent.flags  = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * The listener is bound to this activity, so it is dropped once the activity stops. The value
     * is read whether or not the task succeeded. A missing or malformed value leaves referral
     * unchanged, because the error is swallowed.
     */
    private fun getResponse() {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                try {
                    val referralRemote = remoteConfig.getString("referral_values")
                    val gson = Gson()
                    val referralValues = gson.fromJson(referralRemote, ReferralValues::class.java)
                    referral = referralValues.referral
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }
    }

    /**
     * Works out where the install came from, sends it as analytics events and profile properties,
     * stores state.ads, then adds a name screen. Stored values default to "" when absent.
     */
    private fun addEvents(number: String, state: State) {
        val app_apps_data = Paper.book().read("appLinkData", "") as String
        val refer_value = Paper.book().read("refer_value", "") as String
        if (app_apps_data != "") {
            AnalyticsTracker.multipleEvent1("monitor_appLinkData","app_link_data",app_apps_data)
        }
        if (refer_value != "") {
            AnalyticsTracker.multipleEvent1("monitor_referValue","refer_value",refer_value)
        }

        // The checks form a priority order. Any app-link data wins over the referrer. Then a
        // "trf:" teacher referral, then a referrer containing "not%20set", then
        // google-play/organic, then keyword referrals; everything else counts as "others".
        if (app_apps_data != "") {
            state.ads = app_apps_data
            AnalyticsTracker.setPeopleProperty("ad",app_apps_data)
            AnalyticsTracker.setPeopleProperty("install_source","facebook")
            AnalyticsTracker.setPeopleProperty("referral_type","none")
            AnalyticsTracker.multipleEvent3("app_install","source","facebook","referral_type","none","ad",app_apps_data)

        } else if (refer_value != "" && refer_value.contains("trf:")) {
            AnalyticsTracker.multipleEvent1("first_time_referrer",refer_value,refer_value)

            var teacherId = ""
            // The teacher id is the text after the last colon, once trailing empty pieces are
            // dropped. For example, "trf:abc" splits to [trf, abc] and gives "abc".
            teacherId = refer_value.split(":").dropLastWhile { it.isEmpty() }.toTypedArray().last()

            state.ads = "none"

            AnalyticsTracker.setPeopleProperty("ad","none")
            AnalyticsTracker.setPeopleProperty("install_source","referral")
            AnalyticsTracker.setPeopleProperty("referral_type","teacher-referral")
            AnalyticsTracker.setPeopleProperty("referred_by",teacherId)
            AnalyticsTracker.multipleEvent4("app_install","source","referral","referral_type","teacher-referral","ad","none","referred_by",teacherId)
            // The teacher referral is also posted to the server with the new user's number. That
            // request runs in the background and does not block the name screen.
            referralEntry(teacherId,number,state.server)
        } else if (refer_value != "" && refer_value.contains("not%20set")){
            state.ads = "none"
            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "google")
            AnalyticsTracker.setPeopleProperty("referral_type", "none")
            AnalyticsTracker.multipleEvent3("app_install","source","google","referral_type","none","ad","none")

        } else if (refer_value != "" && (refer_value.contains("google-play") || refer_value.contains("organic"))) {
            state.ads = "none"
            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "organic")
            AnalyticsTracker.setPeopleProperty("referral_type", "none");
            AnalyticsTracker.multipleEvent3("app_install","source","organic","referral_type","none","ad","none")

        } else if (refer_value != "" && !refer_value.contains("organic") && !refer_value.contains("utm_source") &&  !refer_value.contains("utm_medium") &&(refer_value.contains("referrer=")||refer_value.contains("student")||refer_value.contains("parent")||refer_value.contains("teacher"))) {
            state.ads = "none"
            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "referral")
            // first configured referral keyword found in the referrer string
            var referral_link = "none"
            // The keyword list is scanned in its configured order and the first keyword found in
            // the referrer wins. With referral [parent, student] and referrer
            // "referrer=student_x", the result is "student". An empty list keeps "none".
            val myLen = referral.size - 1
            if (myLen >= 0) {
                for (myIdx in 0..myLen) {
                    if (refer_value.contains(referral[myIdx])) {
                        referral_link = referral[myIdx]
                        break
                    }
                }
            }
            AnalyticsTracker.setPeopleProperty("referral_type", referral_link)
            AnalyticsTracker.multipleEvent3("app_install","source","referral","referral_type",referral_link,"ad","none")
            AnalyticsTracker.multipleEvent1("referValue",refer_value,refer_value)
        } else {
            state.ads = "none"
            AnalyticsTracker.setPeopleProperty("install_source", "others")
            AnalyticsTracker.setPeopleProperty("referral_type", "none")
            AnalyticsTracker.setPeopleProperty("ad", "none");
            AnalyticsTracker.multipleEvent3("app_install","source","others","referral_type","none","ad","none")
        }
        // The state is saved with the chosen ads value before the next screen is shown.
        Paper.book().write("user_state", state)

        // This uses the app-wide flag rather than the Paper value read in onCreate. add places the
        // name fragment into the same container as the current one instead of replacing it.
        if (HomeWorkApp.isEmialOptional) {
            supportFragmentManager.beginTransaction()
                .add(R.id.login, NameFragment.newInstance(number, ""))
                .commitAllowingStateLoss()
        } else{
            supportFragmentManager.beginTransaction()
                .add(R.id.login, NameFragmentNew.newInstance(number, ""))
                .commitAllowingStateLoss()
        }

    }

    /**
     * Sends a JSON body of the form {"referred_by": id, "referred_user": number} to the server
     * given in the saved state. The ArrayMap is passed to JSONObject as a Map, which builds the
     * object from its entries.
     */
    private fun referralEntry(referred_by: String, referred_user: String, server: String) {
        val postDataParams = ArrayMap<String, String>()
        postDataParams["referred_by"] = referred_by
        postDataParams["referred_user"] = referred_user
        val httpRequestBodyRequestBody = JSONObject(postDataParams as Map<*, *>).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val data = ServerConfig.retrofit.create(SignupApiConfig::class.java).referralEntry(httpRequestBodyRequestBody,server)
        data.enqueue(object : Callback<ReferralEntry> {
            override fun onResponse(call: Call<ReferralEntry>, response: Response<ReferralEntry>) {
                // The response is not acted on. Success or an HTTP error leaves the user's flow
                // unchanged.
                response.isSuccessful
            }

            // Failures are only reported to analytics and the log. Nothing is retried, and the
            // user's screen is not affected.
            override fun onFailure(call: Call<ReferralEntry>, t: Throwable) {
                try {
                    // Same classification as in checkTeacherAccount: subclasses are checked before
                    // IOException, and unlisted throwables are reported by their simple class name.
                    val reason = if (t is ConnectException) "ConnectException"
                    else if (t is SocketException) "SocketException"
                    else if (t is JsonSyntaxException) "JsonSyntaxException"
                    else if (t is IOException) "IOException"
                    else if (t is TimeoutException) "TimeoutException"
                    else if (t is NetworkErrorException) "NetworkErrorException"
                    else {
                        t.printStackTrace()
                        t.javaClass.simpleName
                    }
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val sStackTrace = sw.toString() // stack trace as a string
                        AnalyticsTracker.printStackTrace("referralEntry", reason, sStackTrace)
                    }catch (e:Exception){}
                    AnalyticsTracker.onFailure("referralEntry", reason)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Finishing the login activity keeps it out of the back stack, so Back from home leaves the
     * app instead of returning to signup.
     */
    private fun goToHomePage(){
        val myIntent = Intent(this, HomeActivity::class.java)
        startActivity(myIntent)
        finish()
    }
}
