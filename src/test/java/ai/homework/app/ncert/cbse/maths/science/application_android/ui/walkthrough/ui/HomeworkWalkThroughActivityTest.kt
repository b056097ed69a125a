package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login.HomeworkLoginActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A teacher's walkthrough shows the teacher slides of Remote Config; Skip reaches "Get started", which opens the login. */
@RunWith(RobolectricTestRunner::class)
class HomeworkWalkThroughActivityTest {
    @After
    fun clearConfig() {
        System.clearProperty("remote.config.values")
    }

    @Test
    fun slidesThenGetStartedOpensLogin() {
        val app = RuntimeEnvironment.getApplication() as HomeworkApplication
        app.applicationComponent.getAppRepository().setUserType(1)
        val walk = Robolectric.buildActivity(HomeworkWalkThroughActivity::class.java, IntentFactory.getIntentForScreen("walkThroughScreen", app)).setup().get()
        val pager = walk.findViewById<ViewPager>(R.id.viewpagerWalkthrough)
        assertEquals(2, poll { pager.adapter }.count) // the one teacher slide of walkthrough_data and the closing page
        walk.findViewById<View>(R.id.clSkip).performClick()
        assertEquals(1, pager.currentItem)
        walk.findViewById<View>(R.id.btnGetStarted).performClick()
        assertEquals(HomeworkLoginActivity::class.java.name, poll { shadowOf(walk).nextStartedActivity }.component!!.className)
    }

    /** A walkthrough_data without its "walkthrough" list: no slides and no dots, yet Skip and "Get started" still open the login. */
    @Test
    fun configWithoutSlidesStillOpensLogin() {
        Ui.publishConfig("walkthrough_data", "{}")
        val app = RuntimeEnvironment.getApplication() as HomeworkApplication
        app.applicationComponent.getAppRepository().setUserType(1)
        val walk = Robolectric.buildActivity(HomeworkWalkThroughActivity::class.java, IntentFactory.getIntentForScreen("walkThroughScreen", app)).setup().get()
        poll { walk.findViewById<View>(R.id.dotsIndicator).takeIf { it.visibility == View.GONE } }   // the config is read and shown
        walk.findViewById<View>(R.id.clSkip).performClick()
        walk.findViewById<View>(R.id.btnGetStarted).performClick()
        assertEquals(HomeworkLoginActivity::class.java.name, poll { shadowOf(walk).nextStartedActivity }.component!!.className)
    }
}
