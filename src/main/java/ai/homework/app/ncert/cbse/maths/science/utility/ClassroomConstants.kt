/*
 * Shares one observable, nullable classroom route across the whole app.
 */
package ai.homework.app.ncert.cbse.maths.science.utility

import androidx.lifecycle.MutableLiveData

object ClassroomConstants {
    var classRoomRoute = MutableLiveData<String?>()
}
