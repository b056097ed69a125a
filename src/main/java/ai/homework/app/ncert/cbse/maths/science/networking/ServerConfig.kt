package ai.homework.app.ncert.cbse.maths.science.networking

/**
 * Where the backend is: the system property homework.server.url, by default this machine.
 */
object ServerConfig {
    val baseUrl: String = System.getProperty("homework.server.url", "http://localhost:8080/")
}
