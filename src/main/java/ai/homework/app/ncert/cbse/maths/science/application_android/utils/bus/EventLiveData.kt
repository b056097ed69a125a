/*
 * LiveData for one topic that posts events and removes its topic from EventBus once the last
 * observer goes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class EventLiveData(private val topic: String) : LiveData<ConsumableEvent>() {
    fun update(obj: ConsumableEvent) {
        // postValue may be called from any thread; several posts before the main thread runs keep
        // only the last one.
        postValue(obj)
    }

    /**
     * LiveData also calls this when an observer's lifecycle is destroyed, so a topic is dropped
     * automatically once every subscribing screen is gone.
     */
    override fun removeObserver(observer: Observer<in ConsumableEvent>) {
        super.removeObserver(observer)
        if (!hasObservers()) EventBus.unregister(topic)
    }
}
