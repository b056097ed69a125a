/*
 * Feeds RemoteMessages straight into onMessageReceived of a service built by Robolectric, then
 * reads what NotificationManager holds. The checks cover each notification's channel, title, text,
 * actions and the intent saved in its content PendingIntent. App pushes are routed by the
 * "context" field inside the "data" JSON. The file also covers a push with an empty payload and a
 * push marked by a "source" of webengage. The shadow manager keeps every notification posted, so a
 * test that sends several pushes cancels all of them before each one, letting single() find the
 * newest.
 */
package ai.homework.app.ncert.cbse.maths.science.fcm

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkHomeworkVariables
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** A push of each kind shows a notification whose tap opens the screen its context names. */
@RunWith(RobolectricTestRunner::class)
class HomeWorkAppFirebaseServiceTest {
    /** The create-homework link of the destination_url push, opened signed out, is parked for the process: the tests after this one start without it. */
    @After
    fun dropParkedLink() {
        DeepLinkHomeworkVariables.pendingLink = false
    }

    @Test
    fun eachContextsNotificationOpensItsScreen() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the sounds in res/raw play
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        val manager = service.getSystemService(NotificationManager::class.java)
        // All four pushes share one payload, so only the "context" value decides which activity
        // the tap must open.
        mapOf(
            "homework_completed" to StudentSubmissionActivity::class.java,
            "hw_submissions" to HomeWorkDetailActivity::class.java,
            "classroom" to HomeActivity::class.java,
            "destination_url" to UserOnBoardingActivity::class.java // a create-homework link, signed out
        ).forEach { (context, screen) ->
            manager.cancelAll()
            // The "data" entry is itself JSON text inside the message's string map.
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
                "title" to "Asha completed", "body" to "Fractions homework", "image_url" to "",
                "behaviour" to """{"sticky":0,"action":""}""",
                "data" to """{"context":"$context","homework_id":"hw1","classroom_id":"1","student_id":"st1","student_name":"Asha",
                    "student_homework_id":"sh1","submitted":1,"total":2,"destination_url":"https://learnsite.example/create-homework/1"}"""
            )).build())
            val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
            // The context is the assertion message, so a failure names the push that went to the
            // wrong screen.
            assertEquals(context, screen.name, tap.component!!.className)
        }
    }

    /** Of two pushes of a kind, the later one's tap opens its own classroom, and its own student's submission. */
    @Test
    fun laterPushOpensItsOwnClassroomAndStudent() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the sounds in res/raw play
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        val manager = service.getSystemService(NotificationManager::class.java)
        // tap sends one push for the given classroom, with student ids built from it ("st" + id,
        // "sh" + id), and returns the intent its notification would start.
        fun tap(context: String, id: String): Intent {
            manager.cancelAll()
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
                "title" to "Asha completed", "body" to "Fractions homework", "image_url" to "",
                "behaviour" to """{"sticky":0,"action":""}""",
                "data" to """{"context":"$context","homework_id":"hw1","classroom_id":"$id","student_id":"st$id","student_name":"Asha",
                    "student_homework_id":"sh$id","submitted":1,"total":2}"""
            )).build())
            return shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        }
        // The first push of each kind is sent and ignored, and only the second one's intent is
        // checked. If a screen intent were reused from the first push, the result would show "1"
        // or "st1" instead of "2" or "st2".
        tap("classroom", "1")
        val classroom = tap("classroom", "2").getStringExtra("classroom_id")
        tap("homework_completed", "1")
        // The submission screen receives the student id as the "studentId" extra, while the
        // payload names it student_id.
        assertEquals(listOf("2", "st2"), listOf(classroom, tap("homework_completed", "2").getStringExtra("studentId")))
    }

    /** A push for the deep-link handler whose payload is empty is still shown, not dropped by a crash. */
    @Test
    fun pushWithAnEmptyPayloadIsShown() {
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        // Here "data" is an empty string, and "context" sits at the top level of the map rather
        // than inside data.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
            "title" to "New homework", "body" to "Fractions homework", "image_url" to "", "context" to "DeepLinkActivity",
            "behaviour" to """{"sticky":0,"action":""}""", "data" to ""
        )).build())
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        // Mapping to channel ids keeps the check strict: none or several notifications would give
        // a list other than ["default"].
        assertEquals(listOf("default"), shown.map { it.channelId })
    }

    /** WebEngage: a push with a button is shown through WebEngage, title, text and button. */
    @Test
    fun webEngagePushShowsItsButton() {
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        // The message_data carries a title, a message and a single cta1 whose actionText becomes
        // the button label.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("source" to "webengage", "message_data" to
            """{"title":"New worksheets","message":"Fractions for class 6","expandableDetails":{"cta1":{"actionText":"Open","actionLink":"home"}}}""")).build())
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Title and text come from the notification's extras, and the label from its single
        // action.
        assertEquals(listOf("New worksheets", "Fractions for class 6", "Open"),
            listOf(shown.extras.getString(Notification.EXTRA_TITLE), shown.extras.getString(Notification.EXTRA_TEXT), shown.actions.single().title.toString()))
    }
}
