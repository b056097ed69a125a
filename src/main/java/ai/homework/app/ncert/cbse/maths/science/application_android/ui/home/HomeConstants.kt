/*
 * Holds mutable home-screen flags and LiveData in a single shared object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.home

import androidx.lifecycle.MutableLiveData

object HomeConstants {
    var isNotificationsHandledAtClassroomScreen: Boolean = false
    var hideBottomBar = MutableLiveData<Boolean>()
    var showCount = MutableLiveData<Int>()
}
