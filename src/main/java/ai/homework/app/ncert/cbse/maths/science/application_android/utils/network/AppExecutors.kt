package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors shared by the repositories: one thread for disk work, and the main thread.
 */
class AppExecutors(
    private val diskIO: Executor = Executors.newSingleThreadExecutor(),
    private val mainThread: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
) {
    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread
}
