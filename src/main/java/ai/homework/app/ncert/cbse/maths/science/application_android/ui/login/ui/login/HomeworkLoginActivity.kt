/*
 * Runs the login flow: it copies the launching intent's extras into the shared view model,
 * inflates the login navigation graph and picks its start screen from the registration flow type,
 * and forwards the fetched policy-consent settings to PatchManager. In onCreate, getIntentData
 * must run before checkWhereToNavigate, because the start screen is chosen from
 * viewModel.registrationFlowType. Once user data is available, handleData routes by user type to
 * signup, the school-teacher activation screen, HomeActivity, or the student web view or Flutter
 * screen. Most of these exits clear the task, and the Flutter and web view paths also finish this
 * activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.DeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.UserMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.toDeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.policy_consent.AndroidPolicyConsentData
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.WebViewActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData
import ai.homework.app.ncert.cbse.maths.science.utility.invokeMethodChannel
import ai.homework.app.ncert.cbse.maths.science.utility.openFlutterActivity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.navigation.fragment.NavHostFragment

import com.google.gson.Gson

import io.paperdb.Paper

/**
 * BaseActivity supplies viewModel, typed here as HomeworkLoginSharedViewModel; it holds the phone
 * numbers, flow type and consent flags read from the intent.
 */
class HomeworkLoginActivity : BaseActivity<HomeworkLoginSharedViewModel>() {

    /**
     * The same string is passed to ActivityLauncher in onBackPressed to relaunch this screen.
     */
    override fun getScreenName(): String {
        return "loginScreen"
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_homework_login
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        getIntentData()
    }

    /**
     * Starts observing the consent config first, then loads the extras, and only then builds the
     * graph, since the graph's start screen depends on the loaded flow type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAndroidPolicyConsentData()
        getIntentData()
        checkWhereToNavigate()
    }

    /**
     * The graph is inflated by hand so its start destination can be changed before it is attached;
     * for example, "flowTypeEnterOTP" starts at enterOTPFragment, while a blank or unknown type
     * keeps the graph's own default.
     */
    private fun checkWhereToNavigate() {
        val mNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = mNavHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.login_navigation)

        if (viewModel.registrationFlowType == "flowTypeVerifyProgress") {
            graph.setStartDestination(R.id.verifyProgressFragment)
        }
        if (viewModel.registrationFlowType == "flowTypeEnterOTP") {
            graph.setStartDestination(R.id.enterOTPFragment)
        }
        // Assigning the graph must come after setStartDestination, because the controller opens
        // the start destination as soon as the graph is set.
        mNavHostFragment.navController.graph = graph
    }

    /**
     * Missing extras, or a null bundle, turn into false or empty strings, so the view model fields
     * never receive null from here.
     */
    private fun getIntentData() {
        val extras = intent.extras

        viewModel.policyConsent = extras?.getBoolean("policyConsent", false) ?: false

        viewModel.phoneNumber = extras?.getString("phoneNumber") ?: ""
        viewModel.whatsappPhoneNumber = extras?.getString("whatsappPhoneNumber") ?: ""

        // postValue hands the value to observers later on the main thread, while the plain fields
        // above are set at once.
        viewModel.phoneNumberMutableLiveData.postValue(extras?.getString("phoneNumber") ?: "")
        viewModel.registrationFlowType = extras?.getString("registrationFlowType") ?: ""

        // For example, flow type "flowTypeEnterOTP" with whatsappPhoneNumber "98" publishes true;
        // a number of only spaces counts as blank and publishes nothing.
        if (viewModel.registrationFlowType == "flowTypeEnterOTP"
                && !viewModel.whatsappPhoneNumber.isBlank())
            EventBus.publish("mismatch_number_dialog", ConsumableEvent(value = true))

    }

    /**
     * The activity is the lifecycle owner, so updates stop when it is destroyed. Only SUCCESS with
     * non-null data is forwarded; loading and error results are ignored. The three fields are
     * copied into a new object posted to a LiveData held by PatchManager.
     */
    private fun getAndroidPolicyConsentData() {
        val androidPolicyData = viewModel.getAndroidPolicyConsentData(this)

        androidPolicyData.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    val mAndroidPolicyConsentData = it.data
                    if (mAndroidPolicyConsentData != null) {
                        PatchManager.policyConsentConfigData.postValue(
                                AndroidPolicyConsentData(
                                        visibility = mAndroidPolicyConsentData.visibility,
                                        urlPrivacy = mAndroidPolicyConsentData.urlPrivacy,
                                        urlTerms = mAndroidPolicyConsentData.urlTerms
                                )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * With no flow type, normal back handling applies; otherwise the stack is cleared and this
     * screen is relaunched with a bundle carrying false and the current phone number.
     */
    override fun onBackPressed() {
        if(viewModel.registrationFlowType.isBlank())
            super.onBackPressed()
        else {
            val bundle = BundleProvider.getBundleForHomeworkLoginActivity(
                false,viewModel.phoneNumber
            )
            ActivityLauncher.clearStackAndLaunchScreen("loginScreen",this,bundle)
        }
    }

    private fun showSchoolteacherActivationScreen(
        showOnBoarding: Boolean,
        customMessage: String,
        userPhotoUrl: String,
        teacherId: String
    ) {
        // The phone number and both consent flags come from the view model; the rest comes from
        // the caller's teacher record.
        val bundle = BundleProvider.getBundleForSchoolTeacherActivationScreen(
            showOnboardingScreen = showOnBoarding,
            phoneNumber = viewModel.phoneNumber,
            teacherId = teacherId,
            photoUrl = userPhotoUrl,
            message = customMessage,
            whatsappConsent = viewModel.whatsAppConsent,
            policyConsent = viewModel.policyConsent
        )
        ActivityLauncher.clearStackAndLaunchScreen(
            "schoolTeacherActivationScreen",
            this,
            bundle
        )
    }

    /**
     * Only the last teacher in the list is read; last() is reached only after handleData has
     * checked that the list is not empty. Null fields fall back to false or "", so a teacher with
     * showSchoolActivation null goes to home. The data is written with type 1 before either
     * navigation.
     */
    private fun handleTeacherFlow(data: UserMapper) {
        val teacherList: List<Teacher>? = data.teacherList
        val teacher = teacherList?.last()

        var isSchoolTeacher = false
        var showOnBoarding = false
        var customMessage = ""
        var userPhotoUrl = ""
        var teacherId = ""

        if (teacher != null) {
            isSchoolTeacher = teacher.showSchoolActivation ?: false
            showOnBoarding = teacher.showOnBoarding ?: false
            userPhotoUrl = teacher.teacherSchool?.customMessage?.photoUrl ?: ""
            customMessage = teacher.teacherSchool?.customMessage?.message ?: ""
            teacherId = teacher.teacherId ?: ""
        }
        viewModel.writeDataToPaper(data, 1)
        if (isSchoolTeacher) {
            showSchoolteacherActivationScreen(showOnBoarding, customMessage, userPhotoUrl, teacherId)
        } else {
            navigateToHome()
        }
    }

    /**
     * The branch comes from viewModel.getUserType(), and each branch needs a non-empty list of its
     * own kind, or signup is shown. Null data or a type outside 1 to 5 does nothing.
     */
    private fun handleData(data: UserMapper?) {
        if (data != null) {
            when (viewModel.getUserType()) {

                1 -> {
                    if (data.teacherList?.isNotEmpty() == true) {
                        handleTeacherFlow(data)
                    } else {
                        showSignup()
                    }
                }

                2 -> {
                    if (data.tutorList?.isNotEmpty() == true) {
                        viewModel.writeDataToPaper(data, 2)
                        navigateToHome()
                    } else {
                        showSignup()
                    }
                }

                3 -> {
                    if (data.studentList?.isNotEmpty() == true) {
                        viewModel.writeDataToPaper(data, 3)
                        // The list is copied into an ArrayList because showStudentWebView takes
                        // one; the !! holds because isNotEmpty was just checked on the same list.
                        val students = arrayListOf<Student>().apply {
                            addAll(data.studentList!!)
                        }
                        showStudentWebView(students)
                        optOutTracking()
                    } else {
                        showSignup()
                    }
                }

                4 -> {
                    if (data.parentList?.isNotEmpty() == true) {
                        viewModel.writeDataToPaper(data, 4)
                        navigateToHome()
                    } else {
                        showSignup()
                    }
                }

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

    }

    private fun showStudentWebView(students: ArrayList<Student>) {
        // If nothing is stored under "user_state", InitState.state is used as the default.
        val user = Paper.book().read("user_state", InitState.state)


        var url = "https://student.app.example/profiles2/" + user.user.id

        if (BuildConfig.FLAVOR == "test") {
            url = "https://test-student.app.example/profiles2/" + user.user.id
        }

        var teacherId: String = ""
        var classroomId: String = ""

        // The checks run in order and the first match wins: the deep-link classroom, the stored
        // classroom, the daily-practice teacher (which appends only "/"), then the stored teacher.
        // For example, a deep-link classroom "c1" gives a URL ending in "/c1", classroomId "c1"
        // and an empty teacherId.
        if(AppConstants.DeepLinkStudentVariables.classroomID.isNotEmpty()) {
            url += "/${AppConstants.DeepLinkStudentVariables.classroomID}"
            classroomId = AppConstants.DeepLinkStudentVariables.classroomID
        } else if (viewModel.getClassroomId().isNotEmpty()) {
            url += "/${viewModel.getClassroomId()}"
            classroomId = viewModel.getClassroomId()
            // The stored value is cleared once used, so a later login does not reuse it.
            viewModel.saveReferralUrl("")
        } else if(AppConstants.DeepLinkDailyPracticeVariables.teacherId.isNotEmpty() &&
            AppConstants.DeepLinkDailyPracticeVariables.idDailyPractice) {
            url += "/"
            teacherId = AppConstants.DeepLinkDailyPracticeVariables.teacherId
        } else if (viewModel.getTeacherId().isNotEmpty()) {
            teacherId = viewModel.getTeacherId()
            url += "/${teacherId}"
            viewModel.saveReferralUrl("")
        }

        // In the Flutter path, idDailyPractice is true exactly when a teacher id was chosen above,
        // and the built URL is not used.
        if (viewModel.getStudentFlutterEnabled()) {
            val route = DeeplinkNotification.getFlutterRoute(
                isNonTeacherDp = AppConstants.DeepLinkDailyPracticeVariables.isNonTeacherDp,
                idDailyPractice = teacherId != "",
                teacherId = teacherId,
                classroomId = classroomId,
            )
            
            // With a classroom, the route opens only after the classroom lookup succeeds. On error
            // it falls back to "/profiles", and loading states wait.
            if (classroomId.isNotEmpty()) {
                viewModel.getClassroomById(classroomId).observe(this) { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            val userId = user.user.id
                            val classroomData = result.data?.toDeeplinkClassroomData()
                            openFlutterDeeplink(route, students, userId, classroomData)
                        }
                        Status.ERROR -> openFlutterDeeplink("/profiles", students, user.user.id)
                        else -> {}
                    }
                }
            } else {
                openFlutterDeeplink(route, students, user.user.id)
            }
            // The return keeps the web view launch below from also running.
            return
        }

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        // NEW_TASK together with CLEAR_TASK starts the web view in a fresh task, and finish()
        // removes this screen as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Builds an AppUser from the stored tokens and the student list; the user id goes into its
     * phoneNumber field. The JSON is sent over the application's shared Flutter engine channel,
     * and the same string is returned for the caller to pass on.
     */
    private fun saveAuthAndRoute(userId: String, route: String, students: ArrayList<Student>, classroomData: DeeplinkClassroomData? = null): String {
        val userData = AppUser(
            phoneNumber = userId,
            refreshToken = viewModel.getRefreshToken(),
            accessToken = viewModel.getToken(),
            students = students,
            route = route,
            classroomDeeplinkData = classroomData,
            extraData = ExtraData(215)
        )
        val jsonString = Gson().toJson(userData)
        val flutterEngine = (application as HomeworkApplication).flutterEngine
        flutterEngine.invokeMethodChannel("saveAuthDataAndNavigate", jsonString)
        return jsonString
    }

    /**
     * Auth data is sent to the engine before the Flutter activity opens, and this screen then
     * finishes.
     */
    private fun openFlutterDeeplink(route: String, students: ArrayList<Student>, userId: String, classroomData: DeeplinkClassroomData? = null) {
        val jsonString = saveAuthAndRoute(userId, route, students, classroomData)
        openFlutterActivity(jsonString)
        finish()
    }

    private fun showSignup() {
        // The flow type is always "flowTypeSignUp" here, whatever flow brought the user to this
        // screen.
        val bundle = BundleProvider.getForOnBoardingScreen(
            phoneNumber = viewModel.phoneNumber,
            registrationFlowType = "flowTypeSignUp",
            whatsappConsent = viewModel.whatsAppConsent,
            policyConsent = viewModel.policyConsent
        )

        ActivityLauncher.clearStackAndLaunchScreen("onBoardingPhaseScreen", this, bundle)

    }

    /**
     * Deferred events and the user identity are set through the view model before HomeActivity
     * starts. This method does not call finish(); CLEAR_TASK removes this activity from the task.
     */
    private fun navigateToHome() {
        fireDeferredEvents()
        setUserIdentity()
        val intent = Intent(this, HomeActivity::class.java)

        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        startActivity(intent)
    }
    
    /**
     * Only ACTION_DOWN is checked, and raw screen coordinates are compared with the field's
     * on-screen rectangle. The event is still passed to super, so the tap goes on to its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Tapping outside the focused field clears focus and hides the keyboard
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called in the student branch of handleData after the data is written; the work is done by
     * the view model.
     */
    fun optOutTracking() {
        viewModel.optOutTracking()
    }

    private fun fireDeferredEvents() {
        viewModel.fireDeferredEvents()
    }

    fun setUserIdentity() {
        viewModel.setUserIdentity()
    }
}
