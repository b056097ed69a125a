/*
 * Signs in as the teacher and hosts HomeFragment in a plain FragmentActivity. It waits for the
 * class list, lays the list out by hand, then checks the order of the class cards and the intent
 * that tapping one starts.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old home, hosted with the arguments the home pager gives its pages, checks the version, lists the classes and opens one. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun listsTheClassesNewestFirstAndOpensTheTappedOne() {
        SignIn.teacher()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment.newInstance("", false, null, false)).commitNow()
        val list = poll { host.findViewById<RecyclerView>(R.id.rvHome).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // Measuring and laying out at 1080 by 4000 pixels creates view holders for the rows, which
        // findViewHolderForAdapterPosition needs. Positions still without a holder are dropped by
        // mapNotNull.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Rows without a className view are not class cards and are filtered out.
        val cards = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> v.findViewById<View>(R.id.className) != null } }
        assertEquals(listOf("9-B", "8-A"), cards.map { it.findViewById<TextView>(R.id.className).text.toString() })

        // Index 1 is the second card, 8-A. Its tap must start PreSelectionActivity with header
        // "8-A Maths" and classroom_id 1.
        cards[1].findViewById<View>(R.id.cvHomeworkCard).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(PreSelectionActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("8-A Maths", "1"), listOf("header", "classroom_id").map { next.getStringExtra(it) })
    }
}
