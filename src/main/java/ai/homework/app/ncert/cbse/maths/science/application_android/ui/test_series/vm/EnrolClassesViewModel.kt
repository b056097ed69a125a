/*
 * Backs the revision series bulk enrolment screen by passing back repository LiveData for the
 * remote config, the teacher's classrooms and the bulk enrol call, and by sending analytics
 * events. Enrolment builds a BulkClassroomRequest from the chosen classrooms and the teacher id
 * read from the shared state field, tagged "revision_series". Nothing is cached here, so each call
 * returns whatever the repository gives and callers must observe that LiveData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.BulkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.BulkClassroomRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.revision_series.RevisionSeriesRemoteConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class EnrolClassesViewModel(
    private val homeRepository: HomeRepository,
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    /**
     * Starts as InitState.state; enrolClassrooms reads state.user.teacherId from whatever value
     * this holds at call time, so it must be set to the signed-in teacher's state before
     * enrolling.
     */
    var state: State = InitState.state

    fun getRemoteConfigData(context: Context): MutableLiveData<Resource<RevisionSeriesRemoteConfig>> {
        return homeRepository.getRevisionSeriesConfig(context)
    }

    /**
     * The teacher id here comes from the caller, not from state, so it can differ from the id that
     * enrolClassrooms later sends.
     */
    fun getClassrooms(teacherId: String): LiveData<Resource<ClassroomResponse>> {
        return oldRepository.getTeacherClassroomFromAPIV2(teacherId)
    }

    fun enrolClassrooms(list: List<Classroom>): LiveData<Resource<ClassroomResponse>> {
        // The list goes into the request unchanged: no check for an empty list or duplicate
        // classrooms is made here, and the result has the same response type as getClassrooms.
        val bulkClassroomData =
            BulkClassroomData(list, state.user.teacherId, "revision_series")
        val request = BulkClassroomRequest(bulkClassroomData)
        return homeRepository.enrolClassroomsInBulk(request)
    }

    /**
     * Each track method sends one fixed event name to both trackGenericEvent and
     * trackGenericEventWE with null properties, so renaming an event means changing both calls to
     * keep the two streams matched.
     */
    fun trackOpen() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_open", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_open", null)
    }

    fun trackClassesFetchSuccess() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_classes_fetch_success", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_classes_fetch_success", null)
    }

    /**
     * Carries no classroom count, so the caller decides when a fetched list counts as empty before
     * calling this.
     */
    fun trackNoPreviousClasses() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_no_previous_classes", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_no_previous_classes", null)
    }

    fun trackAddNewClass() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_add_new_class_click", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_add_new_class_click", null)
    }

    fun trackRemoveClass() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_remove_class_click", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_remove_class_click", null)
    }

    fun trackEnrolNowClick() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_enrol_now_click", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_enrol_now_click", null)
    }

    /**
     * The success and failure events share the enrol_now prefix with the click event, so all three
     * can be matched up as one step.
     */
    fun trackEnrolSuccess() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_enrol_now_success", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_enrol_now_success", null)
    }

    fun trackEnrolFailure() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_enrol_now_fail", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_enrol_now_fail", null)
    }
}
