/*
 * Hosts the class setup screen: it inflates activity_setup and places a SetupClassFragment with
 * the flag "homepage" into its container, committing even after state has been saved.
 */
package ai.homework.app.ncert.cbse.maths.science.setup_class

import ai.homework.app.ncert.cbse.maths.science.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SetupActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.setup_class, SetupClassFragment.newInstance("homepage",""))
            .commitAllowingStateLoss()
    }
}
