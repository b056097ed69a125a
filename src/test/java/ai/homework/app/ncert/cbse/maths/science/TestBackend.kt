package ai.homework.app.ncert.cbse.maths.science

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The stand-in backend for the tests: one server per test JVM on a free port, with the app's base URL
 * (ServerConfig.baseUrl) pointed at it before the app builds its network clients. Each test (each new
 * application) starts from the seed's data, and with Compose's main-thread dispatcher free (see [runComposeDispatch]).
 */
object TestBackend {
    private val started: StubServer = StubServer.start(0).also { System.setProperty("homework.server.url", it.baseUrl()) }
    private var application: Any? = null

    val server: StubServer
        get() = started.also {
            if (application !== RuntimeEnvironment.getApplication()) { it.reset(); runComposeDispatch() }
            application = RuntimeEnvironment.getApplication()
        }

    /** The last one-time password that the server sent to the phone. */
    fun otp(phone: String): String =
        server.log().last { it.startsWith("OTP for $phone: ") }.substringAfterLast(' ')

    /**
     * Robolectric drops what the last test left on the main looper, and with it a run that Compose's main-thread
     * dispatcher had posted: the dispatcher then waits for that run and posts no other, and screens stop recomposing.
     * Its callback runs here once, as the next frame would run it.
     */
    private fun runComposeDispatch() {
        val main = AndroidUiDispatcher::class.java.getMethod("access\$getMain\$delegate\$cp").invoke(null) as Lazy<*>
        if (!main.isInitialized()) return
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(AndroidUiDispatcher.Main[ContinuationInterceptor]) as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }
}
