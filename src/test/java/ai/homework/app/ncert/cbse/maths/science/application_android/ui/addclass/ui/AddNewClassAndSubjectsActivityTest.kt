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
        val home = Screens.home()
        home.page<UsageHomeFragment>().requireView().findViewById<View>(R.id.tvSearchClass).performClick()
        val editor = Robolectric.buildActivity(AddNewClassAndSubjectsActivity::class.java, Screens.next()).setup().get()
        val rows = editor.findViewById<RecyclerView>(R.id.rvSubjectsAndGrade)
        poll { (rows.childCount > 0).takeIf { it } }
        val class10 = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "10" in Screens.texts(it) }
        Screens.tap(class10, "Science")
        editor.findViewById<View>(R.id.btnContinue).performClick()
        poll { editor.isFinishing.takeIf { it } }
        assertEquals("[\"Science\"]", Screens.teacher().getJSONObject("class_to_subjects").getJSONArray("10").toString())
    }
}
