/*
 * Collects a ten-digit phone number, checks it, and stores it with the WhatsApp consent flag in
 * the Paper-backed user state. It logs analytics, classifies where the install came from using
 * stored referral data, and then adds the OTP fragment to the login container. onViewCreated wires
 * the input listeners and starts a Remote Config fetch that fills `referral`, which addEvents
 * later matches against the referrer string. onActivityCreated stamps `time`, which sendRequest
 * reports as time taken. The submit path runs sendRequest, then addEvents, then referralEntry for
 * teacher referrals, then the OTP screen. PhoneNumberUi and FocusControl handle taps on the number
 * area, the keyboard, and the phone-number hint picker, whose result returns through
 * onActivityResult.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.ReferralEntry
import ai.homework.app.ncert.cbse.maths.science.model.ReferralValues
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Inflates login_and_otp_activty and keeps all of its widget lookups on requireView(), so any
 * handler that runs after the view is destroyed throws instead of touching stale views.
 */
class EnterNumberFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Created lazily by getPrefs; read it only through that method.
     */
    private var prefs: PrefsHelper? = null
    /**
     * Assigned in onViewCreated and dereferenced with !!, so code that reaches it earlier, such as
     * a hint result arriving first, throws inside its try block.
     */
    private var ui: PhoneNumberUi? = null
    /**
     * Ties the hint picker launched by showHint to the matching branch in onActivityResult.
     */
    private val iRequestCodePhoneNumber = 123
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Filled asynchronously by getResponse. It stays empty until the fetch completes, so a submit
     * before then makes the keyword branch of addEvents report the referral type "none".
     */
    var referral: List<String> = arrayListOf()
    /**
     * Start of this screen in epoch milliseconds, set in onActivityCreated and used for the
     * time_taken event parameter.
     */
    var time: Long = 0

    /**
     * Copies the optional arguments written by newInstance; a fragment created without arguments
     * leaves both fields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         // A 36-second minimum fetch interval means values fetched less than 36 seconds earlier
         // are served from cache instead of going to the server again.
         remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Starts the referral-list fetch as soon as the view exists, so the list has the whole
        // time the user spends typing to arrive.
        getResponse()

        // Consent defaults to checked, and sendRequest copies this state into
        // user.isWhatsappConsent.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbCheckBoxUpdates)?.isChecked = true

        requireView().findViewById<AppCompatCheckBox>(R.id.cbCheckBoxUpdates)?.text =
            HomeWorkApp.displayText

        // Reacts after every edit. At exactly 10 characters that match Patterns.PHONE it hides the
        // keyboard, which also turns the button green. Any other length turns the button gray. The
        // button stays enabled in both cases, and the click handler repeats the length check.
        requireView().findViewById<EditText>(R.id.etPhoneNumber).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    // A null Editable throws here, and the exception is recorded by the catch
                    // below.
                    if (s!!.length == 10) {
                        if (Patterns.PHONE.matcher(requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()).matches()) {
                            hideKeyBoard(requireActivity())
                        }
                    }else{
                        requireView().findViewById<TextView>(R.id.nextNumber)?.setBackgroundResource(R.drawable.button_gray_bg)
                        requireView().findViewById<TextView>(R.id.nextNumber)?.isEnabled = true
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Submits only a 10-character value matching Patterns.PHONE. Any other length shows
        // tvNumberError, and a 10-character value that fails the pattern does nothing.
        requireView().findViewById<TextView>(R.id.nextNumber).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.etPhoneNumber) != null) {
                try {
                    if (requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString().length == 10) {
                        if (Patterns.PHONE.matcher(requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()).matches()) {
                            sendRequest()
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNumberError).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Runs the same checks as the click handler but only hides the keyboard on success.
        // Returning true consumes the Done action, while false leaves other IME actions to default
        // handling.
        requireView().findViewById<EditText>(R.id.etPhoneNumber).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    if (requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString().length == 10) {
                        if (Patterns.PHONE.matcher(requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()).matches()) {
                            hideKeyBoard(requireActivity())
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNumberError).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                true
            } else {
                false
            }
        }

        // Building PhoneNumberUi registers the click listeners on the number area, so taps do
        // nothing until this line has run.
        ui = PhoneNumberUi(view)

        // Prefills the field with a number saved earlier. A null result, meaning none was stored,
        // leaves the field as it is.
        val karmaPhone = getPrefs().getPhoneNumber(null)
        if (karmaPhone != null) {
            ui!!.phoneNumber = karmaPhone
        }


    }

    /**
     * Hides the soft keyboard and clears the error message only when some view has focus. The next
     * button is turned green and enabled in every case.
     */
    private fun hideKeyBoard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            requireView().findViewById<TextView>(R.id.tvNumberError).visibility = View.INVISIBLE
        }
        requireView().findViewById<TextView>(R.id.nextNumber)?.setBackgroundResource(R.drawable.button_green_bg)
        requireView().findViewById<TextView>(R.id.nextNumber)?.isEnabled = true
    }

    /**
     * Remote Config's "referral_values" JSON is parsed with Gson into ReferralValues, and its
     * referral list replaces `referral`. The listener is bound to the activity, so it is dropped
     * if the activity stops first. A parse failure leaves the previous list in place.
     */
    private fun getResponse() {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity() ){ task ->
                try {
                    val gameData = remoteConfig.getString("referral_values")
                     val gson = Gson()
                    val referralValues: ReferralValues = gson.fromJson(gameData, ReferralValues::class.java)
                    referral = referralValues.referral

                } catch (e: Exception) {
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }
    }

    /**
     * Records when the screen started and also persists it under "reg_time" for later reads.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        time = System.currentTimeMillis()
        Paper.book().write("reg_time", time)
    }

    /**
     * Writes the typed number as user.id, together with the consent flag, into the stored user
     * state before any analytics call. addEvents then updates the same State object and saves it
     * again.
     */
    private fun sendRequest() {
        try {
            if (requireView().findViewById<EditText>(R.id.etPhoneNumber).text.length > 9) {
                var userState = Paper.book().read("user_state", InitState.state)!!
                userState.user.id = requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
                userState.user.isWhatsappConsent = requireView().findViewById<AppCompatCheckBox>(R.id.cbCheckBoxUpdates).isChecked
                Paper.book().write("user_state", userState)
                val number = requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
                AnalyticsTracker.setIdentity(number)
                AnalyticsTracker.logEvent("phone_number_screen", null)
                // Passes the current time and the start time from onActivityCreated, so the
                // reported duration covers the whole stay on this screen.
                AnalyticsTracker.multipleEvent2("phone_number_entered", "number",number,"time_taken",HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(),
                    time))
                FirebaseCrashlytics.getInstance().setUserId(number)
                addEvents(number,userState)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

        }

    }

    // Attributes the install source from the stored app link data and referrer value
    private fun addEvents(number:String,userState:State) {
        // A stored referrer such as "x?classroom_abc" yields "abc", which becomes the deep-link
        // classroom id. A referrer without "classroom_" yields "" and skips this block.
        val referValue: String = Paper.book().read("refer_value", "")!!
        val referralLink = getHomeworkIdFromReferralLink(referValue)
        if (referralLink.isNotEmpty()) {
            AppConstants.DeepLinkStudentVariables.classroomID = referralLink
            AnalyticsTracker.multipleEvent2(
                "referral_from_pwa",
                "url",
                Paper.book().read<String>("refer_value")!!,
                "classid",
                referralLink
            )
        }

        // Both values default to "", so a missing key behaves the same as an empty value in the
        // checks below.
        var ad = Paper.book().read("appLinkData", "")!!

        var refer = Paper.book().read("refer_value", "")!!

        if(ad!= ""){
            AnalyticsTracker.multipleEvent1("monitor_appLinkData", "app_link_data", ad)
        }
        if(refer!= ""){
            AnalyticsTracker.multipleEvent1("monitor_referValue", "refer_value", refer)
        }
        // Branch order decides the install source. Stored app-link data wins over any referrer,
        // then "trf:", then "not%20set", then google-play or organic, then referral keywords
        // without utm tags, and otherwise "others". For example, "trf:organic" is a teacher
        // referral, not organic.
        if (ad != "") {
            userState.ads = ad
            AnalyticsTracker.setPeopleProperty("ad", ad)
            AnalyticsTracker.setPeopleProperty("install_source", "facebook")
            AnalyticsTracker.setPeopleProperty("referral_type", "none")

            AnalyticsTracker.multipleEvent3(
                "app_install",
                "source",
                "facebook",
                "referral_type",
                "none",
                "ad",
                ad
            )
        } else if (refer != "" && refer.contains("trf:")) {
            AnalyticsTracker.multipleEvent1("first_time_referrer", refer, refer)

            val referal_names = mutableListOf<String>()
            // Splits on ":" and drops trailing empty parts, so the last piece is the referrer id.
            // "trf:abc:T42" gives "T42", "trf:T42:" also gives "T42", and a bare "trf:" gives
            // "trf".
            referal_names.addAll(mutableListOf(*refer.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()))
            val referring: String
            referring = if (referal_names.isNotEmpty()) referal_names[referal_names.size - 1] else ""


            userState.ads = "none"
            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "referral")
            AnalyticsTracker.setPeopleProperty("referral_type", "teacher-referral")
            AnalyticsTracker.setPeopleProperty("referred_by",referring)
            AnalyticsTracker.multipleEvent4(
                "app_install",
                "source",
                "referral",
                "referral_type",
                "teacher-referral",
                "ad",
                "none",
                "referred_by",
                referring
            )
            // Records the referral on the server for the referrer and the new user's number, using
            // the server value kept in the user state.
            referralEntry(referring,number,userState.server)

        } else if (refer != "" && refer.contains("not%20set")) {

            userState.ads = "none"

            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "google")
            AnalyticsTracker.setPeopleProperty("referral_type", "none")
            AnalyticsTracker.multipleEvent3(
                "app_install",
                "source",
                "google",
                "referral_type",
                "none",
                "ad",
                "none"
            )
        } else if (refer != "" && (refer.contains("google-play") || refer.contains("organic"))) {

            userState.ads = "none"

            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "organic")
            AnalyticsTracker.setPeopleProperty("referral_type", "none")
            AnalyticsTracker.multipleEvent3(
                "app_install",
                "source",
                "organic",
                "referral_type",
                "none",
                "ad",
                "none"
            )
        } else if (refer != "" && !refer.contains("organic")
            && !refer.contains("utm_source") && !refer.contains("utm_medium")
            && (refer.contains("referrer=") || refer.contains("student") || (refer.contains(
                "parent")) || refer.contains("teacher"))
        ) {

            userState.ads = "none"

            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.setPeopleProperty("install_source", "referral")

            var referral="none"
            // Uses the first Remote Config entry found inside the referrer. For example, the list
            // ["teacher","student"] with "referrer=student_7" gives "student", and an empty list
            // gives "none".
            if(this.referral.isNotEmpty() && this.referral.size-1 >=0) {
                for (i in 0..(this.referral.size - 1)) {
                    if (refer.contains(this.referral[i])) {
                        referral = this.referral[i]
                        break
                    }
                }
            }
            AnalyticsTracker.setPeopleProperty("referral_type", referral)
            AnalyticsTracker.multipleEvent3(
                "app_install",
                "source",
                "referral",
                "referral_type",
                referral,
                "ad",
                "none"
            )
            AnalyticsTracker.multipleEvent1("referValue",refer,refer)
        } else {
            userState.ads = "none"

            AnalyticsTracker.setPeopleProperty("install_source", "others")
            AnalyticsTracker.setPeopleProperty("referral_type", "none")
            AnalyticsTracker.setPeopleProperty("ad", "none")
            AnalyticsTracker.multipleEvent3(
                "app_install",
                "source",
                "others",
                "referral_type",
                "none",
                "ad",
                "none"
            )
        }
        // Persists the ads value set by whichever branch ran.
        Paper.book().write("user_state",userState)
        // The OTP screen is added for every number except the literal compared here. Because it
        // uses add, this fragment stays underneath. commitAllowingStateLoss lets the commit run
        // even after the activity has saved its state.
        if(number!= "5555555555") {
            requireActivity().supportFragmentManager.beginTransaction().add(
                R.id.login,
                EnterOTPFragment.newInstance(
                    number,
                    ""
                )
            ).commitAllowingStateLoss()
        }

    }

    /**
     * Returns the text between the first and second "classroom_". For example,
     * "a_classroom_1_classroom_2" gives "1_", and a string without the marker gives "".
     */
    private fun getHomeworkIdFromReferralLink(referralLink: String): String {
        val referralLinks = referralLink.split(Regex("classroom_"))
        return if (referralLinks.size >= 2) {
            referralLinks[1]
        } else ""
    }


    /**
     * Receives the number picked in the hint dialog. Every "+91" in it is stripped, so
     * "+919876543210" becomes "9876543210". The field is filled and the button enabled only for 10
     * characters that match Patterns.PHONE. A cancelled pick focuses the field and shows the
     * keyboard instead.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            iRequestCodePhoneNumber -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        val parcelableExtra: Parcelable = data!!.getParcelableExtra(Credential.EXTRA_KEY)!!
                        val credential = parcelableExtra as Credential
                        val phoneNumber = credential.getId()
                        val pureNumber = phoneNumber.replace("+91", "")
                        if (pureNumber.length == 10) {
                            if (Patterns.PHONE.matcher(pureNumber).matches()) {
                                ui!!.phoneNumber = pureNumber
                                requireView().findViewById<TextView>(R.id.nextNumber)?.setBackgroundResource(R.drawable.button_green_bg)
                                requireView().findViewById<TextView>(R.id.nextNumber)?.isEnabled = true

                            }
                        }
                    } else {
                        ui!!.focusPhoneNumber()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
        }
    }

    /**
     * Posts {"referred_by": …, "referred_user": …} as JSON through the shared Retrofit instance
     * and passes the server value along with it. The call is asynchronous, and its response body
     * is not read.
     */
    private fun referralEntry(referred_by: String, referred_user: String, server: String){
        var map: ArrayMap<String, String> = ArrayMap()
        map.put("referred_by",referred_by)
        map.put("referred_user",referred_user)
        val jsonObject :JSONObject = JSONObject(map)
        val requestBody : RequestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val retrofit = ServerConfig.retrofit
        val networkApi = retrofit.create(SignupApiConfig::class.java)
        networkApi.referralEntry(requestBody,server).enqueue(object :
            Callback<ReferralEntry> {
            override fun onResponse(
                call: Call<ReferralEntry>,
                response: Response<ReferralEntry>
            ) {
                response.isSuccessful
            }
            override fun onFailure(call: Call<ReferralEntry>, t: Throwable) {

                try {
                    // The order of these cases matters. ConnectException is a SocketException,
                    // which is an IOException, so putting IOException first would label both as
                    // "IOException".
                    var exception = when(t){
                        is ConnectException -> {"ConnectException"}
                        is SocketException -> {"SocketException"}
                        is JsonSyntaxException -> {"JsonSyntaxException"}
                        is IOException -> {"IOException"}
                        is TimeoutException -> {"TimeoutException"}
                        is NetworkErrorException -> {"NetworkErrorException"}
                        else -> {t.printStackTrace(); t.javaClass.simpleName}
                    }.toString()
                    try {
                        // Turns the full stack trace into a string so it can be sent to analytics
                        // along with the short label.
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        var exceptionAsString =  sw.toString()
                        AnalyticsTracker.printStackTrace("referralEntry",exception,exceptionAsString)
                    }catch (e : Exception){}
                    AnalyticsTracker.onFailure("referralEntry", exception)
                    Log.d("network", "failure network")
                    t.printStackTrace()

                }catch (e :Exception){}
            }
        })

    }



    /**
     * Opens the Play services picker restricted to phone-number identifiers, using request code
     * 123. Failures to build or launch the intent are recorded instead of being thrown.
     */
    private fun showHint() {
        try {
        val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        val intent =
            Credentials.getClient(requireActivity()).getHintPickerIntent(hintRequest)

            startIntentSenderForResult(
                intent.intentSender,
                iRequestCodePhoneNumber,
                null,
                0,
                0,
                0,
                null
            )
        }catch (e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.login_and_otp_activty,
            container,
            false
        )
    }

    /**
     * Creates the helper on first use from the current activity, which is null if called before
     * attach.
     */
    private fun getPrefs(): PrefsHelper {
        if (prefs == null) {
            prefs = PrefsHelper(activity)
        }
        return prefs!!
    }

    /**
     * Moves keyboard focus to one view. It must be constructed on a looper thread while the
     * fragment is attached, because init dereferences both the looper and the activity with !!.
     */
    inner class FocusControl(private val focus: View) {
        private val handler: Handler
        private val manager: InputMethodManager

        fun showKeyboard() {
            // The 250 ms delay lets the view settle before it takes focus.
            handler.postDelayed({
                focus.requestFocus()
                manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
            }, 250L)
        }

        /**
         * Hides the keyboard only when this control's view holds focus. If no view is focused at
         * all, currentFocus!! throws.
         */
        fun hideKeyboard() {
            val currentFocus = activity!!.currentFocus!!
            if (currentFocus == focus) {
                manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }

        init {
            // The handler posts to the constructing thread's looper, so the delayed focus in
            // showKeyboard runs on that same thread.
            handler = Handler(Looper.myLooper()!!)
            manager =
                activity!!.getSystemService("input_method") as InputMethodManager
        }
    }

    /**
     * Wraps the number field and its two surrounding layouts, and routes taps on all three to one
     * onClick.
     */
    inner class PhoneNumberUi(root: View) :
        View.OnClickListener {
        private val etPhoneNumber: EditText = root.findViewById(R.id.etPhoneNumber)
        private val llPhoneNumber: LinearLayout = root.findViewById(R.id.llPhoneNumber)
        private val llPhoneNumber1: LinearLayout = root.findViewById(R.id.llPhoneNumber1)

        private val phoneFocus: FocusControl

        var phoneNumber: String
            get() = etPhoneNumber.text.toString()
            set(value) {
                etPhoneNumber.setText(value)
            }

         fun focusPhoneNumber() = phoneFocus.showKeyboard()

        private fun clearKeyboard() {
            phoneFocus.hideKeyboard()
        }

        /**
         * Tapping llPhoneNumber1 hides that layout and enables the field without focusing it.
         * Tapping the other layout or the field enables and focuses the field. In all three cases
         * an empty field hides the keyboard and opens the hint picker.
         */
        override fun onClick(source: View) {
            if (source === llPhoneNumber1) {
                llPhoneNumber1.visibility = View.GONE
                etPhoneNumber.isEnabled = true
                if (TextUtils.isEmpty(phoneNumber)) {
                    ui!!.clearKeyboard()
                    showHint()
                }


            }else if(source === llPhoneNumber){
                etPhoneNumber.isEnabled = true
                etPhoneNumber.requestFocus()
                if (TextUtils.isEmpty(phoneNumber)) {
                    ui!!.clearKeyboard()
                    showHint()
                }


            }else if(source === etPhoneNumber){
                etPhoneNumber.isEnabled = true
                etPhoneNumber.requestFocus()
                if (TextUtils.isEmpty(phoneNumber)) {
                    ui!!.clearKeyboard()
                    showHint()
                }


            }
        }

        private fun setSubmitEnabled(enabled: Boolean) {
        }

        /**
         * phoneFocus is assigned before the listeners are registered, so a click can never find it
         * unset.
         */
        init {
            phoneFocus = FocusControl(etPhoneNumber)

            llPhoneNumber.setOnClickListener(this)
            etPhoneNumber.setOnClickListener(this)
            llPhoneNumber1.setOnClickListener(this)

            setSubmitEnabled(true)

        }
    }

    /**
     * The root view is made focusable and given focus so that it receives hardware key events.
     * Releasing the back key pops the back stack and finishes the host activity, and returning
     * true consumes the event. Acting only on ACTION_UP makes it fire once per press.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (view == null) return
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                        try {
                            activity!!.supportFragmentManager.popBackStack()
                            activity!!.finish()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        return true
                    }
                    return false
                }
            })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {

        /**
         * Holds 250, the same value as the delay used in FocusControl.showKeyboard.
         */
        const val POST_DELAY = 250

        /**
         * Puts both values into the arguments Bundle, which survives fragment recreation and is
         * read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EnterNumberFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
