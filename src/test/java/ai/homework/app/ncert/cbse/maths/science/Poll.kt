package ai.homework.app.ncert.cbse.maths.science

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper and lets background work go on until [value] gives non-null, for up to ten seconds. */
fun <T> poll(value: () -> T?): T = poll(Duration.ZERO, value)

/** As [poll], advancing the main looper's clock by [frame] each round, so Compose draws its frames. */
fun <T> poll(frame: Duration, value: () -> T?): T {
    val until = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(frame)
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came within ten seconds")
}

/**
 * Clicks the clickable Compose element under [view] whose text holds [text], as a tap would. The root is laid out
 * first, as the frame's draw would, which Robolectric does not do (a list lays out new rows there).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun click(view: View, text: String) {
    fun find(n: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }) n
        else n.children.firstNotNullOfOrNull(::find)
    val node = poll(Duration.ofMillis(20)) { composeRoots(view).firstOrNull()?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.rootSemanticsNode?.let(::find) }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The Compose roots under [view], in the order of the view tree. */
fun composeRoots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
    ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())
