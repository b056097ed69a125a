/*
 * Combines two LiveData sources into one that emits a Pair of their latest values, but only once
 * both sides have produced a non-null value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataExtensions {
    fun <A, B> zipLiveData(
        a: LiveData<A>,
        b: LiveData<B>,
    ): LiveData<Pair<A, B>> =
        MediatorLiveData<Pair<A, B>>().apply {
            var lastA: A? = null
            var lastB: B? = null

            fun update() {
                val localLastA = lastA
                val localLastB = lastB
                // Until both sides are non-null nothing is emitted. After that, each change on
                // either side re-emits the pair with the other side's last value.
                if (localLastA != null && localLastB != null) this.value = Pair(localLastA, localLastB)
            }

            addSource(a) {
                lastA = it
                update()
            }
            addSource(b) {
                lastB = it
                update()
            }
        }
}
