/*
 * Hosts SetupClassFragment, created with "splash" and an empty string, in the login container.
 * commitAllowingStateLoss lets the transaction go through even after the activity state has been
 * saved.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.setup_class.SetupClassFragment
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeepLinkingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_linking)

        supportFragmentManager.beginTransaction()
            .replace(R.id.login, SetupClassFragment.newInstance("splash",""))
            .commitAllowingStateLoss()
    }
}
