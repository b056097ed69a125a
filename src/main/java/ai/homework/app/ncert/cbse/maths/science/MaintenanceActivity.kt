/*
 * Shows a maintenance screen whose heading and body come from HomeWorkApp.maintenancePageHeading
 * and maintenancePageBody.
 */
package ai.homework.app.ncert.cbse.maths.science

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class MaintenanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_maintenance)

        var tvHeading = findViewById<TextView>(R.id.tvHeading_maintenance_act)
        var tvBody = findViewById<TextView>(R.id.tvBody_maintenance_act)

        // The texts are read once in onCreate, so later changes show only after the activity is
        // recreated.
        tvHeading.text = HomeWorkApp.maintenancePageHeading
        tvBody.text = HomeWorkApp.maintenancePageBody

    }
}
