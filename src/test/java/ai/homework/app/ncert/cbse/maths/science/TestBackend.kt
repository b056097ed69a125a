package ai.homework.app.ncert.cbse.maths.science

import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The stand-in backend for the tests: one server per test JVM on a free port, with the app's base URL
 * (ServerConfig.baseUrl) pointed at it before the app builds its network clients. Each test (each new
 * application) starts from the seed's data.
 */
object TestBackend {
    private val started: StubServer = StubServer.start(0).also { System.setProperty("homework.server.url", it.baseUrl()) }
    private var application: Any? = null

    val server: StubServer
        get() = started.also {
            if (application !== RuntimeEnvironment.getApplication()) it.reset()
            application = RuntimeEnvironment.getApplication()
        }

    /** The last one-time password that the server sent to the phone. */
    fun otp(phone: String): String =
        server.log().last { it.startsWith("OTP for $phone: ") }.substringAfterLast(' ')
}
