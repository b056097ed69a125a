package ai.homework.app.ncert.cbse.maths.science

import stubs.server.StubServer

/**
 * The stand-in backend for the tests: one server per test JVM on a free port, with the app's base URL
 * (ServerConfig.baseUrl) pointed at it before the app builds its network clients.
 */
object TestBackend {
    val server: StubServer = StubServer.start(0).also { System.setProperty("homework.server.url", it.baseUrl()) }

    /** The last one-time password that the server sent to the phone. */
    fun otp(phone: String): String =
        server.log().last { it.startsWith("OTP for $phone: ") }.substringAfterLast(' ')
}
