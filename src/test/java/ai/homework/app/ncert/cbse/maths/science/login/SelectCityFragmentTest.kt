/*
 * Shows the city dialog in a bare activity and records every city its listener receives. Tapping
 * Next with the city box empty must deliver nothing, and after "Pune" is typed, one tap must
 * deliver exactly that city.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LatLongModel
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelectCityFragmentTest {
    @Test
    fun continueHandsTheTypedCityBackOnlyOnceACityIsTyped() {
        // setup() takes the host all the way to resumed, so its fragment manager can show the
        // dialog at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Collects each city handed back, so the checks below can see both whether a city came and
        // how many times.
        val cities = mutableListOf<String>()
        val dialog = SelectCityFragment.newInstance("Asha", 1, object : SelectCityFragment.SelectCityListener {
            override fun onContinue(city: String, latLongLiveData: LatLongModel?) {
                cities += city
            }
        })
        dialog.show(activity.supportFragmentManager, "city")
        // Idling the main looper runs the pending show transaction, so the dialog's view exists
        // before requireView() is called.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        view.findViewById<Button>(R.id.btnNext).performClick()
        // Moves the main looper's clock on by 300 ms, so work the tap posted with a delay runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(cities.isEmpty())

        view.findViewById<EditText>(R.id.edYourCity).setText("Pune")
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<Button>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Comparing against a one-item list checks the city's text and that it came only once.
        assertEquals(listOf("Pune"), cities)
    }
}
