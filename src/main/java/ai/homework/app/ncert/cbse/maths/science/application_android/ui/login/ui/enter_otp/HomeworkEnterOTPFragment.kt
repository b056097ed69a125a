/*
 * Runs the OTP step of login. It shows the phone number that was entered, runs a resend countdown
 * and listens for an SMS that the platform retrieves by itself. It then checks the code that was
 * typed and sends the user on by account type. setupView wires everything in a fixed order: it
 * fetches the allowed OTP modes, starts the SMS retriever, subscribes to the mismatch-number
 * event, observes the phone number, attaches listeners, then builds and starts the timer. A
 * completed PinView calls verifyOtp; on success checkUser looks up the accounts, and handleData
 * picks home, teacher activation, the student web view or Flutter screen, or signup. The fields
 * showWhatsappBtn, darkBgState and countDownTimer are shared by these paths, so the resend buttons
 * and timer text depend on which path wrote them last.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.DeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.UserMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.toDeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.DialogPickerActionListener
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.OnOtpCompletionListener
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.SMSBroadcastReceiver
import ai.homework.app.ncert.cbse.maths.science.login.WebViewActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData
import ai.homework.app.ncert.cbse.maths.science.utility.invokeMethodChannel
import ai.homework.app.ncert.cbse.maths.science.utility.openFlutterActivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.gson.Gson

import io.paperdb.Paper

import java.util.ArrayList

import javax.inject.Inject

/**
 * Serves as its own PinView completion listener and click listener, so onOtpCompleted and onClick
 * receive every event wired in setClickListener, toggleBtns and toggleContinueBtn.
 */
class HomeworkEnterOTPFragment : BaseFragment<EnterOTPViewModel>(),
    OnOtpCompletionListener, View.OnClickListener {


    /**
     * Set by injectDependencies. It holds the phone number, consent flags, request count,
     * registration flow type and the referral ids that this screen reads.
     */
    @Inject
    lateinit var loginSharedViewModel: HomeworkLoginSharedViewModel
    /**
     * runTimer replaces it on every resend. The caller starts it right after, and onDetach
     * finishes and then cancels it.
     */
    var countDownTimer: CountDownTimer? = null
    var navigationController: NavController? = null
    /**
     * setResendOTPBtn sets it once the allowed modes arrive. Until then toggleBtns and stopTimer
     * take their no-WhatsApp branch.
     */
    var showWhatsappBtn = false

    /**
     * True only after the retriever task succeeded and reached registration. onDestroy checks it
     * before it unregisters the receiver.
     */
    private var smsRetrieverStarted: Boolean = false
    /**
     * Filled from the shared phone number LiveData, but only with non-empty values. verifyOtp
     * sends it, and it is saved after a successful check.
     */
    var phoneNumber: String = ""
    private val smsBroadcastReceiver = SMSBroadcastReceiver()
    /**
     * Compose state, so composables that read it recompose when it changes. sendOrSkipButtonClick
     * clears it, and if it is already true when the modes load, the timer UI is stopped at once.
     */
    var darkBgState by mutableStateOf(false)

    /**
     * The last complete code from the PinView, reused when Continue is tapped. It stays empty
     * until a code has been completed.
     */
    private var otpValue: String = ""

    override fun provideLayoutId(): Int = R.layout.fragment_enter_otp

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The order matters. The nav controller must exist before any click can navigate, and runTimer
     * must create countDownTimer before start is called. If runTimer's try failed and left the
     * timer null, the start call does nothing.
     */
    override fun setupView(view: View) {
        navigationController = Navigation.findNavController(view)
        // The result comes back asynchronously, so setResendOTPBtn can run after runTimer has
        // already called toggleBtns while showWhatsappBtn was still false.
        getAndroidLoginData(view)
        initSmsBroadcast()
        eventBusObserver(view)
        setPhoneNumber(view)
        setClickListener(view)
        runTimer(view)
        countDownTimer?.start()
        viewModel.trackOtpScreen()
    }

    /**
     * Passes viewLifecycleOwner to the subscription, along with the view that the handler works
     * on.
     */
    private fun eventBusObserver(view: View) {
        EventBus.subscribe(
            "mismatch_number_dialog",
            viewLifecycleOwner
        ) {
            // Each mismatch-number event is handled once by StopTimerAndDarkBackground.
            it.runAndConsume(StopTimerAndDarkBackground(this@HomeworkEnterOTPFragment, view))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout hosts a ComposeView rendering EnterOtpScreenContent. Listeners and observers are
        // attached later in setupView.
        val view = inflater.inflate(provideLayoutId(), container, false)
        // The composable is built from this fragment instance and then invoked inside the app
        // theme, so it can reach the fragment's public members such as darkBgState.
        view.findViewById<ComposeView>(R.id.composeView).apply {
            setContent {
                AppandroidTheme {
                    EnterOtpScreenContent(this@HomeworkEnterOTPFragment)()
                }
            }
        }
        return view
    }


    /**
     * Starts the SMS Retriever from Play services. On success it registers the receiver for
     * SMS_RETRIEVED_ACTION on the host activity, with an OtpListener bound to this fragment. A
     * failure, or an exception while starting, leaves smsRetrieverStarted false, so onDestroy
     * skips unregistering.
     */
    private fun initSmsBroadcast() {
        try {
            val task: Task<Void> = SmsRetriever.getClient(requireActivity())
                .startSmsRetriever()

            task.addOnSuccessListener {
                try {
                    // Make sure the fragment is still attached to an activity/context
                    if (!isAdded) return@addOnSuccessListener

                    // Set before registering. If registerReceiver then throws, the flag stays
                    // true, and onDestroy wraps its unregister call in its own try.
                    smsRetrieverStarted = true

                    // The listener is attached before the receiver is registered, so a message
                    // delivered right after registration already has a handler.
                    smsBroadcastReceiver.initOTPListener(OtpListener(this@HomeworkEnterOTPFragment))

                    // Register the receiver
                    activity?.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                    )
                } catch (_: Exception) {
                    // Safe exception handling for crash prevention
                }
            }

            task.addOnFailureListener {
                smsRetrieverStarted = false
            }

        } catch (e: Exception) {
            // Handle exceptions like SecurityException
        }
    }


    /**
     * Puts the resend area into its ended state. With WhatsApp shown, the timer text becomes "via"
     * in eggplant; otherwise the timer text is hidden. The resend text also turns eggplant, and
     * toggleBtns(true) makes the resend controls clickable.
     */
    fun stopTimer(view: View) {
        if (showWhatsappBtn) {
            view.findViewById<TextView>(R.id.tvTimer).text = "via"
            context?.let {
                view.findViewById<TextView>(R.id.tvTimer).setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.eggplant
                    )
                )
            }
        } else view.findViewById<TextView>(R.id.tvTimer).visibility = View.GONE
        // context is null once the fragment is detached. The color change is then skipped, but
        // toggleBtns still runs.
        context?.let {
            view.findViewById<TextView>(R.id.tvResendOtpText).setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.eggplant
                )
            )
        }
        toggleBtns(true)
    }

    /**
     * Resets the resend area to its waiting state: timer visible, resend text and timer gray,
     * resend controls disabled, and a fresh timer built. It does not start the timer; each caller
     * calls countDownTimer?.start() next. requireContext throws when detached, and the catch then
     * leaves the earlier countDownTimer in place.
     */
    private fun runTimer(view: View) {
        try {
            view.findViewById<TextView>(R.id.tvTimer).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvResendOtpText)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_2
                    )
                )
            view.findViewById<TextView>(R.id.tvTimer).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_2
                )
            )
            toggleBtns(false)
            countDownTimer = HomeworkEnterOTPFragmentRunTimer(view, this)
        } catch (e: Exception) {

        }
    }

    /**
     * Empty values are ignored, so an empty update never clears the text field or phoneNumber.
     */
    private fun setPhoneNumber(view: View) {
        loginSharedViewModel.phoneNumberMutableLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                view.findViewById<EditText>(R.id.edPhoneNo).setText(it)
                phoneNumber = it
            }
        }
    }

    private fun setClickListener(view: View) {
        // Continue and the resend controls get their click listeners later, in toggleContinueBtn
        // and toggleBtns.
        view.findViewById<PinView>(R.id.pinView).setOtpCompletionListener(this)
        view.findViewById<ImageView>(R.id.ivEditPhone).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    /**
     * A null code is ignored. Otherwise the code is kept for Continue, the error is hidden,
     * Continue is enabled and the keyboard is closed. Verification then starts at once, so
     * Continue only matters for a retry.
     */
    override fun onOtpCompleted(otp: String?) {
        if (otp != null) {
            otpValue = otp
            rootView?.findViewById<TextView>(R.id.errorView)?.visibility =
                View.GONE
            toggleContinueBtn(true)
            hideKeyBoard()
            verifyOtp(otp)
        }
    }

    /**
     * The cast is nullable, so a missing service skips hiding the keyboard. If the PinView is
     * missing, a null window token is passed as it is.
     */
    private fun hideKeyBoard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(rootView?.findViewById<PinView>(R.id.pinView)?.windowToken, 0)
    }

    private fun getAndroidLoginData(view: View) {
        context?.let {
            // Observed with the fragment as owner, not viewLifecycleOwner, so the observer lasts
            // as long as the fragment. Only SUCCESS is acted on.
            viewModel.getAndroidLoginData(it).observe(this) { resources ->
                when (resources.status) {
                    Status.SUCCESS -> {
                        val otpModes = resources.data?.otpModes
                        setResendOTPBtn(otpModes, it)

                        // If the mismatch state is already on when the modes arrive, stopTimer
                        // reapplies the ended-timer UI using the showWhatsappBtn value that was
                        // just set.
                        if (darkBgState) {
                            stopTimer(view)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Chooses which resend buttons appear. WhatsApp shows only when otpModes contains
     * "whatsapp_v2" and the app is installed; otherwise it is hidden and SMS loses its start
     * margin. SMS shows only when "sms" is listed. Example: ["sms"] with the app installed hides
     * WhatsApp, zeroes the margin and shows SMS. A null list changes nothing. The view must exist
     * here, since each lookup is force-unwrapped.
     */
    private fun setResendOTPBtn(otpModes: List<String>?, ctx: Context) {
        if (otpModes == null) {
            return
        }
        val fileShareHelper = FileShareHelper()
        if (otpModes.contains("whatsapp_v2") && fileShareHelper.checkWhatsappInstallOrNot(ctx)) {
            showWhatsappBtn = true
            view?.findViewById<TextView>(R.id.btnWhatsapp)!!.visibility = View.VISIBLE
        } else {
            showWhatsappBtn = false
            view?.findViewById<TextView>(R.id.btnWhatsapp)!!.visibility = View.GONE
            val layoutParams =
                view?.findViewById<TextView>(R.id.btnSMS)!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            view?.findViewById<TextView>(R.id.btnSMS)!!.layoutParams = layoutParams
        }
        if (otpModes.contains("sms")) {
            view?.findViewById<TextView>(R.id.btnSMS)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.btnSMS)!!.visibility = View.GONE
        }
    }

    /**
     * Enables or disables the resend buttons. With WhatsApp shown, both buttons follow enable and
     * the plain resend text is made unclickable. Without WhatsApp, only the resend text is wired,
     * and its clickability follows enable.
     */
    private fun toggleBtns(enable: Boolean) {
        try {
            // Both drawables are looked up on every call. requireContext throws when detached, and
            // the catch then leaves the buttons unchanged.
            val btnEnabledBg = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.gray_background_rounded_12dp
            )
            val btnDisableBg = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.button_primary_disabled_bg
            )
            if (showWhatsappBtn) {
                // setOnClickListener makes a view clickable, so the listeners are set before
                // isClickable, letting enable have the final say.
                view?.findViewById<TextView>(R.id.btnWhatsapp)?.setOnClickListener(this)
                view?.findViewById<TextView>(R.id.btnSMS)?.setOnClickListener(this)
                view?.findViewById<TextView>(R.id.btnWhatsapp)?.isClickable = enable
                view?.findViewById<TextView>(R.id.btnSMS)?.isClickable = enable
                view?.findViewById<TextView>(R.id.tvResendOtpText)?.isClickable = false
                view?.findViewById<TextView>(R.id.btnWhatsapp)?.background =
                    if (enable) btnEnabledBg else btnDisableBg
                view?.findViewById<TextView>(R.id.btnSMS)?.background =
                    if (enable) btnEnabledBg else btnDisableBg
                // Only the two buttons change color here; runTimer and stopTimer set the resend
                // text color.
                val textColor = if (enable) R.color.eggplant else R.color.gray_2
                view?.findViewById<TextView>(R.id.btnSMS)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        textColor
                    )
                )

                view?.findViewById<TextView>(R.id.btnWhatsapp)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        textColor
                    )
                )
            } else {
                view?.findViewById<TextView>(R.id.tvResendOtpText)?.setOnClickListener(this)
                view?.findViewById<TextView>(R.id.tvResendOtpText)?.isClickable = enable
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Enables or disables Continue through its clickability and background. requireContext throws
     * when detached, and the catch then leaves Continue unchanged.
     */
    private fun toggleContinueBtn(enable: Boolean) {
        try {
            val btnEnabledBg = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.button_primary_bg
            )
            val btnDisableBg = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.button_primary_disabled_bg
            )
            // Setting the listener again replaces it with the same fragment. It comes before
            // isClickable because setOnClickListener turns clickability on.
            view?.findViewById<Button>(R.id.btnContinue)?.setOnClickListener(this)
            view?.findViewById<Button>(R.id.btnContinue)?.isClickable = enable
            view?.findViewById<Button>(R.id.btnContinue)?.background =
                if (enable) btnEnabledBg else btnDisableBg

        } catch (e: Exception) {

        }
    }

    /**
     * Sends the code with the phone number and both consent flags. If the response has isSuccess
     * true, it saves the tokens and phone and calls checkUser. If isSuccess is false, or the
     * status is ERROR, it disables Continue and shows the error.
     */
    private fun verifyOtp(otp: String) {
       viewModel.trackVerifyOtp(otp)
        viewModel.verifyOtp(
            otp,
            phoneNumber,
            loginSharedViewModel.whatsAppConsent,
            loginSharedViewModel.policyConsent
        )
            .observe(viewLifecycleOwner) { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        // The result can arrive after the fragment has left its activity. This
                        // check keeps view work and navigation from running then.
                        if (isAdded && activity != null) {
                            val verifyResponse = it.data
                            if (verifyResponse?.isSuccess == true) {
                                //save access toke here
                                viewModel.saveTokens(it.data as OtpVerifyResponse)
                                viewModel.savePhone(phoneNumber)
                                if (it.data != null) {
                                    // The account lookup uses loginSharedViewModel.phoneNumber,
                                    // while savePhone above stores this fragment's phoneNumber
                                    // field.
                                    it.data?.verifyResponseData?.let { verifyResponseData ->
                                        checkUser(verifyResponseData.tokens.accessToken, loginSharedViewModel.phoneNumber)
                                    }
                                }
                            } else if (verifyResponse?.isSuccess == false) {
                                // Reached only for an explicit false. A null response matches
                                // neither branch and leaves the screen as it was.
                                toggleContinueBtn(false)
                                rootView?.findViewById<TextView>(R.id.errorView)?.visibility =
                                    View.VISIBLE
                            }
                        }
                    }

                    Status.ERROR -> {
                        if (isAdded && activity != null) {
                            toggleContinueBtn(false)
                            rootView?.findViewById<TextView>(R.id.errorView)?.visibility =
                                View.VISIBLE
                        }

                    }
                    else -> {}
                }
            }
    }

    /**
     * Fetches the accounts for this token and phone. SUCCESS goes to handleData, and an ERROR with
     * status 404 goes to signup. Other errors, and results that arrive after detach, do nothing.
     */
    fun checkUser(accessToken: String, phoneNumber: String) {
        viewModel.getUsers(accessToken, phoneNumber)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (isAdded && activity != null) {
                            handleData(it.data)
                        }
                    }

                    Status.ERROR -> {
                        if (isAdded && activity != null) {
                            if (it.networkError?.statusCode == NetworkConstants.ERROR_404) {
                                showSignup()
                            }
                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Clears the back stack and opens the teacher activation screen, passing the phone number,
     * both consent flags and the teacher details. goToHome carries the teacher's showOnBoarding
     * flag. A failed launch is swallowed, which leaves the user on this screen.
     */
    private fun showSchoolteacherActivationScreen(
        goToHome: Boolean,
        messageText: String,
        imageURL: String,
        teacherId: String,
        email: String
    ) {
        try {
            ActivityLauncher.clearStackAndLaunchScreen(
                "schoolTeacherActivationScreen",
                requireContext(), BundleProvider.getBundleForSchoolTeacherActivationScreen(
                    goToHome,
                    phoneNumber,
                    teacherId,
                    imageURL,
                    messageText,
                    email,
                    loginSharedViewModel.whatsAppConsent,
                    loginSharedViewModel.policyConsent
                )
            )
        } catch (_: Exception) {

        }

    }

    /**
     * userType comes from the view model, not from data. So if the list for that type is empty,
     * the user goes to signup even when other lists are filled.
     */
    private fun handleData(data: UserMapper?) {
        if (data == null) {
            return
        }
        // userType codes follow the comments below, and any other value does nothing. In each
        // branch a null or empty list goes to signup.
        when (viewModel.getUserType()) {
            // teacher
            1 -> {
                if (data.teacherList?.isNotEmpty() == true) {
                    // Defaults used when the last teacher is null: no activation screen, and empty
                    // strings passed on.
                    var showActivationScreen = false
                    var showHomeScreen = false
                    var imageURL = ""
                    var messageText = ""
                    var teacherId = ""
                    var email = ""
                    data.teacherList.let { teacherList ->
                        val teacher = teacherList?.last()
                        teacher?.let { it ->
                            showActivationScreen = it.showSchoolActivation == true
                            showHomeScreen = it.showOnBoarding == true
                            imageURL = it.teacherSchool?.customMessage?.photoUrl ?: ""
                            messageText = it.teacherSchool?.customMessage?.message ?: ""
                            teacherId = it.teacherId ?: ""
                            email = it.email ?: ""
                        }
                    }
                    // In every branch that has data, the data is written before any navigation
                    // starts.
                    viewModel.writeDataToPaper(data, 1)
                    if (showActivationScreen) {
                        showSchoolteacherActivationScreen(
                            showHomeScreen, messageText,
                            imageURL, teacherId, email
                        )
                    } else {
                        // Only this path calls trackLogin; the activation, tutor, parent and
                        // school routes do not.
                        viewModel.trackLogin()
                        navigateToHome()
                    }
                } else {
                    showSignup()
                }
            }

            // tutor
            2 -> {
                if (data.tutorList?.isNotEmpty() == true) {
                    viewModel.writeDataToPaper(data, 2)
                    navigateToHome()
                } else {
                    showSignup()
                }
            }

            // student
            3 -> {
                if (data.studentList?.isNotEmpty() == true) {
                    viewModel.writeDataToPaper(data, 3)
                    data.studentList.let { listStudent ->
                        val studentListTemp = ArrayList<Student>()
                        // The list was just checked to be non-empty, so it is non-null here. It is
                        // copied into an ArrayList because showStudentWebView and the Flutter path
                        // take that type.
                        studentListTemp.addAll(listStudent!!)
                        showStudentWebView(studentListTemp)

                    }

                } else {
                    showSignup()
                }
            }

            // parent
            4 -> {
                if (data.parentList?.isNotEmpty() == true) {
                    viewModel.writeDataToPaper(data, 4)
                    navigateToHome()
                } else {
                    showSignup()
                }
            }

            // school
            5 -> {
                if (data.schoolList?.isNotEmpty() == true) {
                    viewModel.writeDataToPaper(data, 5)
                    navigateToHome()
                } else {
                    showSignup()
                }
            }
        }
    }

    /**
     * Builds the student destination. The base URL is chosen by build flavor. Then the first
     * referral source that is present adds its suffix: deep link classroom, shared classroom id,
     * daily practice teacher, shared teacher id. Example: with no deep link classroom and a shared
     * classroom id "c1", the URL ends in /c1, classroomID becomes "c1" and the saved referral URL
     * is cleared.
     */
    private fun showStudentWebView(studentList: ArrayList<Student>) {
        try {
            // Paper's read with a default returns InitState.state when the key is missing.
            val state = Paper.book().read("user_state", InitState.state)!!
            var finalUrl = "https://student.learnapp.example/profiles2/${state.user.id}"
            var teacherId = ""
            var classroomID = ""

            if (BuildConfig.FLAVOR == "test") {
                finalUrl = "https://test-student.learnapp.example/profiles2/${state.user.id}"
            }
            if (AppConstants.DeepLinkStudentVariables.classroomID.isNotEmpty()) {
                finalUrl += "/${AppConstants.DeepLinkStudentVariables.classroomID}"
                classroomID = AppConstants.DeepLinkStudentVariables.classroomID
            } else if (loginSharedViewModel.getClassroomId().isNotEmpty()) {
                finalUrl += "/${loginSharedViewModel.getClassroomId()}"
                classroomID = loginSharedViewModel.getClassroomId()
                loginSharedViewModel.saveReferralUrl("")
            } else if (AppConstants.DeepLinkDailyPracticeVariables.teacherId.isNotEmpty() &&
                AppConstants.DeepLinkDailyPracticeVariables.idDailyPractice
            ) {
                // Daily practice from a deep link adds only a trailing slash to the URL. Its
                // teacherId feeds the Flutter route, not the URL.
                teacherId = AppConstants.DeepLinkDailyPracticeVariables.teacherId
                finalUrl = "$finalUrl/"
            } else if (loginSharedViewModel.getTeacherId().isNotEmpty()) {
                finalUrl += "/${loginSharedViewModel.getTeacherId()}"
                teacherId = loginSharedViewModel.getTeacherId()
                loginSharedViewModel.saveReferralUrl("")
            }

            // With the Flutter flag on, DeeplinkNotification builds the route. A classroom id
            // triggers a fetch so the launch can carry classroom data, and a failed fetch falls
            // back to "/profiles". With the flag off, WebViewActivity opens finalUrl instead.
            if (loginSharedViewModel.getStudentFlutterEnabled()) {
                val route = DeeplinkNotification.getFlutterRoute(
                    AppConstants.DeepLinkDailyPracticeVariables.isNonTeacherDp,
                    teacherId.isNotEmpty(),
                    teacherId,
                    classroomID
                )

                if (classroomID.isNotEmpty()) {
                    // Observed with viewLifecycleOwner. Results that are neither SUCCESS nor ERROR
                    // launch nothing.
                    loginSharedViewModel.getClassroomById(classroomID).observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                openFlutterDeeplink(
                                    route, studentList, state.user.id,
                                    it?.data?.toDeeplinkClassroomData()
                                )
                            }

                            Status.ERROR -> {
                                openFlutterDeeplink(
                                    "/profiles",
                                    studentList,
                                    state.user.id
                                )
                            }
                            else -> {}
                        }
                    }
                } else {
                    openFlutterDeeplink(route, studentList, state.user.id)
                }
            } else {
                val intent =
                    Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", finalUrl)
                // NEW_TASK together with CLEAR_TASK clears the current task, so the web view
                // starts in a fresh task without this screen beneath it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Packs the user id, both tokens, the students, the route and optional classroom data into an
     * AppUser. It serializes this with Gson, sends it to the Flutter engine over the
     * "saveAuthDataAndNavigate" method channel and returns the same JSON. The user id goes into
     * the phoneNumber field. The host's application must be a HomeworkApplication for the cast to
     * succeed.
     */
    private fun saveAuthAndRoute(
        userId: String,
        route: String,
        students: ArrayList<Student>,
        classroomData: DeeplinkClassroomData? = null,
    ): String {
        val appUser = AppUser(
            phoneNumber = userId,
            refreshToken = viewModel.getRefreshToken(),
            accessToken = viewModel.getToken(),
            students = students,
            route = route,
            classroomDeeplinkData = classroomData,
            extraData = ExtraData(
                buildVersion = 215,
            )
        )
        val appUserJson = Gson().toJson(appUser)
        val flutterEngine = (activity?.application as HomeworkApplication).flutterEngine
        flutterEngine.invokeMethodChannel("saveAuthDataAndNavigate", appUserJson)
        return appUserJson
    }

    private fun openFlutterDeeplink(
        route: String,
        students: ArrayList<Student>,
        userId: String,
        classroomData: DeeplinkClassroomData? = null,
    ) {
        // The same JSON is handed first to the engine and then to the Flutter activity launch.
        val authStr = saveAuthAndRoute(userId = userId, route = route, students = students, classroomData = classroomData)

        activity?.let { hostActivity -> hostActivity.openFlutterActivity(authStr) }
        // Finishes the host activity after the launch call, whether or not the launch went ahead.
        activity?.finish()
    }


    /**
     * Navigates with the controller set in setupView, and does nothing if it is null.
     */
    private fun showSignup() {
        navigationController?.safeNavigate(
            HomeworkEnterOTPFragmentDirections
                .actionEnterOTPFragmentToVerifyProgressFragment2()
        )
    }

    /**
     * CLEAR_TASK with NEW_TASK makes HomeActivity the only activity in its task. A failed launch
     * is swallowed.
     */
    private fun navigateToHome() {
        try {
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)

        } catch (e: Exception) {

        }
    }

    /**
     * Handles every view that was given this listener. Resend through the text or the SMS button
     * rebuilds and restarts the timer, tracks the resend and asks for a new code with an empty
     * mode; the SMS button also sets the mode label. Edit and back do the same thing, except that
     * edit is tracked: with a blank registration flow type they pop back, otherwise they launch
     * the login screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnWhatsapp -> {
                // Without consent, a dialog is shown first, and confirming it leads into the same
                // link flow.
                if (loginSharedViewModel.whatsAppConsent) {
                    openWhatsappViaUrl()
                } else {
                    openWhatsappDialog()
                }
            }

            R.id.tvResendOtpText -> {
                // rootView must be set. runTimer replaces countDownTimer, so the start call acts
                // on the new timer.
                runTimer(rootView!!)
                countDownTimer?.start()
                viewModel.trackResendOtp()
                sendOtp("")
            }

            R.id.btnSMS -> {
                view?.findViewById<TextView>(R.id.tvOtpMode)?.text = "(SMS)"
                runTimer(rootView!!)
                countDownTimer?.start()
                viewModel.trackResendOtp()
                sendOtp("")
            }

            R.id.btnContinue -> {
                // otpValue is empty only if no code has been completed yet, and then only the
                // error is shown.
                if (otpValue.isNotEmpty()) {
                    verifyOtp(otpValue)
                } else {
                    rootView?.findViewById<TextView>(R.id.errorView)?.visibility =
                        View.VISIBLE
                }
            }

            R.id.ivEditPhone -> {
                viewModel.trackEditPhoneNumber()
                if (loginSharedViewModel.registrationFlowType.isBlank()) {
                    navigationController?.popBackStack()
                } else {
                    val bundle: Bundle = BundleProvider.getBundleForHomeworkLoginActivity(false)
                    ActivityLauncher.launchScreen(
                        "loginScreen",
                        requireContext(),
                        bundle
                    )
                }

            }

            R.id.ivBack -> {
                if (loginSharedViewModel.registrationFlowType.isBlank()) {
                    navigationController?.popBackStack()
                } else {
                    val bundle: Bundle = BundleProvider.getBundleForHomeworkLoginActivity(false)
                    ActivityLauncher.launchScreen(
                        "loginScreen",
                        requireContext(),
                        bundle
                    )
                }
            }
        }
    }

    // "Send OTP Over SMS" on the mismatch sheet: the sheet closes and the SMS resend runs.
    fun sendOrSkipButtonClick() {
        // Cleared before the click, so the screen leaves the mismatch state before the resend
        // starts.
        darkBgState = false
        // The SMS button is looked up on rootView and passed straight to onClick, so the SMS
        // branch runs even if the button is hidden. If rootView is null, v is null and nothing
        // happens.
        onClick(rootView?.findViewById(R.id.btnSMS))
    }

    private fun openWhatsappViaUrl() {
        viewModel.trackWhatsappLogin()
        // The policy consent flag is published through the shared onboarding LiveData before the
        // link is fetched.
        OnboardingConstants.policyConsentLiveData.value = loginSharedViewModel.policyConsent
        getOtplessURL()
    }


    private fun openWhatsappDialog() {
        WhatsappResendDialogFragment.newInstance(
            loginSharedViewModel.whatsAppConsent,
            object : DialogPickerActionListener {
                override fun onDataSaved(selectedData: String) {

                    openWhatsappViaUrl()

                }

                // Cancelling does nothing, and whatsAppConsent keeps its value.
                override fun onCancel() {
                }

            }).show(parentFragmentManager, "whatsappConsent")
    }

    /**
     * Opens the link through ACTION_VIEW, so the system picks the app that handles it. A missing
     * URL returns from the observer and nothing opens. The observer is tied to the fragment, not
     * the view.
     */
    private fun getOtplessURL() {
        viewModel.getOtplessUrl().observe(this) { resources ->
            when (resources.status) {
                Status.SUCCESS -> {
                    val whatsappUrl = resources.data?.otplessResponseData?.data?.url ?: return@observe
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl))
                    startActivity(intent)
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the error, then asks for a code using the shared phone number and request count. Only
     * success is reported, with a toast; failures stay silent. Both shown callers pass an empty
     * mode.
     */
    private fun sendOtp(mode: String) {
        rootView?.findViewById<TextView>(R.id.errorView)?.visibility =
            View.GONE
        viewModel.getOtp(loginSharedViewModel.phoneNumber, loginSharedViewModel.requestCount, mode)
            .observe(this) {it->
                when (it.status) {
                    Status.SUCCESS -> {
                        if (isAdded && activity != null) {
                            try {
                                Toast.makeText(
                                    requireContext(),
                                    "OTP Sent Successfully",
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (_: Exception) {

                            }

                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Calling onFinish directly runs the timer's finish work on detach; cancel then stops any
     * further ticks.
     */
    override fun onDetach() {
        super.onDetach()
        countDownTimer?.onFinish()
        countDownTimer?.cancel()
    }

    /**
     * Unregisters from the activity only if the retriever had started. An exception from
     * unregistering, such as for a receiver that was never registered, is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (smsRetrieverStarted) {
            try {
                requireActivity().unregisterReceiver(smsBroadcastReceiver)
            } catch (_: Exception) { }
        }
    }

}
