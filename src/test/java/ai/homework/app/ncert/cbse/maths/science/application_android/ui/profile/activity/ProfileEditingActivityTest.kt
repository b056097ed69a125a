package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import android.widget.EditText
import io.paperdb.Paper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** L9: the old profile editor saves a new name and school on the server and on the device, then closes. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditingActivityTest {
    @Test
    fun savedNameAndSchoolReachTheServerAndTheDevice() {
        SignIn.teacher()
        val activity = Robolectric.buildActivity(ProfileEditingActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_text_name_profile).setText("Meera Old Editor")
        activity.findViewById<EditText>(R.id.edit_text_school_name).setText("Lakeview School")
        activity.findViewById<View>(R.id.saveBtn).performClick()
        poll { Screens.teacher().takeIf { it.getString("name") == "Meera Old Editor" } }
        poll(Duration.ofMillis(100)) { activity.isFinishing.takeIf { it } } // it closes 400 ms after saving
        val user = Paper.book().read<State>("user_state", InitState.state)!!.user
        assertEquals("Meera Old Editor" to "Lakeview School", user.firstName to user.schoolName)
    }
}
