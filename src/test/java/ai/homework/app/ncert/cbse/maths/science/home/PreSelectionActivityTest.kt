/*
 * Starts PreSelectionActivity with a class's extras, lays out its card list and taps two cards.
 * The fourth card's intent must be AddOwnHomeworkActivity, with the class split out of the header.
 * The first card's intent builds IntermediateHWActivity, whose first card must open
 * NestedExpandableActivity. Robolectric records started activities instead of running them, so
 * each next screen is built from nextStartedActivity.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.question_bank.NestedExpandableActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The old homework-type picker lists the Remote Config cards; the PDF card opens own homework for the header's class, the
 * homework card the choice of auto or hand-picked homework, whose auto card opens the old question bank for auto homework.
 */
@RunWith(RobolectricTestRunner::class)
class PreSelectionActivityTest {
    @Test
    fun cardsOpenOwnHomeworkAndTheHomeworkChoice() {
        // the extras that the old class details screen's create button sends
        val intent = Intent(RuntimeEnvironment.getApplication(), PreSelectionActivity::class.java).putExtras(bundleOf(
            "header" to "8-A Maths", "classroom_id" to "1", "book_id" to "", "uniqueId" to "u1", "homeworkCta" to "manage", "board" to "CBSE",
            "firsthwdate" to "", "noOfStudents" to 3, "school" to "", "classCode" to "", "ordinalTag" to ""))
        val activity = Robolectric.buildActivity(PreSelectionActivity::class.java, intent).setup().get()
        // Idling runs the main looper's queued work, so the cards are bound before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val cards = activity.findViewById<RecyclerView>(R.id.rcPreSelections)
        cards.measure(0, 0)
        // The manual layout creates view holders for the tapped positions; without it,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        cards.layout(0, 0, 1080, 4000)
        // Four cards are expected, so position 3 tapped below is the last card.
        assertEquals(4, cards.adapter!!.itemCount)
        cards.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.rlLayout).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddOwnHomeworkActivity::class.java.name, next.component!!.className)
        // The header "8-A Maths" is split into className 8, section A and subject Maths, and
        // classroom_id 1 passes through unchanged.
        assertEquals(listOf("8", "A", "Maths", "1"), listOf("className", "section", "subject", "classroom_id").map { next.getStringExtra(it) })

        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlLayout).performClick()
        val choice = Robolectric.buildActivity(IntermediateHWActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The choice list is polled until it has items, then laid out the same way so position 0
        // has a holder.
        val types = poll { choice.findViewById<RecyclerView>(R.id.rvAutoHW).takeIf { it.adapter!!.itemCount > 0 } }.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        val bank = shadowOf(choice).nextStartedActivity
        assertEquals(NestedExpandableActivity::class.java.name, bank.component!!.className)
        // Comparing pairs checks homeworkType and classroom_id in one assertion.
        assertEquals("auto" to "1", bank.getStringExtra("homeworkType") to bank.getStringExtra("classroom_id"))
    }
}
