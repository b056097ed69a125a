/*
 * Backs the add-section screen. It holds the section and academic-session choices and fetches the
 * same classroom config as the details screen through AppRepository. The two tracking methods pass
 * their arguments unchanged to OldRepository, one when the screen opens and one when the section
 * step finishes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom.AddClassroomRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.Context

import androidx.lifecycle.MutableLiveData

class AddSectionDetailsFragmentViewModel(
    private val oldRepository: OldRepository,
    private val appRepository: AppRepository
) :
    BaseViewModel() {

    /**
     * Both lists start empty and are only replaced by assignment from outside, typically after the
     * config loads.
     */
    var listOfSections: List<String> = listOf()
    var listOfAcademicSessions: List<String> = listOf()

    var isInvalidAppState: Boolean = false

    fun trackSectionOpened(className: String, subject: String) {
        oldRepository.trackAddSectionOpen(className, subject)
    }

    /**
     * Calls the same repository method as the details screen's getClassSubjectDataFromRC, so both
     * screens read the same config response.
     */
    fun getAddClassroomConfig(context: Context): MutableLiveData<Resource<AddClassroomRCResponse>> {
        return appRepository.getClassSubjectDataFromRC(context)
    }

    /**
     * fromNewFlow and flowType are only forwarded here, so how they are read is up to
     * OldRepository.
     */
    fun trackAddSectionComplete(
        className: String,
        subject: String,
        section: String,
        noOfStudents: Int,
        academicYear: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        oldRepository.trackAddSectionComplete(
            className,
            subject,
            section,
            noOfStudents,
            academicYear,
            fromNewFlow,
            flowType
        )
    }
}
