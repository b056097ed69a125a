/*
 * Routes events by topic string. Each topic maps to one EventLiveData, created on first subscribe
 * or publish. Subscribers observe it through a lifecycle owner, and publish posts a
 * ConsumableEvent to it. LiveData keeps its last value, so a later subscriber still receives the
 * latest event; handlers use runAndConsume to act on it once.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.HashMap

object EventBus {
    private val topicMap = HashMap<String, EventLiveData>()

    private fun getLiveData(topic: String): EventLiveData {
        return topicMap[topic] ?: EventLiveData(topic).also { topicMap[topic] = it }
    }

    fun subscribe(
        topic: String,
        lifecycle: LifecycleOwner,
        action: Observer<ConsumableEvent>
    ) {
        // LiveData.observe throws IllegalArgumentException when this observer is already attached
        // under a different lifecycle owner; that case is only logged.
        try {
            getLiveData(topic).observe(lifecycle, action)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Only the map entry is removed. Observers on the old EventLiveData stay attached, and the
     * next subscribe or publish for this topic gets a new instance.
     */
    fun unregister(subject: String) {
        topicMap.remove(subject)
    }

    fun publish(topic: String, message: ConsumableEvent = ConsumableEvent()) {
        getLiveData(topic).update(message)
    }
}
