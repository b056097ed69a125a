package ai.homework.app.ncert.cbse.maths.science.splash

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.InitLogin
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L1: the old splash, for a new user with the slides off, offers Register now, which opens the old sign-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun registerNowOpensTheOldSignIn() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.registerNow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InitLogin::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
