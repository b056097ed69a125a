package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts from its launcher; with nobody signed in the splash opens onboarding. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun nobodySignedInOpensOnboarding() {
        assertEquals(UserOnBoardingActivity::class.java, AppStart.run(null).javaClass)
    }
}
