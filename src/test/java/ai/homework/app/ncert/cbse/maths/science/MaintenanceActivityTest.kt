/*
 * Sets the two maintenance texts on HomeWorkApp's shared fields, builds MaintenanceActivity, and
 * checks that each text is shown in its own TextView.
 */
package ai.homework.app.ncert.cbse.maths.science

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {
    @Test
    fun showsTheMaintenanceTextsOfTheSplashDetails() {
        // These are set before the activity is built, so the checks below pass only if setup reads
        // them into its views.
        HomeWorkApp.maintenancePageHeading = "Down for maintenance"
        HomeWorkApp.maintenancePageBody = "Back at noon"
        val activity = Robolectric.buildActivity(MaintenanceActivity::class.java).setup().get()
        assertEquals("Down for maintenance", activity.findViewById<TextView>(R.id.tvHeading_maintenance_act).text.toString())
        assertEquals("Back at noon", activity.findViewById<TextView>(R.id.tvBody_maintenance_act).text.toString())
    }
}
