/*
 * Emits a tick right away and then after every interval, looping until the external scope is
 * cancelled.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TickHandler(
    externalScope: CoroutineScope,
    private var tickIntervalMs: Long = 10_000
) {

    /**
     * With no replay or buffer, emit waits for subscribers; ticks with none are lost.
     */
    private val _tickFlow = MutableSharedFlow<Unit>()
    val tickFlow: SharedFlow<Unit> = _tickFlow

    init {
        // Emits a tick immediately, then once per interval
        externalScope.launch {
            while (true) {
                _tickFlow.emit(Unit)
                delay(tickIntervalMs)
            }
        }
    }

    fun updateTickInterval(ms: Long) {
        // The loop reads the new interval only after its current delay has finished.
        tickIntervalMs = ms
    }
}
