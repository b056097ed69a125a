/*
 * Loads the catalogue of classes with their subjects, keeps it in memory, and lets the screen
 * toggle subjects and report which classes were picked. The first fetchData call goes through
 * HomeRepository, and getLiveData stores each non-null Standards result in listOfClasses and posts
 * it to mutableLiveDataForClasses. Later fetchData calls return that same LiveData once the cache
 * is non-empty. updateClassData edits the cached list in place and reposts it.
 * saveSelectedClassWithSubjects records the picked classes and drives
 * toEnableGradeSelectionButton.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades.Grade
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

class AddNewClassSubjectsViewModel(
    private val homeRepository: HomeRepository,
    oldRepository: OldRepository
) : BaseViewModel() {
    /**
     * Acts as both the cache and the emptiness test in fetchData. If a fetch yields an empty list,
     * the next call fetches again.
     */
    private var listOfClasses: ArrayList<Classes> = arrayListOf()
    private var mutableLiveDataForClasses: MutableLiveData<List<Classes>> = MutableLiveData()
    var gradesAndClasses: ArrayList<Classes> = arrayListOf()
    val toEnableGradeSelectionButton: MutableLiveData<Boolean> = MutableLiveData()
    var selectedGradesForRequest: ArrayList<Grade> = arrayListOf()

    /**
     * Example: if a first call has cached 5 classes, a second call skips the repository and
     * returns the existing LiveData with those 5 classes.
     */
    fun fetchData(context: Context): LiveData<List<Classes>> {
        return if (listOfClasses.isNotEmpty()) {
            mutableLiveDataForClasses
        } else {
            getData(context)
        }
    }

    /**
     * All three statuses map the same way, so cached data shown while loading or on error still
     * reaches the UI. When data is null, the lambda returns null and switchMap
     * emits nothing for that update.
     */
    private fun getData(context: Context): LiveData<List<Classes>> {
        return homeRepository.fetchClassAndSubjects(context).switchMap { resource ->
            when (resource.status) {
                Status.LOADING -> resource.data?.let { getLiveData(it) }
                Status.SUCCESS -> resource.data?.let { getLiveData(it) }
                Status.ERROR -> resource.data?.let { getLiveData(it) }
            }
        }
    }

    /**
     * Replaces the whole cache with the new list. It posts asynchronously and returns the one
     * shared MutableLiveData, so observers get the value on the main thread after this returns.
     */
    private fun getLiveData(data: Standards): MutableLiveData<List<Classes>> {
        listOfClasses = data.classess
        mutableLiveDataForClasses.postValue(data.classess)
        return mutableLiveDataForClasses
    }

    fun updateClassData(subject: Subject, standard: Classes) {
        // Flips the flag on the caller's Subject object itself, so the change is visible through
        // every list that holds it.
        if (subject.isSelected) subject.isSelected = false else subject.isSelected = true
        // indexOf matches by equals. If the subject or class is not in its list, it returns -1 and
        // the set throws IndexOutOfBoundsException.
        standard.subjects[standard.subjects.indexOf(subject)] = subject
        listOfClasses[listOfClasses.indexOf(standard)] = standard
        mutableLiveDataForClasses.postValue(listOfClasses)
    }

    fun saveSelectedClassWithSubjects(selectedClassListWithSubjects: ArrayList<Classes>) {
        // The button is enabled once at least one class has a subject
        var noneHasSubject = true
        for (item in selectedClassListWithSubjects) {
            if (item.subjects.isNotEmpty()) {
                noneHasSubject = false
                break
            }
        }
        if (noneHasSubject) {
            toEnableGradeSelectionButton.postValue(false)
        } else {
            toEnableGradeSelectionButton.postValue(true)
        }
        // Keeps the caller's list by reference, so later edits the caller makes to it show up
        // here.
        gradesAndClasses = selectedClassListWithSubjects
    }
}
