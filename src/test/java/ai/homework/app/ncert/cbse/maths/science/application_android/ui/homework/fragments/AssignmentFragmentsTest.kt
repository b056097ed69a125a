/*
 * Hosts two assignment fragments one after the other in the content view of a bare
 * FragmentActivity. commitNow makes each fragment's view exist before it is read, so the details
 * title can be compared with its string resource and the review view checked as shown.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework.fragments

import ai.homework.app.ncert.cbse.maths.science.R
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The fragment-based assignment screens, made by their newInstance and hosted, show their layouts. */
@RunWith(RobolectricTestRunner::class)
class AssignmentFragmentsTest {
    @Test
    fun detailsAndReviewShowTheirLayouts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both newInstance arguments are empty strings in this test.
        val details = AddAssignmentDetailsFragment.newInstance("", "")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()
        assertEquals(host.getString(R.string.lbl_homework_name_title), details.requireView().findViewById<TextView>(R.id.tvHomeworkNameTitle).text.toString())
        val review = AssignmentReviewFragment.newInstance("", "")
        // replace takes the details fragment out, so only the review fragment sits in the content
        // view.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, review).commitNow()
        assertTrue(review.requireView().isShown)
    }
}
