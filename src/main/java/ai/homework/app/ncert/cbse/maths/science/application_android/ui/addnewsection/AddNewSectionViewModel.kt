/*
 * Backs the screen that adds a class section. Its getters hand back the repositories' LiveData
 * unchanged, and callers observe that LiveData for results. createAClass wraps the entered class
 * details in nested request objects before passing them to the home repository. The tracking
 * methods forward the same details as analytics events, and three mutable fields carry screen
 * state between calls.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom.AddClassroomRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.CreateClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.Tokens
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

class AddNewSectionViewModel(
    private val homeRepository: HomeRepository,
    private val oldRepository: OldRepository,
    private val appRepository: AppRepository,
) : BaseViewModel() {

    fun getAddClassroomConfig(context: Context): MutableLiveData<Resource<AddClassroomRCResponse>> {
        return appRepository.getClassSubjectDataFromRC(context)
    }

    fun createAClass(
        teacherId: String,
        className: String,
        subjectName: String,
        section: String,
        noOfStudent: Int,
        academicYear: String
    ): LiveData<Resource<ClassCreatedResponse>> {
        // Classroom takes its arguments by position, so their order must match its constructor:
        // teacher, class, subject, section, count, year. Swapping two of the String arguments
        // still compiles and sends wrong data.
        val createClassRequestBody = CreateClassRequestBody(
            classRequestBody = ClassRequestBody(
                Classroom(
                    teacherId,
                    className,
                    subjectName,
                    section,
                    noOfStudent,
                    academicYear
                )
            )
        )
        return homeRepository.createClass(createClassRequestBody)
    }


    fun saveTokens(tokens: Tokens?) {
        // The !! throws a NullPointerException when tokens or its accessToken is null, so callers
        // must pass tokens that have an access token. Only the access token is passed on.
        homeRepository.saveToken(tokens?.accessToken!!)
    }

    fun trackAddSectionComplete(
        className: String,
        subject: String,
        section: String,
        noOfStudents: Int,
        academicYear: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        homeRepository.trackAddSectionComplete(
            className,
            subject,
            section,
            noOfStudents,
            academicYear,
            fromNewFlow,
            flowType
        )
    }

    fun getBoard(): LiveData<String> {
        return homeRepository.getBoard()
    }

    fun getMedium(): LiveData<String> {
        return homeRepository.getMedium()
    }

    fun trackClassSetup(
        teacherId: String,
        className: String,
        subjectName: String,
        section: String,
        noOfStudent: Int,
        academicYear: String,
        board: String,
        medium: String
    ) {
        // The keys are snake_case and form the event payload, so renaming one changes what is
        // tracked; no_of_students is stored as a number, not a string.
        val jsonObj = JSONObject()
        jsonObj.put("teacher_id", teacherId)
        jsonObj.put("class", className)
        jsonObj.put("subject", subjectName)
        jsonObj.put("section", section)
        jsonObj.put("no_of_students", noOfStudent)
        jsonObj.put("medium", medium)
        jsonObj.put("academic_year", academicYear)
        jsonObj.put("board", board)
        oldRepository.trackSetupClass(jsonObj)
    }

    /**
     * Both lists start empty and no method here sets them, so the caller must fill them before
     * reading them.
     */
    var listOfSections = listOf<String>()
    var listOfAcademicSessions = listOf<String>()
    var isInvalidAppState = false
}
