package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddNewClassAndSubjectsActivityTest {
    @Test
    fun tickedClassAndSubjectIsSavedForTheTeacher() {
        val page = Screens.home().page<UsageHomeFragment>()
        poll { page.viewModel.teacherIdForRequest.value }
        page.requireView().findViewById<View>(R.id.tvSearchClass).performClick()
        val editor = Robolectric.buildActivity(AddNewClassAndSubjectsActivity::class.java, Screens.next()).setup().get()
        val rows = editor.findViewById<RecyclerView>(R.id.rvSubjectsAndGrade)
        poll { rows.adapter?.itemCount?.takeIf { it == 5 } }
        rows.scrollToPosition(4)
        Screens.tap(poll { rows.findViewHolderForAdapterPosition(4)?.itemView?.takeIf { "10" in Screens.texts(it) } }, "Science")
        editor.findViewById<View>(R.id.btnContinue).performClick()
        poll { editor.isFinishing.takeIf { it } }
        assertEquals("[\"Science\"]", Screens.teacher().getJSONObject("class_to_subjects").getJSONArray("10").toString())
    }
}
