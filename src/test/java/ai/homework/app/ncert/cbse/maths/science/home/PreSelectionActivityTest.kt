package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L6: the old homework-type picker lists the Remote Config cards; the PDF card opens own homework for the header's class. */
@RunWith(RobolectricTestRunner::class)
class PreSelectionActivityTest {
    @Test
    fun pdfCardOpensOwnHomeworkForTheClass() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreSelectionActivity::class.java)
            .putExtra("header", "8-A Maths").putExtra("classroom_id", "1").putExtra("homeworkCta", "manage")
        val activity = Robolectric.buildActivity(PreSelectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = activity.findViewById<RecyclerView>(R.id.rcPreSelections)
        cards.measure(0, 0)
        cards.layout(0, 0, 1080, 4000)
        assertEquals(4, cards.adapter!!.itemCount)
        cards.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.rlLayout).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddOwnHomeworkActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("8", "A", "Maths", "1"), listOf("className", "section", "subject", "classroom_id").map { next.getStringExtra(it) })
    }
}
