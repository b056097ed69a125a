/*
 * Robolectric tests of the support answers screen: one goes from the home screen's support tab
 * through an FAQ row to the answer activity and then the chat card, the other starts the answer
 * activity directly and hands its WebView client a mailto link. The question arrives as the
 * toolbar title and the answer string is what the WebView loads. Screens.next() supplies the
 * Intent that each step then launches or checks.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportAnswersActivityTest {
    @Test
    fun aTappedFaqShowsItsAnswerAndChatOpensWhatsApp() {
        val home = Screens.home()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.support_menu
        val support = home.page<SupportFragment>().requireView()
        // poll retries until the tap reports true, meaning the list holds a row with that text;
        // takeIf turns false into null so poll keeps waiting.
        poll { Screens.tap(support.findViewById<RecyclerView>(R.id.rv_support_frag), "How do I add a classroom?").takeIf { it } }
        // Robolectric does not launch started activities itself, so the answer screen is built by
        // hand from the Intent.
        val answer = Robolectric.buildActivity(SupportAnswersActivity::class.java, Screens.next()).setup().get()
        assertEquals("How do I add a classroom?", answer.findViewById<TextView>(R.id.tv_toolbar).text.toString())
        // The answer sentence itself is handed to the WebView as its URL, so lastLoadedUrl holds
        // the plain text.
        assertEquals(
            "Open the Classrooms tab and tap Add classroom, then pick the class, section and subject.",
            shadowOf(answer.findViewById<WebView>(R.id.webView_ans_activity)).lastLoadedUrl
        )
        // The chat card is clicked on the support view kept from earlier, after the answer screen
        // has opened.
        support.findViewById<View>(R.id.cardView_chat).performClick()
        val chat = Screens.next()
        assertTrue(chat.action == Intent.ACTION_VIEW && chat.dataString!!.startsWith("https://api.whatsapp.com/send?phone=91000000000"))
    }

    /** A mail link tapped in the answer page opens the mail app, and the page stays as it was. */
    @Test
    fun aMailLinkInTheAnswerOpensTheMailApp() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SupportAnswersActivity::class.java)
            .putExtra("question", "How do I contact support?").putExtra("answer", "https://help.example/contact")
        val answer = Robolectric.buildActivity(SupportAnswersActivity::class.java, intent).setup().get()
        val page = answer.findViewById<WebView>(R.id.webView_ans_activity)
        // The client is called directly, as a tapped link would call it.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "mailto:help@school.example")
        val mail = shadowOf(answer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "mailto:help@school.example", mail?.action to mail?.dataString)
        // The page's last URL is still the answer, so the mailto link was not loaded into it.
        assertEquals("https://help.example/contact", shadowOf(page).lastLoadedUrl)
    }
}
