/*
 * Loads the class-and-subject list from UserRepository and caches it in listOfClasses, which is
 * mirrored into one MutableLiveData. The first fetchData call goes through the repository, and
 * later calls return the cached LiveData. A tap on a subject calls updateClassData, which flips
 * that subject's flag in place and posts the whole list again.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

class GradeSubjectSelectorViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val toEnableButton = MutableLiveData<Boolean>()
    private var mutableLiveDataForClasses = MutableLiveData<List<Classes>>()
    private var listOfClasses = ArrayList<Classes>()

    /**
     * An empty cache means nothing has loaded yet, so the repository is queried. Otherwise the
     * existing LiveData is returned and no new fetch is made.
     */
    fun fetchData(context: Context): LiveData<List<Classes>> {
        return if (listOfClasses.isNullOrEmpty())
            getData(context)
        else
            mutableLiveDataForClasses
    }

    /**
     * Any emission that carries data, whether LOADING, SUCCESS or ERROR, goes through getLiveData.
     * When data is null the lambda returns null and no list is produced.
     */
    private fun getData(context: Context): LiveData<List<Classes>> =
        userRepository.fetchClassAndSubjects(context).switchMap { resource ->
            when (resource.status) {

                Status.LOADING,
                Status.SUCCESS -> resource?.data?.let { getLiveData(it) }

                Status.ERROR -> {
                    resource?.data?.let { getLiveData(it) }
                    // error case
                }
            }

        }

    /**
     * The subject must be in standard.subjects and the class must be in listOfClasses. Otherwise
     * indexOf returns -1 and the assignment throws. postValue delivers the list to observers
     * later, on the main thread.
     */
    fun updateClassData(subject: Subject, standard: Classes) {
        subject.isSelected = !subject.isSelected

        standard.subjects[standard.subjects.indexOf(subject)] = subject
        listOfClasses[listOfClasses.indexOf(standard)] = standard

        mutableLiveDataForClasses.postValue(listOfClasses)
    }


    /**
     * Replaces the cache and posts the list. It always returns the same LiveData instance, so
     * every emission lands in one observable.
     */
    private fun getLiveData(data: Standards): MutableLiveData<List<Classes>> {
        listOfClasses = data.classess
        mutableLiveDataForClasses.postValue(data.classess)
        return mutableLiveDataForClasses
    }

    fun getUserType(): Int {
        return userRepository.getUserType()
    }

    fun trackClassSubjectOpen() {
        userRepository.trackClassSubjectScreenOpen()
    }

    fun trackContinue() {
        userRepository.trackContinue("class_subject_screen",true)
    }

    fun trackHomeEditClassSubjectAdded(standardName: String?, subjectName: String) {
        userRepository.trackHomeEditClassSubjectAdded(standardName,subjectName)
    }

    fun trackHomeEditClassSubjectRemoved(standardName: String?, subjectName: String) {
        userRepository.trackHomeEditClassSubjectRemoved(standardName,subjectName)
    }


}
