package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelectCityFragmentTest {
    @Test
    fun theCityTypedOnHomeIsSavedOnlyOnceOneIsTyped() {
        val home = Screens.home()
        val view = poll { (home.supportFragmentManager.findFragmentByTag("SelectCityFragment") as SelectCityFragment?)?.view }
        view.findViewById<Button>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("Pune", Screens.teacher().getString("city"))
        view.findViewById<EditText>(R.id.edYourCity).setText("Nashik")
        view.findViewById<Button>(R.id.btnNext).performClick()
        poll { (Screens.teacher().getString("city") == "Nashik").takeIf { it } }
    }
}
