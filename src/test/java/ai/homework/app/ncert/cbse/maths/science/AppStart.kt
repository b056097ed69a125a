package ai.homework.app.ncert.cbse.maths.science

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does: the manifest's launcher activity, with a link as its data if one
 * is given, then each activity that the current one starts, until one starts nothing more.
 */
object AppStart {
    fun run(link: String?): Activity {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        val intent = if (link == null) Intent(main).setClassName(app, launcher)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, launcher)
        var activity = launch(intent)
        while (true) activity = launch(nextStarted(app) ?: return activity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper, and lets background work finish, for up to five seconds. */
    private fun nextStarted(app: Application): Intent? {
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
