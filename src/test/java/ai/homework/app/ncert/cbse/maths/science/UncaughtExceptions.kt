package ai.homework.app.ncert.cbse.maths.science

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM a default handler for exceptions that escape background threads before the app
 * starts, as Android's runtime has one: the crash handlers that the app's libraries install chain to
 * it, instead of ending the JVM (Mixpanel's calls System.exit when it finds none).
 */
class UncaughtExceptions : RunListener() {
    override fun testRunStarted(description: Description?) =
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
}
