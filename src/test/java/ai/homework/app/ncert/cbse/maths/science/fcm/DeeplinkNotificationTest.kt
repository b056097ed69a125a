package ai.homework.app.ncert.cbse.maths.science.fcm

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkHomeworkVariables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J62: a create-homework link opened while signed out leads to sign-up, with the link parked for after it. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkNotificationTest {
    /** The parked link lives as long as the process: the tests after this one start without it. */
    @After
    fun dropParkedLink() {
        DeepLinkHomeworkVariables.pendingLink = false
    }

    @Test
    fun signedOutLinkParksTheClassroomAndOpensSignUp() {
        TestBackend.server
        val activity = AppStart.run("https://learnsite.example/create-homework/1")
        assertEquals(UserOnBoardingActivity::class.java, activity.javaClass)
        assertTrue(DeepLinkHomeworkVariables.pendingLink)
        assertEquals("create-homework" to "1", DeepLinkHomeworkVariables.context to DeepLinkHomeworkVariables.classroomId)
    }
}
