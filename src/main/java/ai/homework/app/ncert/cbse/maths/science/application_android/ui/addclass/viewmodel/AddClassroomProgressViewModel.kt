/*
 * Builds the create-class request and the matching analytics event for a new classroom from the
 * same eight values. createAClass nests them as Classroom, then ClassRequestBody, then
 * CreateClassRequestBody, and returns the repository's LiveData so the caller can watch loading,
 * success and error. trackSetupClass copies the values into a flat JSONObject for OldRepository.
 * The two methods do not call each other, so the caller decides whether and in what order to send
 * the request and the event.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.CreateClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import androidx.lifecycle.LiveData

import org.json.JSONObject

class AddClassroomProgressViewModel(
    private val homeRepository: HomeRepository,
    private val oldRepository: OldRepository
) : BaseViewModel() {

    fun createAClass(
        teacherId: String,
        className: String,
        subjectName: String,
        section: String,
        noOfStudent: Int,
        academicYear: String,
        board: String,
        medium: String
    ): LiveData<Resource<ClassCreatedResponse>> {
        // Classroom is built positionally and gets medium before board, the reverse of this
        // method's parameter order, so any change to either order must be mirrored in the
        // Classroom constructor.
        return homeRepository.createClass(
            CreateClassRequestBody(
                ClassRequestBody(
                    Classroom(
                        teacherId,
                        className,
                        subjectName,
                        section,
                        noOfStudent,
                        academicYear,
                        medium,
                        board
                    )
                )
            )
        )
    }


    fun trackSetupClass(
        teacherId: String,
        className: String,
        subjectName: String,
        section: String,
        noOfStudent: Int,
        academicYear: String,
        board: String,
        medium: String
    ) {
        // Keys are snake_case. noOfStudent is put as an Int, so it appears as a JSON number rather
        // than a string.
        val jsonData = JSONObject()
        jsonData.put("teacher_id", teacherId)
        jsonData.put("class", className)
        jsonData.put("subject", subjectName)
        jsonData.put("section", section)
        jsonData.put("no_of_students", noOfStudent)
        jsonData.put("medium", medium)
        jsonData.put("academic_year", academicYear)
        jsonData.put("board", board)
        // Unlike createAClass, nothing is returned, so the caller gets no result from the tracking
        // call.
        oldRepository.trackSetupClass(jsonData)
    }

}
