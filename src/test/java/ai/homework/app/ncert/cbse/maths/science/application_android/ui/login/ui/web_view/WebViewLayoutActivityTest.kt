/*
 * Checks the generic web screen under Robolectric. The intent IntentFactory builds for the screen
 * name, with a url extra added, must make the WebView load exactly that URL, and a tap on the back
 * icon must finish the activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.web_view

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The generic web page opened by its screen constant loads the given URL and closes on back. */
@RunWith(RobolectricTestRunner::class)
class WebViewLayoutActivityTest {
    @Test
    fun loadsTheGivenPageAndClosesOnBack() {
        // The !! throws at once if IntentFactory returns null for this screen name.
        val intent = IntentFactory.getIntentForScreen("WebViewLayoutActivity", RuntimeEnvironment.getApplication())!!
            .putExtra("url", "https://learnsite.example/help")
        val activity = Robolectric.buildActivity(WebViewLayoutActivity::class.java, intent).setup().get()
        // The shadow WebView records the URL that loadUrl was given.
        assertEquals("https://learnsite.example/help", shadowOf(activity.findViewById<WebView>(R.id.wv_landing)).lastLoadedUrl)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
