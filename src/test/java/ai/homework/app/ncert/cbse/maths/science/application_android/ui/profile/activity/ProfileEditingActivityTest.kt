/*
 * Runs the old profile editor with a teacher signed in. A new name and a typed school prefix fill
 * the place suggestions, and the row whose name matches is picked. Save must then update both the
 * server's teacher account and the user_state that Paper keeps on the device, and the screen must
 * finish.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The old profile editor saves a new name and a school picked from the place suggestions, with its address, on the server and on the device, then closes. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditingActivityTest {
    @Test
    fun savedNameAndPickedSchoolReachTheServerAndTheDevice() {
        SignIn.teacher()
        val activity = Robolectric.buildActivity(ProfileEditingActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_text_name_profile).setText("Meera Old Editor")
        activity.findViewById<EditText>(R.id.edit_text_school_name).setText("Lotus")
        // Suggestions arrive asynchronously, so this polls until the adapter holds at least one
        // row. A missing adapter counts as zero rows.
        val places = poll { activity.findViewById<RecyclerView>(R.id.rvPlacesSuggestion).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // An explicit measure and a tall layout give every row a view holder, so the lookup by
        // adapter position below does not return null.
        places.measure(0, 0)
        places.layout(0, 0, 1080, 4000)
        (0 until places.adapter!!.itemCount).map { places.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvSchoolNameItemView).text == "Lotus Primary School" }.performClick()
        activity.findViewById<View>(R.id.saveBtn).performClick()
        // Polls the server until its teacher account shows the new name, which means the save has
        // reached it.
        val teacher = poll {
            JSONObject(Ui.call("root2/checkTeacherAccount?phone_number=9000000001")).getJSONObject("teacher_account").takeIf { it.optString("name") == "Meera Old Editor" }
        }
        assertEquals("Lotus Primary School" to "Jayanagar, Bengaluru, Karnataka, India", teacher.getString("school_institute") to teacher.getString("teaching_place_secondary_text"))
        // Polls every 100 ms until the activity is finishing. takeIf turns false into null, so
        // poll keeps waiting.
        poll(Duration.ofMillis(100)) { activity.isFinishing.takeIf { it } } // it closes 400 ms after saving
        // InitState.state is the default if no user_state is stored.
        val user = Paper.book().read<State>("user_state", InitState.state)!!.user
        assertEquals("Meera Old Editor" to "Lotus Primary School", user.firstName to user.schoolName)
    }
}
