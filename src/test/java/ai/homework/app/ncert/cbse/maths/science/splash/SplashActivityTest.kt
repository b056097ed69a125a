package ai.homework.app.ncert.cbse.maths.science.splash

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.login.InitLogin
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The old splash, for a new user with the slides off, offers Register now, which opens the old sign-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** A fresh install: tests before this one in the JVM leave a signed-in user in Paper and in its default state. */
    @Before
    fun newUser() {
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
        InitState.state.isInitialized = false
    }

    @Test
    fun registerNowOpensTheOldSignIn() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.registerNow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InitLogin::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A "home" link without a classroom id, for a new user, opens the old sign-in as other links do. */
    @Test
    fun homeLinkWithoutClassroomOpensTheOldSignIn() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://tutor-site.example/home"))
        val activity = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InitLogin::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Splash details that parse to nothing still leave Register now working. */
    @Test
    fun registerNowWorksWithoutSplashDetails() {
        val values = File.createTempFile("remote-config", ".json").apply { writeText("""{"splash_details2": "null"}""") }
        System.setProperty("remote.config.values", values.path)
        try {
            registerNowOpensTheOldSignIn()
        } finally {
            System.clearProperty("remote.config.values")
        }
    }
}
