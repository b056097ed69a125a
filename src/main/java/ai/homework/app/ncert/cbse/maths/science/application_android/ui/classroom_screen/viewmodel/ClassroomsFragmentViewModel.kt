/*
 * Holds state and actions for a classroom list screen, mostly passing data loads, saves and
 * tracking straight to the two repositories. Notification and deep-link fields are set from
 * outside, and the classroom list goes in lists. handleDeeplink then finds the classroom whose id
 * matches classroomIdNotif and emits it through manageHomeworkLiveData. Callers should set lists
 * and the flags before calling handleDeeplink, or nothing is emitted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.home.HomeFragment
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ClassroomsFragmentViewModel(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository
) : BaseViewModel() {

    fun getTeacherId(): MutableLiveData<String> = userRepository.getTeacherIdFromDatabase()

    lateinit var remoteConfig: FirebaseRemoteConfig
    var activitiesAdapter: HomeFragment.ActivitiesAdapter? = null
    /**
     * Reading this before it is assigned throws, and handleDeeplink's catch swallows that, so no
     * classroom is posted.
     */
    lateinit var lists: List<Classroom>
    /**
     * Cleared once a notification has posted its classroom, so the same notification is acted on
     * only once.
     */
    var isNotification = false
    var isDeepLinking: Boolean = false
    var state: State = InitState.state
    var contextNotification: String? = null
    var classroomIdNotif: String? = null
    var imageUrl: String = ""
    var title: String = ""

    /**
     * Uses postValue, so handleDeeplink can run off the main thread; only the latest posted value
     * is delivered.
     */
    val manageHomeworkLiveData = MutableLiveData<Classroom>()
    var classroomIdToScroll = ""

    fun handleDeeplink() {
        try {
            val pos = checkClassroomIdExistForUser()
            // The notification branch is checked first. With pos 2, isNotification true and
            // context "classroom", it posts lists[2] and leaves isDeepLinking unchanged.
            if (pos != -1 && isNotification && contextNotification == "classroom") {
                manageHomeworkLiveData.postValue(lists[pos])
                isNotification = false
            } else if (pos != -1 && isDeepLinking) {
                // Both deep-link contexts post the same classroom; any other context leaves
                // isDeepLinking set and posts nothing.
                if (contextNotification == "create-homework") {
                    manageHomeworkLiveData.postValue(lists[pos])
                    isDeepLinking=false
                } else if (contextNotification == "manage-homework") {
                    manageHomeworkLiveData.postValue(lists[pos])
                    isDeepLinking=false
                }
            }
        } catch (e: Exception) {
            // Errors while resolving the deep link are ignored
        }
    }

    /**
     * Linear scan for the first match: for ids [a, b, b] and target b it returns 1, or -1 when no
     * id matches.
     */
    private fun checkClassroomIdExistForUser(): Int {
        var pos = -1
        for (i in 0 until lists.size) {
            if (lists[i].classroomId == classroomIdNotif) {
                pos = i
                break
            }
        }
        return pos
    }
    fun getTeacherClassroomV2(teacherId: String): LiveData<Resource<ClassroomResponse>> = oldRepository.getTeacherClassroomFromAPIV2(teacherId)


     fun saveClassrooms(classrooms: List<Classroom>){
        oldRepository.saveClassroomToRoomDatabase(classrooms)

    }

    fun trackClassroomScreen() = oldRepository.trackClassroomScreen()
    fun trackClassroomCardClicked(clickedVia:String,className:String,subject:String,ordinalTag:String) =
        oldRepository.trackClassroomCardClicked(clickedVia,className,subject,ordinalTag)

}
