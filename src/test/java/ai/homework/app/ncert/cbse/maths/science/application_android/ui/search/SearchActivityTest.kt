/*
 * Checks that the home page's search icon opens the search activity on its web page. It also
 * checks that an app link followed inside that page becomes the home screen on its profile tab.
 * The link is a hand-built WebResourceRequest given straight to the WebView's client, so no page
 * has to load and no one has to tap.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.search

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun homeSearchOpensTheSearchPageWhoseAppLinksOpenTheirScreens() {
        val page = Screens.home().page<UsageHomeFragment>()
        // The icon may become visible only later; takeIf { it } turns false into null, so poll
        // gets a value only once the icon is shown.
        poll { (page.requireView().findViewById<View>(R.id.iv_search).visibility == View.VISIBLE).takeIf { it } }
        page.requireView().findViewById<View>(R.id.iv_search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, Screens.next()).setup().get()
        val web = search.findViewById<WebView>(R.id.textView)
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://search.example", shadowOf(web).lastLoadedUrl)
        // Only getUrl carries the tested link; the other answers describe a plain main-frame GET
        // with a gesture and no redirect.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://learnsite.example/referral")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The returned flag is ignored; the test checks only the activity this call starts.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        val opened = Screens.next()
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        // The referral link lands on the profile tab.
        assertEquals("profile", opened.getStringExtra("tabName"))
    }
}
