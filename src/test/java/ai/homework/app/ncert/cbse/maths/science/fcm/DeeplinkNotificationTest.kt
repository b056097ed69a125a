/*
 * Opens deep links through AppStart.run and pushes through HomeWorkAppFirebaseService, checking
 * which activity each one reaches and with which extras, both signed out and after
 * SignIn.teacher(). A create-homework link opened while signed out ends on UserOnBoardingActivity
 * and sets DeepLinkHomeworkVariables.pendingLink. A HomeActivity started after sign-in then opens
 * the question bank for that class. That flag, the other process-wide fields reset in
 * dropParkedLink and the Remote Config system property all outlive a test, so they are reset after
 * each one. Each push becomes a notification; the intent inside its content PendingIntent is read
 * from the shadow NotificationManager and started by hand.
 */
package ai.homework.app.ncert.cbse.maths.science.fcm

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.TestSeriesLandingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBusConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkHomeworkVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkStudentVariables
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.StudentListFragment
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** A create-homework link opened while signed out leads to sign-up; after sign-in, home opens the question bank for that class. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkNotificationTest {
    /** The parked link lives as long as the process: the tests after this one start without it. */
    @After
    fun dropParkedLink() {
        // Each assignment resets one process-wide field that handling a link or a push can set.
        DeepLinkHomeworkVariables.pendingLink = false
        DeepLinkStudentVariables.classroomID = ""
        HomeConstants.isNotificationsHandledAtClassroomScreen = false
        SessionManager.isFlowHandledByDeeplink = false
        // Clearing this system property removes any Remote Config values a test published, so they
        // do not reach later tests.
        System.clearProperty("remote.config.values")
    }

    @Test
    fun signedOutLinkIsParkedAndOpenedAfterSignIn() {
        // The value is discarded; the property is read only so the backend exists before the app
        // calls it.
        TestBackend.server
        // Signed out, the activity the link ends on is onboarding, while pendingLink shows the
        // link was kept for after sign-in.
        assertEquals(UserOnBoardingActivity::class.java, AppStart.run("https://learnsite.example/create-homework/1").javaClass)
        assertTrue(DeepLinkHomeworkVariables.pendingLink)
        SignIn.teacher()
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted before the home starts, so it runs with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Other activities can start first. nextStartedActivity removes each intent it returns, so
        // the poll keeps taking intents until one names the question bank.
        val next = poll { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == QuestionBankComposeActivity::class.java.name } }
        assertEquals("1", next.getStringExtra("classroom_id"))
    }

    /** An Otpless link whose segment carries no token ("=") opened while signed out leads to sign-up, as other unusable links do. */
    @Test
    fun signedOutOtplessLinkWithoutTokenLeadsToSignUp() {
        TestBackend.server
        // Only the class of the activity AppStart.run ends on is checked.
        assertEquals(UserOnBoardingActivity::class.java, AppStart.run("otpless://login").javaClass)
    }

    /** Each link and push opens its screen with its data (a class-joined link signed out: sign-up). */
    @Test
    fun linksAndPushesOpenTheirScreens() {
        TestBackend.server
        assertEquals(UserOnBoardingActivity::class.java, AppStart.run("https://learnsite.example/class-joined/1").javaClass)
        SignIn.teacher()
        val app = RuntimeEnvironment.getApplication()
        // Coarse location is granted here as well, unlike in the first test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Splashes of earlier tests, which Robolectric does not destroy when they finish, would take the link's event.
        EventBus.unregister(EventBusConstants.Deeplinks.CREATE_HOMEWORK)
        // link prefixes every path with the same site, so each case names only its path segments,
        // and it returns the activity the link ends on.
        fun link(path: String): Activity = AppStart.run("https://learnsite.example/$path")

        val created = link("create-homework/1")
        // Comparing two lists lets one assertion report both the screen and its classroom_id
        // extra.
        assertEquals(listOf(QuestionBankComposeActivity::class.java.name, "1"), listOf(created.javaClass.name, created.intent.getStringExtra("classroom_id")))
        val bank = link("question-bank/create/8/Maths")
        // The last two segments, 8 and Maths, become className and subject. This link names no
        // book and gives book_state "all_books", unlike the "single_book" of a book card on the
        // usage home.
        assertEquals(listOf(QuestionBankComposeActivity::class.java.name, "8", "Maths", "all_books"),
            listOf(bank.javaClass.name) + listOf("className", "subject", "book_state").map { bank.intent.getStringExtra(it) })
        // The cast fails unless the link opened StudentSubmissionActivity, and the poll then waits
        // for its MCQ list to hold exactly two items.
        val submission = link("homework-completed/1/301/11/1/Ravi") as StudentSubmissionActivity
        poll { submission.findViewById<RecyclerView>(R.id.rvListMCQ)?.adapter?.itemCount?.takeIf { it == 2 } }
        val carousel = JSONObject().put("is_visible", true).put("header", "").put("carousel", JSONArray().put(JSONObject().put("item_type", 3)
            .put("item_title", "Revision series").put("item_description", "").put("item_image", "").put("destination_url", "https://learnsite.example/revision-series"))).put("auto_scroll_interval", 600_000)
        // The revision-series link resolves through this carousel, so the config is published
        // before the link is opened. The landing screen must then carry the single item's
        // destination_url.
        Ui.publishConfig("home_carousel_v10", carousel.toString())
        val landing = link("all-india-revision-series")
        assertEquals(listOf(TestSeriesLandingActivity::class.java.name, "https://learnsite.example/revision-series"),
            listOf(landing.javaClass.name, landing.intent.getStringExtra("destination_url")))

        // Giving every media source an empty MediaInfo lets the service's notification sound be
        // prepared under Robolectric's MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        val manager = service.getSystemService(NotificationManager::class.java)
        // push cancels earlier notifications first, so single() finds the one this message made.
        // It returns the intent saved in that notification's PendingIntent, which the test then
        // starts itself.
        fun push(context: String, link: String = ""): Intent {
            manager.cancelAll()
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Asha", "body" to "Fractions", "image_url" to "",
                "behaviour" to """{"sticky":0,"action":""}""",
                "data" to """{"context":"$context","homework_id":"301","classroom_id":"1","destination_url":"$link"}""")).build())
            return shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        }
        // started waits for a started activity of the given class and discards any others it
        // passes.
        fun started(screen: Class<*>) = poll { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }
        // The splash receives the push's tap intent carrying a create-homework link. The flow is
        // expected to go from splash to home, then to the classroom screen for class 1.
        Robolectric.buildActivity(HomeworkSplashActivity::class.java, push("destination_url", "https://learnsite.example/create-homework/1")).setup()
        Robolectric.buildActivity(HomeActivity::class.java, started(HomeActivity::class.java)).setup()
        // the classroom's screen is not shown: under Robolectric its frames never settle
        assertEquals("1", started(ClassDetailComposeActivity::class.java).getStringExtra("classroom_id"))
        // A register link in a push opens HomeActivity, and sending the same push twice must give
        // the same screen both times.
        repeat(2) { assertEquals(HomeActivity::class.java.name, push("destination_url", "https://learnsite.example/register").component!!.className) }
        val details = Robolectric.buildActivity(HomeWorkDetailActivity::class.java, push("homework_started")).setup().get()
        // The details screen's StudentListFragment is found among its fragments, and its
        // rvToBeCorrected list is polled until it has rows.
        val students = poll { details.supportFragmentManager.fragments.singleOrNull { it is StudentListFragment }?.view?.findViewById<RecyclerView>(R.id.rvToBeCorrected)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        @Suppress("UNCHECKED_CAST") val rows = students.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is bound into a fresh view holder of view type 1 rather than read from laid-out
        // views, so every row is read however many would fit on screen.
        val shown = (0 until rows.itemCount).map { i -> Screens.texts(rows.createViewHolder(students, 1).also { rows.onBindViewHolder(it, i) }.itemView) }
        // The expected time uses "hh:mm a" in the default time zone, the same form the row is
        // checked for.
        val at = SimpleDateFormat("hh:mm a").format(Date(Instant.parse("2024-06-06T12:00:00Z").toEpochMilli()))   // when Ravi submitted
        // shown.toString() is the failure message, so a failed check prints every row's texts.
        assertTrue(shown.toString(), shown.any { it.containsAll(listOf("Ravi Kumar", "Submitted", at)) } && shown.any { "Meera Shah" in it })
    }
}
