/*
 * Holds the twelve grade entries and their selection state for the grade picker and exposes them
 * through one MutableLiveData. Every toggle reposts the same list object. It also passes the
 * class-and-subject fetch and the screen's tracking events through to UserRepository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades.Grade
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.Context

import androidx.lifecycle.MutableLiveData

class GradeSelectionViewModel(private val userRepository: UserRepository) : BaseViewModel() {


    private val mutableGradeList = MutableLiveData<ArrayList<Grade>>()
        /**
         * Built lazily by getGradeList and kept for this view model's lifetime, so selection state
         * lasts across calls.
         */
        private var listOfGrades: ArrayList<Grade>? = null

    fun getGradeList(): MutableLiveData<ArrayList<Grade>> {
        // Rebuilt only when null or empty, so earlier toggles survive; the list is still reposted
        // on every call.
        if (listOfGrades.isNullOrEmpty()) {
            listOfGrades = arrayListOf(
                Grade("1st"),
                Grade("2nd"),
                Grade("3rd"),
                Grade("4th"),
                Grade("5th"),
                Grade("6th"),
                Grade("7th"),
                Grade("8th"),
                Grade("9th"),
                Grade("10th"),
                Grade("11th"),
                Grade("12th")

            )
        }
        mutableGradeList.postValue(this.listOfGrades)

        return mutableGradeList
    }

    // Toggles the selection state of the grade at the given position
    fun selectedGrade(gradePosition: Int) {

        // Does nothing before getGradeList has built the list. A value of 1 means selected and
        // anything else counts as unselected, so 0 becomes 1 and 1 becomes 0. Other grades keep
        // their state, so several can be selected at once.
        if (!listOfGrades.isNullOrEmpty()) {
            val grade = listOfGrades?.get(gradePosition)
            if (grade?.isSelected == 1) {
                grade.isSelected = 0
            } else grade?.isSelected = 1

            // Writes the same object back; the position must lie in 0..11 or get throws first.
            listOfGrades?.set(gradePosition, grade!!)
            // Reposting the same list makes the fragment push it into the adapter, which redraws
            // every cell.
            mutableGradeList.postValue(listOfGrades)


        }


    }

    fun fetchGrades(context: Context): MutableLiveData<Resource<Standards>> {
        // Returns the repository's LiveData as is; the fragment observes it directly.
        return userRepository.fetchClassAndSubjects(context)

    }

    fun trackOpen() {

        userRepository.trackClassSubjectScreenOpen()
    }

    fun trackContinue() {

        userRepository.trackContinue("class_subject_screen",true)
    }

}
