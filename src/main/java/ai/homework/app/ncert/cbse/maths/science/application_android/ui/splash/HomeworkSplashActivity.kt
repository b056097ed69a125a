/*
 * setupView starts the referrer read, registers event-bus handlers for deep-link results and then
 * fetches the splash config. onSplashData either shows maintenance, routes on stored sign-in
 * state, or hands the launch link to DeeplinkNotification, whose published events come back to
 * those handlers. The Otpless path chains signInWithOtpless to checkUser, which ends in route,
 * showSignup or the school activation screen. Every ending launches a screen, mostly with a
 * cleared stack, and finishes this activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.splash.SplashRemoteConfigData
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBusConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import javax.inject.Inject

/**
 * The launcher. It reads the splash config, shows the maintenance page when it is on, keeps the
 * install referrer, hands a link in the launch intent to DeeplinkNotification, signs in with an
 * Otpless token, and otherwise opens the screen that the stored sign-in state implies.
 */
class HomeworkSplashActivity : BaseActivity<HomeworkSplashViewModel>() {

    /**
     * Used only in readInstallReferrer, which ends the connection after the setup callback.
     */
    @Inject
    lateinit var referrerClient: InstallReferrerClient

    @Inject
    lateinit var deeplinkNotification: DeeplinkNotification

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_homework_splash

    override fun getScreenName(): String = "splashScreen"

    override fun setupView(savedInstanceState: Bundle?) {
        (application as HomeworkApplication).createAndWarmupFlutterEngine()
        viewModel.trackSplashScreen()
        readInstallReferrer()
        // Subscribing before the splash fetch means an event published while onSplashData handles
        // the link already has a receiver here. The token is cast without a check, so it must be a
        // String.
        EventBus.subscribe(EventBusConstants.Deeplinks.OTPLESS_TOKEN, this) { event ->
            event.runAndConsume { signInWithOtpless(event.value as String) }
        }
        // A signed-in teacher's create and manage homework links are parked for home to replay. The
        // interactive quiz's own events share the create topic and are left to it.
        EventBus.subscribe(EventBusConstants.Deeplinks.CREATE_HOMEWORK, this) { event ->
            (event.value as? String)?.let { event.runAndConsume { openHomeworkLink("create-homework", it) } }
        }
        // The value is cast without a check, so this topic's events must carry a String classroom
        // id.
        EventBus.subscribe(EventBusConstants.Deeplinks.MANAGE_HOMEWORK, this) { event ->
            event.runAndConsume { openHomeworkLink("manage-homework", event.value as String) }
        }
        // A signed-in student's classroom link opens that classroom in the student app.
        EventBus.subscribe(EventBusConstants.Deeplinks.CLASSROOM_DEEPLINK, this) { event ->
            event.runAndConsume {
                // The classroom id from the event becomes the Flutter route. The students argument
                // defaults to null, so the list is read from Room.
                openStudentApp(DeeplinkNotification.getFlutterRoute(classroomId = event.value as String))
                finish()
            }
        }
        // Only SUCCESS with non-null data continues; other results leave the splash screen
        // showing.
        viewModel.getSplashData(this).observe(this) {
            if (it.status == Status.SUCCESS) it.data?.let { data -> onSplashData(data) }
        }
    }

    private fun onSplashData(data: SplashRemoteConfigData) {
        if (data.showMaintenancePage == true) {
            // A null heading or body is stored as an empty string.
            HomeWorkApp.maintenancePageHeading = data.maintenancePageHeading ?: ""
            HomeWorkApp.maintenancePageBody = data.maintenancePageBody ?: ""
            startActivity(Intent(this, MaintenanceActivity::class.java))
            finish()
            // Returning here skips both link handling and routing.
            return
        }
        // The launch intent's URI is the deep link; without one the stored state decides.
        val link = intent.data
        if (link == null) {
            route()
            return
        }
        // A link whose route only publishes an event (the Otpless token, a homework or classroom
        // link) opens nothing here; the event's subscriber above opens the next screen.
        deeplinkNotification.handleDeeplinkUrl(
            this, "splashScreen", deeplinkNotification.simplifyUriData(link.toString()), Unit
        )?.let {
            // A returned Intent is started directly; null means a bus handler above will act.
            startActivity(it)
            finish()
        }
    }

    /**
     * students is used only on the student branch; null makes getStudentAppData read the list from
     * Room.
     */
    private fun route(students: List<Student>? = null) {
        // A user who is not signed in gets onboarding with an empty bundle.
        if (!viewModel.getLoginStatus()) {
            ActivityLauncher.clearStackAndLaunchScreen("onBoardingScreen", this, Bundle())
        } else if (viewModel.getUserType() == 3) {
            // Type 3 is the slot that checkUser maps to studentList. classroomID is empty unless a
            // link set it.
            openStudentApp(DeeplinkNotification.getFlutterRoute(classroomId = AppConstants.DeepLinkStudentVariables.classroomID), students)
        } else {
            // A notification's extras (context, classroom_id, isNotification) go on to home, with
            // isNotification passed on as isDeepLinking.
            val extras = intent.extras ?: Bundle()
            // isNotification true gives isDeepLinking true; a missing key gives false.
            extras.putBoolean("isDeepLinking", extras.getBoolean("isNotification"))
            ActivityLauncher.clearStackAndLaunchScreen("homeActivity", this, extras)
        }
        // Runs after every branch, so the splash never stays on the back stack.
        finish()
    }

    /**
     * The fields are set before route() so they hold when home starts. They sit in a process-wide
     * object and stay set until something overwrites them.
     */
    private fun openHomeworkLink(context: String, classroomId: String) {
        AppConstants.DeepLinkHomeworkVariables.pendingLink = true
        AppConstants.DeepLinkHomeworkVariables.context = context
        AppConstants.DeepLinkHomeworkVariables.classroomId = classroomId
        route()
    }

    private fun openStudentApp(route: String, students: List<Student>? = null) {
        // When Flutter is off, the web view opens "/root", and the route and students are ignored.
        if (viewModel.isFlutterEnabled()) {
            ActivityLauncher.clearStackAndLaunchScreen(
                "studentFlutterActivity", this,
                BundleProvider.getBundleForStudentFlutterActivity(viewModel.getStudentAppData(route, students))
            )
        } else {
            ActivityLauncher.clearStackAndLaunchScreen("webViewActivity", this, bundleOf("url" to "/root"))
        }
    }

    /**
     * SUCCESS with isSuccess true saves and then looks up the user. SUCCESS with null data or
     * isSuccess false routes on the stored state, as ERROR does. Other statuses wait for the next
     * emission.
     */
    private fun signInWithOtpless(token: String) {
        viewModel.getOtplessToken(token).observe(this) {
            when (it.status) {
                // As the OTP screen after its verification: tokens and phone saved, then the user looked up.
                Status.SUCCESS -> it.data?.takeIf { verified -> verified.isSuccess }?.let { verified ->
                    val phone = verified.verifyResponseData.phoneNumber ?: ""
                    // Tokens and phone are saved before the lookup; the access token is also
                    // passed on directly.
                    viewModel.otpSignIn.saveTokens(verified)
                    viewModel.otpSignIn.savePhone(phone)
                    checkUser(verified.verifyResponseData.tokens.accessToken, phone)
                } ?: route()
                Status.ERROR -> route()
                else -> Unit
            }
        }
    }

    /**
     * The OTP screen's user lookup: a user of the chosen type is stored and opened (a school-made teacher at its
     * activation), a phone with none (or unknown to the server) goes to sign-up.
     */
    private fun checkUser(accessToken: String, phone: String) {
        viewModel.otpSignIn.getUsers(accessToken, phone).observe(this) {
            when (it.status) {
                Status.SUCCESS -> it.data?.let { data ->
                    val type = viewModel.getUserType()
                    // The user type indexes this list from 1: type 1 gives teacherList, type 3
                    // gives studentList and type 5 gives schoolList. Type 0 or 6 falls outside,
                    // gives null and leads to sign-up.
                    val users = listOf(data.teacherList, data.tutorList, data.studentList, data.parentList, data.schoolList).getOrNull(type - 1)
                    // Taken whatever the type, but read only when the type is 1.
                    val teacher = data.teacherList?.lastOrNull()
                    if (users == null) return@let showSignup(phone)
                    if (users.isEmpty()) return@let showSignup(phone)
                    // Written only once the chosen list is known to be non-empty.
                    viewModel.otpSignIn.writeDataToPaper(data, type)
                    // A null activation flag counts as false and takes the normal path.
                    if (type == 1 && teacher?.showSchoolActivation == true) {
                        ActivityLauncher.clearStackAndLaunchScreen(
                            "schoolTeacherActivationScreen", this, BundleProvider.getBundleForSchoolTeacherActivationScreen(
                                teacher.showOnBoarding == true, phone, teacher.teacherId ?: "", teacher.teacherSchool?.customMessage?.photoUrl ?: "",
                                teacher.teacherSchool?.customMessage?.message ?: "", teacher.email ?: "", true, true
                            )
                        )
                        finish()
                        return@let
                    }
                    // Login is tracked only for teachers that did not go to activation.
                    if (type == 1) viewModel.otpSignIn.trackLogin()
                    // The fresh studentList is passed so the student app gets it instead of the
                    // Room copy.
                    route(data.studentList)
                }
                // Only a 404 means an unknown phone; any other error falls back to the stored
                // state.
                Status.ERROR -> if (it.networkError?.statusCode == NetworkConstants.ERROR_404) showSignup(phone) else route()
                else -> Unit
            }
        }
    }

    private fun showSignup(phone: String) {
        ActivityLauncher.clearStackAndLaunchScreen(
            "onBoardingPhaseScreen", this, BundleProvider.getForOnBoardingScreen(phone, "flowTypeSignUp", policyConsent = true)
        )
        finish()
    }

    /**
     * Runs in the background. The referrer is saved only on an OK response, and runCatching drops
     * any exception from reading or saving it. The connection is ended whatever the response, and
     * a disconnect is ignored, so there is no retry.
     */
    private fun readInstallReferrer() {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    runCatching { viewModel.saveReferrer(referrerClient.installReferrer.installReferrer) }
                }
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() = Unit
        })
    }
}
