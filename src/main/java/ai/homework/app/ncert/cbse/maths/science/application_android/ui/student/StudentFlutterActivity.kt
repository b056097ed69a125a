/*
 * Hosts a Flutter screen on a shared engine, reusing the cached one or having the application
 * build it, and sends the launch string from intent extras over a method channel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.student

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.utility.invokeMethodChannel
import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

class StudentFlutterActivity : FlutterActivity() {

    companion object {
        const val DATA = "FlutterLaunchData"
    }

    private var data: String = ""

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        // On a cache miss the application creates and warms its engine first.
        val engine = FlutterEngineCache.getInstance().get("student_flutter_engine")
        return engine
            ?: run {
                (application as HomeworkApplication).createAndWarmupFlutterEngine()
                (application as HomeworkApplication).flutterEngine
            }
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Only a blank string is refilled, so an earlier value is kept.
        if (data.isBlank()) {
            getDataFromBundle(intent)
        }
        (application as HomeworkApplication).flutterEngine.invokeMethodChannel("saveAuthDataAndNavigate", data)
    }

    private fun getDataFromBundle(intent: Intent?) {
        // Falls back to the activity's own intent; a missing key gives an empty string.
        val bundle = intent?.extras ?: this.intent.extras
        bundle?.let {
            data = it.getString(DATA, "")
        }
    }

    /**
     * Without a superclass call, the activity does not finish here.
     */
    override fun onBackPressed() {
        // Back navigation is handled on the Flutter side
        (application as HomeworkApplication).flutterEngine.invokeMethodChannel("backPress", "")
    }

    override fun onNewIntent(intent: Intent) {
        getDataFromBundle(intent)
        // Re-sends the newly read string to the application's engine.
        configureFlutterEngine(provideFlutterEngine(this))
    }
}
