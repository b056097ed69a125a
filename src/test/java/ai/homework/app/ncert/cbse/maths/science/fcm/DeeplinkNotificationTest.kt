package ai.homework.app.ncert.cbse.maths.science.fcm

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkHomeworkVariables
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J62: a create-homework link opened while signed out leads to sign-up; after sign-in, home opens the question bank for that class. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkNotificationTest {
    /** The parked link lives as long as the process: the tests after this one start without it. */
    @After
    fun dropParkedLink() {
        DeepLinkHomeworkVariables.pendingLink = false
    }

    @Test
    fun signedOutLinkIsParkedAndOpenedAfterSignIn() {
        TestBackend.server
        assertEquals(UserOnBoardingActivity::class.java, AppStart.run("https://learnsite.example/create-homework/1").javaClass)
        assertTrue(DeepLinkHomeworkVariables.pendingLink)
        SignIn.teacher()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val next = poll { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == QuestionBankComposeActivity::class.java.name } }
        assertEquals("1", next.getStringExtra("classroom_id"))
    }
}
