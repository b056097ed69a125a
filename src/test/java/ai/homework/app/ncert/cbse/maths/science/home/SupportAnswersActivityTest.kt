package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportAnswersActivityTest {
    @Test
    fun showsTheTappedQuestionAndLoadsItsAnswerPage() {
        val intent = Intent()
            .putExtra("question", "How do I share homework?")
            .putExtra("answer", "https://answers.example/share-homework")
        val activity = Robolectric.buildActivity(SupportAnswersActivity::class.java, intent).setup().get()
        assertEquals("How do I share homework?", activity.findViewById<TextView>(R.id.tv_toolbar).text.toString())
        assertEquals(
            "https://answers.example/share-homework",
            shadowOf(activity.findViewById<WebView>(R.id.webView_ans_activity)).lastLoadedUrl
        )
    }
}
