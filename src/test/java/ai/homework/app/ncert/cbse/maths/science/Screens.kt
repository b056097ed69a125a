package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import java.net.URL
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home hub's tests share: the signed-in start, and reading and tapping what a screen shows. */
object Screens {
    /** After a homework opened by its link: its screens' last calls land, then the link flag and the refresh they post,
     *  which later tests' screens would take, are dropped. */
    fun settleHomeworkLink() {
        SessionManager.isFlowHandledByDeeplink = false
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.unregister("refreshTab")
    }

    /** The signed-in teacher's home, reached from the launcher (notifications and location already allowed). */
    fun home(): HomeActivity {
        TestBackend.server
        SignIn.teacher()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return AppStart.run(null) as HomeActivity
    }

    inline fun <reified F : Fragment> HomeActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The next activity that the app starts. */
    fun next(): Intent = poll { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** The texts shown under a view, Compose texts included. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts under a view once its Compose roots are laid out, as a frame's draw lays them out (Robolectric draws none). */
    @OptIn(ExperimentalComposeUiApi::class)
    fun shown(view: View): List<String> {
        composeRoots(view).forEach { it.measureAndLayoutForTest() }
        return texts(view)
    }

    /** Taps the view that shows the text, as a finger would: the clickable view around it. */
    fun tap(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text ->
            generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /** The seeded teacher (id 1) as the stand-in server keeps it. */
    fun teacher(): JSONObject =
        JSONObject(URL(TestBackend.server.baseUrl() + "ts/prod/classroom?classroom_id=1").readText()).getJSONObject("teacher")
}
