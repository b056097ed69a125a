/*
 * Runs the four-box OTP step of login for the phone number passed in through newInstance. When the
 * view is created it asks the signup endpoint to send a code, registers an SMS Retriever receiver
 * that can fill the boxes automatically, and starts a 60-second countdown that ends by showing a
 * resend link. Typed or received digits move focus from box to box, and once all four boxes hold
 * one character onClickValidate asks the user repository to verify the code. A verified code leads
 * to checkIfAccountAlreadyExist, whose response picks the next screen and updates the State stored
 * in Paper under "user_state". retryFlag records which network call ran last, so the try-again
 * sheet that slides up on failure can repeat that call, and onPause/onResume carry the countdown
 * across backgrounding through timeInSec and isBackGround.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.CheckAccountResponse
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.SignUp
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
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

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; ARG_PARAM1
 * carries the phone number.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements SMSBroadcastReceiver.OTPReceiveListener so the receiver registered in onViewCreated
 * can pass a retrieved code to onOTPReceived.
 */
class EnterOTPFragment : Fragment(),SMSBroadcastReceiver.OTPReceiveListener {
    /**
     * Counts resend taps for this fragment instance; the running total is sent as no_of_attempts
     * with each resend analytics event.
     */
    private var count = 0
    private lateinit var param2: String
    /**
     * Assigned only inside startTimer, and each call replaces it with a new timer; onPause,
     * onClickValidate and the signup failure path call cancel on it, so startTimer must have run
     * first.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Set from ARG_PARAM1 in onCreate and used as the number in the subtitle, in both network
     * requests and in analytics events.
     */
    internal lateinit var phoneNumber: String
    /**
     * Holds the verification_code from the last successful signup response.
     */
    private var strOtp: String? = null;
    /**
     * Set by onPause and read by onResume, so the countdown is only restored after the fragment
     * has actually been paused.
     */
    private var isBackGround: Boolean = false
    /**
     * One receiver instance for the fragment's lifetime: registered on the application context in
     * onViewCreated and unregistered in onOTPReceived or onDestroyView, whichever runs first.
     */
    private val smsBroadcast = SMSBroadcastReceiver()
    /**
     * Millisecond timestamp taken in onActivityCreated; onClickValidate uses it to report how long
     * the user took to enter a valid code.
     */
    var time: Long = 0
    /**
     * Posts the delayed UI work (keyboard, sheet, animation, retries); Looper.myLooper() is
     * non-null only on a thread that has a Looper, so the fragment has to be built on such a
     * thread, normally the main thread.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Remaining seconds as text, saved by onPause from the countdown label; an empty string means
     * nothing has been saved yet.
     */
    private var timeInSec = ""
    /**
     * Either "checkTeacherAccount" or "sendRequestAndGetOtp", written at the start of the matching
     * request; the try-again tap repeats whichever was written last.
     */
    private var retryFlag = ""

    /**
     * False for the request sent automatically in onViewCreated and set true by the resend tap, so
     * the "OTP sent" snackbar only appears for resent codes.
     */
    private var isShowSnackBar = false
    /**
     * Unregisters before filling the boxes so any later SMS broadcast is ignored; filling the
     * boxes then triggers validation through the fourth box's watcher.
     */
    override fun onOTPReceived(otp: String) {
        unregisterSmsReceiver()
        setOtp(otp)
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, and this
     * runs both from onOTPReceived and onDestroyView, so the second call is expected to throw and
     * is swallowed.
     */
    private fun unregisterSmsReceiver() {
        try {
            requireActivity().applicationContext.unregisterReceiver(smsBroadcast)
        } catch (e: Exception) {
        }
    }

    /**
     * Drops the receiver with the view, so a late SMS does not try to fill boxes that no longer
     * exist.
     */
    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Clears every box, then fills them only when the code has exactly four characters; a code of
     * any other length leaves the boxes empty. For "4821", etFirst gets "4" through etFourth "1";
     * each setText fires that box's watcher, and the last one sees all four boxes at length 1 and
     * calls onClickValidate.
     */
    private fun setOtp(otp: String) {
        try {
            emptyAllFields()
            val chars = otp.toCharArray()
            if (chars.size == 4) {
                requireView().findViewById<EditText>(R.id.etFirst).setText(chars[0].toString())
                requireView().findViewById<EditText>(R.id.etSecond).setText(chars[1].toString())
                requireView().findViewById<EditText>(R.id.etThird).setText(chars[2].toString())
                requireView().findViewById<EditText>(R.id.etFourth).setText(chars[3].toString())
                requireView().findViewById<EditText>(R.id.etFourth).requestFocus()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * No action on timeout; the countdown and resend link still control whether a new code can be
     * requested.
     */
    override fun onOTPTimeOut() {
    }

    /**
     * Both argument strings are read with !!, so arguments built without either key throw here;
     * without any arguments phoneNumber stays uninitialised and its first read throws, which is
     * why the fragment should be built through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)!!
            param2 = it.getString(ARG_PARAM2)!!
        }
    }

    /**
     * Logs the OTP screen view and starts the clock that onClickValidate turns into the time_taken
     * value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_OTP_SCREEN, null)
        time = System.currentTimeMillis()
    }

    /**
     * Wires the listeners first, then registers the SMS receiver, sends the first OTP request,
     * starts the SMS Retriever, starts the countdown and shows the keyboard. Everything sits in
     * one try block, so an exception at any step silently skips all the steps after it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            // The resend link: clears the boxes, counts the attempt, swaps the link for the
            // countdown label, and requests a new code with the snackbar enabled before restarting
            // a full 60-second countdown.
            requireView().findViewById<TextView>(R.id.timer).setOnClickListener {
                emptyAllFields()
                count++
                AnalyticsTracker.multipleEvent2(
                    AnalyticsTracker.EVENT_OTP_REQUEST_RESEND,
                    "number",
                    phoneNumber,
                    "no_of_attempts",
                    count.toString()
                )
                requireView().findViewById<TextView>(R.id.timer).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.resend).visibility = View.VISIBLE
                isShowSnackBar = true
                sendRequestAndGetOtp()
                startTimer(60000)
            }
            // Shows the number the code was sent to, taken from the fragment arguments.
            requireView().findViewById<TextView>(R.id.tvSubTitle).text = StringBuilder()
                .append("Sent OTP to ")
                .append(phoneNumber)
                .append("\nPlease enter OTP")
                .toString()
            // Slides the try-again sheet away, then after 1.5 s repeats the request named by
            // retryFlag; any other flag value does nothing.
            requireView().findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
                hideShareBottomTryAgain()
                handler.postDelayed({
                    try {
                        if (retryFlag == "checkTeacherAccount") {
                            checkIfAccountAlreadyExist(phoneNumber)
                        } else if (retryFlag == "sendRequestAndGetOtp") {
                            sendRequestAndGetOtp()
                        }
                    } catch (e: Exception) {
                    }
                }, 1500)
            }


            // On the delete key the fourth box clears itself and hands focus back to the third;
            // returning true consumes the key so the EditText does not also handle it.
            requireView().findViewById<EditText>(R.id.etFourth).setOnKeyListener { v, keyCode, event ->
                var isKeyPressed =false
                if(keyCode==KeyEvent.KEYCODE_DEL){
                    try{
                        requireView().findViewById<EditText>(R.id.etThird).requestFocus()
                        requireView().findViewById<EditText>(R.id.etFourth).text.clear()
                    }catch (e:Exception){}
                    isKeyPressed=true
                }
                 isKeyPressed
            }

            // Same delete handling one step earlier: clears the third box and moves focus to the
            // second.
            requireView().findViewById<EditText>(R.id.etThird).setOnKeyListener { v, keyCode, event ->
                var isKeyPressed =false
                if(keyCode==KeyEvent.KEYCODE_DEL){
                    try{
                        requireView().findViewById<EditText>(R.id.etSecond).requestFocus()
                        requireView().findViewById<EditText>(R.id.etThird).text.clear()
                    }catch (e:Exception){}
                    isKeyPressed=true
                }
                isKeyPressed
            }

            // Clears the second box and moves focus to the first.
            requireView().findViewById<EditText>(R.id.etSecond).setOnKeyListener { v, keyCode, event ->
                var isKeyPressed =false
                if(keyCode==KeyEvent.KEYCODE_DEL){
                   try{
                       requireView().findViewById<EditText>(R.id.etFirst).requestFocus()
                       requireView().findViewById<EditText>(R.id.etSecond).text.clear()
                   }catch (e:Exception){}
                    isKeyPressed=true
                }
                isKeyPressed
            }

            // The first box has no earlier box, so delete only clears it and hides the error label
            // (INVISIBLE, keeping its space).
            requireView().findViewById<EditText>(R.id.etFirst).setOnKeyListener { v, keyCode, event ->
                var isPressedKey = false
                if(keyCode==KeyEvent.KEYCODE_DEL){
                   try{
                       requireView().findViewById<EditText>(R.id.etFirst).text.clear()
                       requireView().findViewById<TextView>(R.id.tvOTPError).visibility=View.INVISIBLE
                   }catch (e:Exception){}
                    isPressedKey=true
                }
                isPressedKey
            }
            // When the first box holds exactly one character that parses as an integer, focus
            // moves to the second box; a non-digit character stays in place and focus does not
            // move.
            requireView().findViewById<EditText>(R.id.etFirst).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    try{
                        if (s.length==1) {
                            val number =
                                requireView().findViewById<EditText>(R.id.etFirst).text.toString().toIntOrNull()
                            if (number != null && number is Int) {
                                requireView().findViewById<EditText>(R.id.etSecond).requestFocus()
                            }
                        }
                    }catch (e:Exception){}

                }
            })

            // Same rule for the second box, moving focus to the third.
            requireView().findViewById<EditText>(R.id.etSecond).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                try{
                    if (s.length==1) {
                        val number = requireView().findViewById<EditText>(R.id.etSecond).text.toString().toIntOrNull()
                        if (number != null && number is Int) {
                            requireView().findViewById<EditText>(R.id.etThird).requestFocus()
                        }
                    }
                }catch (e:Exception){}
                }
            })

            // Same rule for the third box, moving focus to the fourth.
            requireView().findViewById<EditText>(R.id.etThird).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    try{
                        if (s.length==1) {
                        val number =
                                requireView().findViewById<EditText>(R.id.etThird).text.toString().toIntOrNull()
                            if (number != null && number is Int) {
                                requireView().findViewById<EditText>(R.id.etFourth).requestFocus()
                            }
                        }
                    }catch (e:Exception){}

                }
            })

            // The fourth box keeps focus and triggers validation only when all four boxes hold one
            // character each. For example, typing 7, 3, 0 and 9 leaves every box at length 1, so
            // the fourth keystroke calls onClickValidate; if the second box had been cleared,
            // nothing is sent.
            requireView().findViewById<EditText>(R.id.etFourth).addTextChangedListener(object :
                    TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.length==1) {
                            val number =
                                    requireView().findViewById<EditText>(R.id.etFourth).text.toString().toIntOrNull()
                            if (number != null && number is Int) {
                                requireView().findViewById<EditText>(R.id.etFourth).requestFocus()
                                if(requireView().findViewById<EditText>(R.id.etFirst).length() == 1){
                                    if(requireView().findViewById<EditText>(R.id.etSecond).length() == 1){
                                        if(requireView().findViewById<EditText>(R.id.etThird).length() == 1){
                                            if(requireView().findViewById<EditText>(R.id.etFourth).length() == 1){
                                                onClickValidate()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            })

            // The listener is attached before registration so a broadcast arriving right after
            // registerReceiver already has somewhere to go.
            smsBroadcast.initOTPListener(this)

            // This action string is the value of SmsRetriever.SMS_RETRIEVED_ACTION, the broadcast
            // that Play services sends when the retriever finds a matching SMS.
            val filter = IntentFilter()
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

            // Registered on the application context, so unregisterSmsReceiver must use the same
            // context to remove it.
            requireActivity().applicationContext.registerReceiver(
                smsBroadcast,
                filter
            )

            // The first request runs with isShowSnackBar still false, so no snackbar appears for
            // it.
            sendRequestAndGetOtp()

            try{
                // Starts the Play services SMS Retriever; a matching message reaches smsBroadcast
                // through the action registered above.
                startSMSListener()
            }catch (e:Exception){}

            // 60000 ms gives the 60-second wait before the resend link appears.
            startTimer(60000)
            showSoftKeyboard(requireView().findViewById<EditText>(R.id.etFirst))


        } catch (e: Exception) {}
    }

    /**
     * Clearing each box fires its watcher with length 0, which does nothing, so no focus jump or
     * validation happens; focus is then put back on the first box and the error label is removed.
     */
    private fun emptyAllFields(){
        try{
            requireView().findViewById<EditText>(R.id.etFirst).text.clear()
            requireView().findViewById<EditText>(R.id.etSecond).text.clear()
            requireView().findViewById<EditText>(R.id.etThird).text.clear()
            requireView().findViewById<EditText>(R.id.etFourth).text.clear()
            requireView().findViewById<EditText>(R.id.etFirst).requestFocus()
            requireView().findViewById<TextView>(R.id.tvOTPError).visibility=View.GONE

        }catch (e:Exception){}

    }

    /**
     * Once set, further calls to showSoftKeyboard do nothing for this fragment instance.
     */
    var isKeyboardShown = false
    /**
     * Opens the keyboard on the given view after a 500 ms delay through handler; the flag is set
     * inside the posted block, when it actually runs.
     */
    private fun showSoftKeyboard(view: View) {
        if (!isKeyboardShown) {
            handler.postDelayed({
                try {
                    isKeyboardShown = true
                    val imm: InputMethodManager =
                        view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    view.requestFocus()
                    imm.showSoftInput(view, 0)
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Closes the keyboard using the view's window token after the same 500 ms delay.
     */
    private fun hideSoftKeyBoard(view: View) {
        handler.postDelayed({
            try {
                val imm =
                    view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
            }
        }, 500)
    }

    /**
     * Only inflates otp_layout; all listeners and requests are set up in onViewCreated, which runs
     * after this returns.
     */
    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.otp_layout, container, false)


        return view
    }

    /**
     * Converts 500 dp to pixels with the screen density (about 1000 px at density 2.0) and slides
     * the sheet down by that much over one second; the fade-out listener then hides it and resets
     * its position.
     */
    private fun hideShareBottomTryAgain() {
        val downPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500f, resources.displayMetrics)
        requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
            .translationY(downPx)
            .setDuration(1000)
            .setListener(TABottomSheetFadeOutAnimator())
    }

    /**
     * Acts only while the sheet is not VISIBLE, so repeated failures do not restart the animation.
     * It hides the keyboard, plays the error animation, then after 1 s moves the sheet 500 dp down
     * and slides it back to 0; the fade-in listener makes it visible as the slide starts.
     */
    internal fun triggerTryAgainSheet() {
        if (requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility != View.VISIBLE) {
            hideSoftKeyBoard(requireView().findViewById<EditText>(R.id.etFirst))
            showErrorAnimation()
            handler.postDelayed({
                try {
                    val downPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 500f,
                        resources.displayMetrics
                    )
                    requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).translationY = downPx
                    requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
                        .translationY(0f)
                        .setDuration(1000)
                        .setListener(
                            TABottomSheetFadeInAnimator()
                        )
                } catch (e: Exception) {}
            }, 1000)
        }
    }

    /**
     * Loads and plays the try-again Lottie asset after 500 ms and clears it after 1000 ms. Each
     * block checks view for null first, because the fragment may have lost its view by the time
     * the post runs and requireView would throw.
     */
    private fun showErrorAnimation() {
        try {
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animTry) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animTry)
                        .setAnimation("try_again.json")
                    requireView().findViewById<LottieAnimationView>(R.id.animTry).playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animTry) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animTry)
                        .clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * Success and failure of the retriever start are only logged; the boxes can always be filled
     * by hand.
     */
    private fun startSMSListener() {
        try {
            val client = SmsRetriever.getClient(requireActivity())

            val task = client.startSmsRetriever()
            task.addOnSuccessListener {
                Log.d("SMSCheck", "SMS Retriever starts")
            }
            task.addOnFailureListener {
                Log.d("SMSCheck", "error")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Joins the four boxes in order into one code, e.g. "7", "3", "0", "9" become "7309".
     */
    private fun onClickValidate() {
        val otp: String = StringBuilder()
            .append(requireView().findViewById<EditText>(R.id.etFirst).text)
            .append(requireView().findViewById<EditText>(R.id.etSecond).text)
            .append(requireView().findViewById<EditText>(R.id.etThird).text)
            .append(requireView().findViewById<EditText>(R.id.etFourth).text)
            .toString()

        // The server checks the typed code against the one it sent, as the newer OTP screen has it.
        val state = Paper.book().read("user_state", InitState.state) as State
        (requireContext().applicationContext as HomeworkApplication).applicationComponent.getUserRepository()
            .verifyOtp(otp.trim(), phoneNumber, state.user.isWhatsappConsent, state.user.policyConsent)
            .observe(viewLifecycleOwner) { verified ->
                if (verified.status == Status.LOADING) return@observe
                // LOADING updates are skipped above; the code counts as valid only when it is
                // non-empty and the repository reports isSuccess true, and any other result,
                // including an error status, shows the error label.
                if (otp.trim().isNotEmpty() && verified.data?.isSuccess == true) {

                    AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_OTP_VALID, null)
                    requireView().findViewById<TextView>(R.id.tvOTPError).visibility=View.GONE
                    // Stopping the countdown keeps the resend link from appearing after the code
                    // has been accepted.
                    countDownTimer.cancel()
                    // Passes the current time and the timestamp from onActivityCreated; the
                    // formatted result is reported as time_taken.
                    val timer = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), time)
                    AnalyticsTracker.multipleEvent2(
                        "otp_entered",
                        "number",
                        phoneNumber,
                        "time_taken",
                        timer
                    )
                    // Moves on to the account lookup, which decides the next screen.
                    checkIfAccountAlreadyExist(phoneNumber)

                } else {
                    // The boxes keep their digits, so the user can fix one box and the fourth
                    // box's watcher can validate again.
                    requireView().findViewById<TextView>(R.id.tvOTPError).visibility = View.VISIBLE

                    AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_OTP_INVALID, null)
                }
            }
    }

    /**
     * Anchored on otpConstraint; the Okay action sets that view's background colour.
     */
    private fun showSnackBar() {

        try {
            val snackBar = Snackbar.make(
                requireView().findViewById(R.id.otpConstraint),
                resources.getString(R.string.otp_sent), Snackbar.LENGTH_LONG
            )
            snackBar.setActionTextColor(Color.WHITE)
            snackBar.setAction(getString(R.string.okay)) {
                requireView().findViewById<CoordinatorLayout>(R.id.otpConstraint)
                    .setBackgroundColor(Color.parseColor("#f2f2f2"))
            }.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Ticks every 1000 ms, writing the whole seconds left into the resend label (59,999 ms left
     * shows "59") and keeping it unclickable; onFinish swaps the label for the resend link.
     */
    private fun startTimer(timeInLong: Long) {
        try {
            countDownTimer = object : CountDownTimer(timeInLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        requireView().findViewById<TextView>(R.id.resend).text =
                            (millisUntilFinished / 1000).toString()
                        requireView().findViewById<TextView>(R.id.resend).isClickable = false
                        requireView().findViewById<TextView>(R.id.resend)
                            .setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.black
                                )
                            )
                    } catch (e: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        enableTimer()
                    } catch (e: Exception) {
                    }
                }
            }.start()
        } catch (e: Exception) {
        }

    }

    /**
     * Shows the resend link and hides the countdown label; used when the countdown ends, when a
     * request fails, and on resume without saved seconds.
     */
    private fun enableTimer() {
        try {
            requireView().findViewById<TextView>(R.id.timer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.resend).visibility = View.GONE
        } catch (e: Exception) {
        }

    }

    /**
     * Only acts after onPause. With nothing saved or the resend text saved, the resend link is
     * shown; otherwise the countdown restarts from the saved seconds, so a saved "42" becomes a
     * 42000 ms timer.
     */
    override fun onResume() {
        super.onResume()

        if (isBackGround) {
            if (timeInSec == "" || timeInSec == "Resend OTP") {
                enableTimer()

            } else {
                startTimer(timeInSec.toInt() * 1000L)
                isBackGround = false
            }
        }
    }

    /**
     * Stops the countdown and saves the label text; when the label shows the resend string, "60"
     * is saved instead, so onResume starts a full minute.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer.cancel()
        timeInSec = if (requireView().findViewById<TextView>(R.id.resend).text != resources.getString(
                R.string.resend_otp
            )
        ) {
            requireView().findViewById<TextView>(R.id.resend).text.toString()
        } else {
            "60"
        }
        isBackGround = true
    }

    /**
     * Used by triggerTryAgainSheet: the sheet becomes visible when the slide-up starts, so it is
     * on screen during the animation.
     */
    inner class TABottomSheetFadeInAnimator : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.VISIBLE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Used by hideShareBottomTryAgain: once the sheet has slid down it is hidden and its
     * translation reset to 0. Setting GONE also lets the next triggerTryAgainSheet call pass its
     * visibility check.
     */
    inner class TABottomSheetFadeOutAnimator : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).translationY = 0f
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Sets retryFlag first so a try-again tap repeats this lookup. The callback branches on
     * success in the body: false leads to the student or new-user path, true to the account in
     * teacher_account; a failed call, a non-2xx response or an exception while handling the body
     * shows the try-again sheet.
     */
    private fun checkIfAccountAlreadyExist(number: String) {
        retryFlag = "checkTeacherAccount"
        var state = Paper.book().read("user_state", InitState.state) as State

        val studentCall = ServerConfig.retrofit
            .create(SignupApiConfig::class.java)
            .checkIfAccountExist(state.server, number)
        studentCall.enqueue(object : Callback<CheckAccountResponse> {
            override fun onResponse(
                call: Call<CheckAccountResponse>,
                response: Response<CheckAccountResponse>
            ) {
                // A 2xx response with a null body ends here with no screen change.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            var accountExist = response.body()!!.success
                            // Records that the OTP step is done and saves it before choosing
                            // between an existing student profile and a new sign-up form.
                            if (!accountExist) {

                                state.user.otp = "otp_entered"

                                Paper.book().write("user_state", state)

                                val student = response.body()!!.student_profile
                                // A student profile with a non-empty student_id is stored as a
                                // student entity on the student home flow before leaving login.
                                if (student != null && student.student_id.isNotEmpty()) {
                                    //Student already exist show student center
                                    Log.d("TAG", "onResponse: Student Already exist ")
                                    state.user.id = student.phone_number
                                    state.user.firstName = student.name
                                    state.user.entity = "student"
                                    state.user.gender = student.gender
                                    state.user.teacherId = student.student_id
                                    state.user.school_to_teacher = false
                                    state.isInitialized = true
                                    state.user.otp = "otp_entered"
                                    state.user.isStudentHomePage = true
                                    state.user.flowState = "student_home"
                                    Paper.book().write("user_state", state)
                                    // The profile address ends with the student's phone number;
                                    // the test flavor uses a different host.
                                    var url="https://student.tutor.example/profiles2/"+state.user.id
                                    if(BuildConfig.FLAVOR == "test"){
                                        url="https://test-student.tutor.example/profiles2/"+state.user.id
                                    }

                                    // Appends the classroom id from a pending deep link, if one
                                    // was set.
                                    if(AppConstants.DeepLinkStudentVariables.classroomID.isNotEmpty()){
                                        url="$url/${AppConstants.DeepLinkStudentVariables.classroomID}"
                                    }
                                    var intent = Intent(this@EnterOTPFragment.activity, WebViewActivity::class.java)
                                    intent.putExtra("url",url)
                                    // NEW_TASK together with CLEAR_TASK clears the existing task,
                                    // so back from the web view does not return to login.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                    this@EnterOTPFragment.requireActivity().finish()
                                } else {
                                    // With no student profile, a name form is added on top of this
                                    // fragment in R.id.login; isEmialOptional picks which form.
                                    // commitAllowingStateLoss lets the transaction go through even
                                    // if the activity state has already been saved.
                                    if(HomeWorkApp.isEmialOptional){
                                        requireActivity().supportFragmentManager.beginTransaction()
                                            .add(
                                                R.id.login,
                                                NameFragment.newInstance(phoneNumber, "")
                                            ).commitAllowingStateLoss()
                                    }else{
                                        requireActivity().supportFragmentManager.beginTransaction()
                                            .add(
                                                R.id.login,
                                                NameFragmentNew.newInstance(phoneNumber, "")
                                            ).commitAllowingStateLoss()
                                    }

                                }

                                // Returns so nothing after the student or new-user branch runs.
                                return
                            } else {
                                // The account is read with !!, so a success response with a null
                                // teacher_account throws and ends in the catch below, which shows
                                // the try-again sheet.
                                if (response.body()!!.success) {
                                    var account = response.body()!!.teacher_account
                                    state.user.id = account!!.phone_number
                                    state.user.firstName = account.name
                                    state.user.entity = account.entity
                                    state.user.gender = account.gender
                                    state.user.teacherId = account.teacher_id
                                    state.user.school_to_teacher = account.school_to_teacher
                                    state.isInitialized = true
                                    state.user.otp = "otp_entered"
                                    // A "school" entity goes to the thank-you page in place of
                                    // this fragment; any other entity gets its teaching details
                                    // stored and opens HomeActivity, finishing the login activity.
                                    if (account.entity == "school") {
                                        state.user.isSchool = true
                                        state.user.flowState = "thankyou"
                                        Paper.book().write("user_state", state)
                                        requireActivity().supportFragmentManager.beginTransaction()
                                            .replace(
                                                R.id.login,
                                                ThankYouPageFragment.newInstance("", "")
                                            ).commitAllowingStateLoss()
                                    } else {
                                        state.user.teachingPlace = account.teaching_place
                                        state.user.schoolName = account.school_institute
                                        // The class list is stored as its toString text.
                                        state.user.grades = account.classes.toString()
                                        Paper.book().write("user_state", state)
                                        val intent =
                                            Intent(requireActivity(), HomeActivity::class.java)
                                        startActivity(intent)
                                        requireActivity().finish()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the body or moving to the next screen
                            // shows the try-again sheet.
                            try {
                                triggerTryAgainSheet()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                } else {
                    Log.d("network", "failure response not successful")
                    try {
                        triggerTryAgainSheet()
                    } catch (e: Exception) {
                    }
                }
            }

            // Maps the failure to a label for analytics. The order of the cases matters:
            // ConnectException is a SocketException and SocketException is an IOException, so a
            // refused connection is reported as "ConnectException" rather than either broader
            // label; other types fall back to their simple class name.
            override fun onFailure(
                call: Call<CheckAccountResponse>,
                t: Throwable
            ) {
                try {
                    val errorMessage = when (t) {
                        is ConnectException -> {
                            "ConnectException"
                        }
                        is SocketException -> {
                            "SocketException"
                        }
                        is JsonSyntaxException -> {
                            "JsonSyntaxException"
                        }
                        is IOException -> {
                            "IOException"
                        }
                        is TimeoutException -> {
                            "TimeoutException"
                        }
                        is NetworkErrorException -> {
                            "NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }

                    // The sheet is shown before reporting, so reporting errors cannot stop it
                    // appearing.
                    triggerTryAgainSheet()
                    try {
                        // Renders the full stack trace into a string so it can be sent to
                        // analytics together with the label.
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        AnalyticsTracker.printStackTrace("checkTeacherAccount", errorMessage.toString(), exceptionAsString)
                    } catch (e: Exception) {
                    }
                    AnalyticsTracker.onFailure("checkTeacherAccount", errorMessage.toString())

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    /**
     * Sets retryFlag so a try-again tap repeats this request. A blank phone number sends nothing
     * and shows nothing. The body is JSON with phone_number and an empty name.
     */
    private fun sendRequestAndGetOtp() {
        retryFlag = "sendRequestAndGetOtp"
        var state = Paper.book().read("user_state", InitState.state) as State

        var data: JSONObject
        if (phoneNumber.trim().isNotEmpty()) {
            val jsonParams: MutableMap<String, String> = ArrayMap()
            jsonParams["phone_number"] = phoneNumber
            jsonParams["name"] = ""
            // The map is wrapped in a JSONObject so its toString gives the JSON body.
            data = JSONObject(jsonParams as ArrayMap<*, *>)

            // Content type for the JSON body; the request itself is sent with the server taken
            // from the stored State.
            val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = data.toString().toRequestBody(JSON)
            val call = ServerConfig.retrofit
                .create(SignupApiConfig::class.java)
                .teacherSignup(state.server, body)
            call.enqueue(object : Callback<SignUp> {
                override fun onResponse(call: Call<SignUp>, response: Response<SignUp>) {

                    // Only a 2xx response counts as sent: the snackbar appears for resends and the
                    // success event is logged.
                    if (response.isSuccessful) {
                        if (isShowSnackBar) {
                            showSnackBar()
                        }
                        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_OTP_REQUEST_SUCCESSFUL, null)
                        if (response.body() != null) {
                            // Only the test flavor uses this value, logging it and showing it in a
                            // toast.
                            strOtp = response.body()!!.verification_code.toString()
                            if(BuildConfig.FLAVOR == "test"){
                                Log.d("otp",strOtp!!)
                                Toast.makeText(activity,"OTP: $strOtp",Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }

                // On failure the countdown is stopped and the resend link shown at once, so the
                // user need not wait a minute, and the try-again sheet slides up; the error is
                // then classified and reported as in checkIfAccountAlreadyExist.
                override fun onFailure(
                    call: Call<SignUp>,
                    t: Throwable
                ) {
                    try {
                        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_OTP_REQUEST_FAILED, null)
                        countDownTimer.cancel()
                        enableTimer()
                        triggerTryAgainSheet()
                    } catch (e: Exception) {
                    }

                    try {
                        val errorMessage = when (t) {
                            is ConnectException -> {
                                "ConnectException"
                            }
                            is SocketException -> {
                                "SocketException"
                            }
                            is JsonSyntaxException -> {
                                "JsonSyntaxException"
                            }
                            is IOException -> {
                                "IOException"
                            }
                            is TimeoutException -> {
                                "TimeoutException"
                            }
                            is NetworkErrorException -> {
                                "NetworkErrorException"
                            }
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }

                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()
                            AnalyticsTracker.printStackTrace("teacherSignup", errorMessage.toString(), exceptionAsString)
                        } catch (e: Exception) {
                        }
                        AnalyticsTracker.onFailure("teacherSignup", errorMessage.toString())

                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Builds the fragment with the phone number as param1; onCreate reads both strings with !!, so
     * both are needed.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): EnterOTPFragment {
            val fragment = EnterOTPFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
