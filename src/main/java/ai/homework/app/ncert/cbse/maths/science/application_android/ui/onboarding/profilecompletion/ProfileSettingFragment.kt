/*
 * Shows a label and image for the profile type, fills a progress bar over about three seconds,
 * then leaves onboarding for a screen chosen by that type. A java.util.Timer ticks every 30 ms on
 * its own thread. When it reaches 100, type 3 builds a student URL that may carry a classroom or
 * teacher id. That URL either opens in WebViewActivity or, when studentFlutterEnabled, is replaced
 * by a route handed with auth data to a Flutter engine. Type 5 opens SchoolIntroActivity, and
 * other types open HomeActivity. onStop cancels the timer if the bar is not yet full, and onStart
 * then builds a new Timer and runs again from zero.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.DeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.toDeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolIntroActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.WebViewActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData
import ai.homework.app.ncert.cbse.maths.science.utility.invokeMethodChannel
import ai.homework.app.ncert.cbse.maths.science.utility.openFlutterActivity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import io.paperdb.Paper
import java.util.Timer
import java.util.TimerTask

class ProfileSettingFragment : BaseFragment<ProfileSettingViewModel>() {

    override fun provideLayoutId(): Int = R.layout.fragment_profile_setting
    override fun injectDependencies(fragmentComponent: FragmentComponent) =
        fragmentComponent.inject(this)

    /**
     * parentContext and isAttached are set only in onAttach, and startProgress reads them to pick
     * the context used for the next screen's intent.
     */
    var parentContext: Context? = null
    var isAttached = false
    /**
     * Replaced in onStart after a stop, because a cancelled Timer accepts no further tasks.
     */
    var progressTimer = Timer()
    /**
     * Set by onStop when the bar had not reached 100, and read once by the next onStart.
     */
    private var restartProgress = false

    override fun onStart() {
        super.onStart()
        if (restartProgress) {
            restartProgress = false
            progressTimer = Timer()
            // startProgress declares a fresh counter, so a restart begins at 0 rather than where
            // the bar stopped.
            view?.let { startProgress(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parentContext is kept only when isAdded is already true here. Otherwise isAttached stays
        // false and startProgress falls back to the application context.
        if (isAdded) {
            parentContext = context
            isAttached = isAdded
        }
    }

    override fun setupView(view: View) {
        setProfileData(view)
        startProgress(view)
    }

    private fun startProgress(view: View) {
        // The context is chosen once, when progress starts, and is reused for whichever intent is
        // built at the end.
        val contextToTransmit = if (isAttached) parentContext else activity?.application
        var counter = 0
        // Advance the progress bar every 30 ms and navigate once it reaches 100
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                counter++
                view.findViewById<ProgressBar>(R.id.progressBarHorizontal).progress = counter
                if (counter == 100) {
                    // Cancelling first stops any further ticks, so the navigation below runs at
                    // most once per Timer.
                    progressTimer.cancel()
                    if (viewModel.profileType == 3) {
                        // Reads the stored user state, or InitState.state when nothing is stored,
                        // to get the user id used in the URL and in the Flutter data.
                        val userState: State = Paper.book().read<State>("user_state", InitState.state)
                        var url =
                            "https://student.learning-app.example/profiles2/${userState.user.id}"
                        // Test builds use the test host
                        if (BuildConfig.FLAVOR == "test") {
                            url =
                                "https://test-student.learning-app.example/profiles2/${userState.user.id}"
                        }
                        var classroomId = ""
                        var teacherId = ""
                        // The first non-empty source wins: the deeplink classroom, then the view
                        // model's classroom, then the daily-practice teacher (only when
                        // idDailyPractice is set), then the view model's teacher. At most one id
                        // is appended. For example, classroomID "c1" gives ".../profiles2/<user
                        // id>/c1", with classroomId "c1" and teacherId "".
                        if (AppConstants.DeepLinkStudentVariables.classroomID.isNotEmpty()) {
                            url = "$url/${AppConstants.DeepLinkStudentVariables.classroomID}"
                            classroomId = AppConstants.DeepLinkStudentVariables.classroomID
                        } else if (viewModel.classroomId.isNotEmpty()) {
                            url = "$url/${viewModel.classroomId}"
                            classroomId = viewModel.classroomId
                            // An empty referral URL is saved only in the branches where the id
                            // came from the view model.
                            viewModel.saveReferralUrl("")
                        } else if (AppConstants.DeepLinkDailyPracticeVariables.teacherId.isNotEmpty() && AppConstants.DeepLinkDailyPracticeVariables.idDailyPractice) {
                            teacherId = AppConstants.DeepLinkDailyPracticeVariables.teacherId
                            url = "$url/${AppConstants.DeepLinkDailyPracticeVariables.teacherId}"
                        } else if (viewModel.teacherId.isNotEmpty()) {
                            teacherId = viewModel.teacherId
                            url = "$url/${viewModel.teacherId}"
                            viewModel.saveReferralUrl("")
                        }
                        if (viewModel.studentFlutterEnabled) {
                            // LiveData.observe must be called on the main thread, so the call is
                            // posted there from the Timer thread.
                            val mainHandler = Handler(Looper.getMainLooper())
                            mainHandler.post {
                                // This runs for each emission of studentsList while the view
                                // lifecycle is active, and each run copies the list into a new
                                // ArrayList.
                                viewModel.studentsList.observe(viewLifecycleOwner) {
                                    val list = ArrayList<Student>()
                                    list.addAll(it)
                                    // The second argument is true only when one of the teacher
                                    // branches set teacherId.
                                    val route = DeeplinkNotification.getFlutterRoute(
                                        AppConstants.DeepLinkDailyPracticeVariables.isNonTeacherDp,
                                        teacherId != "",
                                        teacherId,
                                        classroomId
                                    )
                                    // With a classroom id, the classroom is fetched first so that
                                    // its data can travel with the route. Otherwise Flutter opens
                                    // at once without classroom data.
                                    if (classroomId.isNotEmpty()){
                                        openFlutterWithClassroomId(
                                            classroomId = classroomId,
                                            route = route,
                                            students = list,
                                            userId = userState.user.id
                                        )
                                    } else {
                                        openFlutterDeeplink(route, list, userState.user.id)
                                    }
                                }
                            }
                        } else {
                            val intent = Intent(contextToTransmit, WebViewActivity::class.java)
                            intent.putExtra("url", url)
                            // Together these flags start the web view as a fresh task that
                            // replaces the current one, so back does not return to onboarding.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                    } else if (viewModel.profileType == 5
                    ) {
                        val intent = Intent(contextToTransmit, SchoolIntroActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    } else {
                        val intent = Intent(contextToTransmit, HomeActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
            }
        }, 0, 30)
    }

    /**
     * Packs the user id into the phoneNumber field, along with the view model's tokens, the
     * students, the route and any classroom data, into an AppUser. It serialises that with Gson
     * and sends the JSON over the saveAuthDataAndNavigate channel of the application's
     * flutterEngine. It returns the same JSON so the caller can pass it on to openFlutterActivity.
     * It needs an attached activity whose application is a HomeworkApplication.
     */
    private fun saveAuthAndRoute(
        userId: String,
        route: String,
        students: ArrayList<Student>,
        classroomData: DeeplinkClassroomData? = null
    ): String {
        val appUser = AppUser(
            phoneNumber = userId,
            refreshToken = viewModel.refreshToken,
            accessToken = viewModel.accessToken,
            students = students,
            route = route,
            classroomDeeplinkData = classroomData,
            extraData = ExtraData(215)
        )
        val gson = Gson()
        val data = gson.toJson(appUser)
        (activity?.application as HomeworkApplication).flutterEngine.invokeMethodChannel(
            "saveAuthDataAndNavigate",
            data
        )
        return data
    }

    private fun openFlutterDeeplink(
        route: String,
        students: ArrayList<Student>,
        userId: String,
        classroomData: DeeplinkClassroomData? = null
    ) {
        val data = saveAuthAndRoute(userId, route, students, classroomData)
        activity?.apply {
            openFlutterActivity(data)
        }
        // Finishing after the Flutter screen opens removes this activity from the back stack.
        activity?.finish()
    }

    private fun openFlutterWithClassroomId(
        classroomId: String,
        route: String,
        students: ArrayList<Student>,
        userId: String
    ) {

        // On success, the converted classroom data goes along with the route. On error, the route
        // falls back to "/profiles" without classroom data. Any other status is ignored, and the
        // observer waits for a later emission.
        viewModel.getClassroomById(classroomId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    openFlutterDeeplink(route, students, userId, it?.data?.toDeeplinkClassroomData())
                }
                Status.ERROR -> {
                    openFlutterDeeplink("/profiles", students, userId)
                }
                else -> {
                    Unit
                }
            }
        }
    }

    private fun openFlutter(classroomId: String, students: ArrayList<Student>, userId: String) {
        // Uses isNotBlank, so "abc" gives "/home/abc", while an empty or whitespace-only id gives
        // "/profiles".
        val route = if (classroomId.isNotBlank()) {
            "/home/$classroomId"
        } else {
            "/profiles"
        }
        val data = saveAuthAndRoute(userId, route, students)
        activity?.apply {
            openFlutterActivity(data)
        }
        activity?.finish()
    }

    private fun setProfileData(view: View) {
        // Types 1 to 5 each set a label and an image. Any other value leaves whatever the layout
        // shows by default.
        when (viewModel.profileType) {
            1 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.teacher_profile)
                view.findViewById<AspectImageView>(R.id.ivProfileType)
                    .setImageResource(R.drawable.ic_progress_teacher)
            }
            2 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.tutor_profile)
                view.findViewById<AspectImageView>(R.id.ivProfileType)
                    .setImageResource(R.drawable.ic_progress_tutor)
            }
            3 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.student_profile)
                view.findViewById<AspectImageView>(R.id.ivProfileType)
                    .setImageResource(R.drawable.ic_progress_student)
            }
            4 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.parent_profile)
                view.findViewById<AspectImageView>(R.id.ivProfileType)
                    .setImageResource(R.drawable.ic_progress_parent)
            }
            5 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.school_profile)
                view.findViewById<AspectImageView>(R.id.ivProfileType)
                    .setImageResource(R.drawable.ic_progress_school)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping before the bar fills cancels navigation. Because a cancelled Timer cannot be
        // rescheduled, onStart replaces it and restarts the progress.
        try {
            // Any exception from cancel is swallowed so that onStop still reaches the restart
            // check.
            progressTimer.cancel()
        } catch (e: Exception) {
        }
        // A missing view or bar counts as 100, so no restart is scheduled. Stopping at 40 sets
        // restartProgress to true, and the next onStart runs the full 100 ticks again.
        restartProgress =
            (view?.findViewById<ProgressBar>(R.id.progressBarHorizontal)?.progress ?: 100) < 100
    }
}
