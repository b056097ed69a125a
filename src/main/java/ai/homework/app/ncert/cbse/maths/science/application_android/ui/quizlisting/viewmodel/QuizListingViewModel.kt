/*
 * Supplies the quiz listing screen with class and subject data and forwards quiz checks, token
 * saving and tracking calls to the repositories. Data from HomeRepository.fetchClassAndSubjects is
 * mapped by switchMap into one shared MutableLiveData. It is also cached in listOfClasses, so
 * later fetchData calls skip the repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home.QuizPresentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.Tokens
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

class QuizListingViewModel(private val homeRepository: HomeRepository, private val oldRepository: OldRepository) : BaseViewModel() {

    /**
     * Holds the last class list received; whether it is empty decides whether fetchData asks the
     * repository again.
     */
    private var listOfClasses = arrayListOf<Classes>()
    /**
     * A single instance is returned on every path, so cached and freshly fetched results reach the
     * same observers.
     */
    private var mutableLiveDataForClasses = MutableLiveData<List<Classes>>()

    fun fetchData(context: Context): LiveData<List<Classes>> {
        // If the last result was an empty list, the cache stays empty and each call fetches again.
        return if(listOfClasses.isNotEmpty())
            mutableLiveDataForClasses
        else
            getClassSubjectsForQuiz(context)
    }

    private fun getClassSubjectsForQuiz(context: Context): LiveData<List<Classes>> {
        // All three statuses take the same branch, so any data the Resource carries, even while
        // loading or after an error, replaces the cache and is posted. A Resource without data
        // maps to null, which switchMap treats as no source, so nothing is emitted.
        return homeRepository.fetchClassAndSubjects(context).switchMap {
            when(it.status) {
                Status.LOADING -> {
                    it?.data?.let { standards -> getLiveData(standards) }
                }

                Status.SUCCESS -> {
                    it?.data?.let { standards -> getLiveData(standards) }
                }

                Status.ERROR -> {
                    it?.data?.let { standards -> getLiveData(standards) }
                }
            }
        }
    }

    private fun getLiveData(data : Standards): MutableLiveData<List<Classes>> {
        listOfClasses = data.classess
        // postValue hands the value to the main thread later, so several quick posts may arrive as
        // only the last one.
        mutableLiveDataForClasses.postValue(data.classess)
        return mutableLiveDataForClasses
    }

    fun isQuizPresent(className : String, subjectName : String): LiveData<Resource<QuizPresentResponse>> {
        return homeRepository.isQuizPresent(className, subjectName)
    }

    /**
     * Only accessToken is passed on; any other field of tokens is not saved.
     */
    fun saveTokens(tokens: Tokens) {
        homeRepository.saveToken(tokens.accessToken)
    }

    fun trackQuizClassSubjectSelect(className: String, subject: String) {
        homeRepository.trackQuizClassSubjectSelect(className, subject)
    }

    fun trackQuizOpen(className: String, subject: String,fromNewFlow : Boolean) {
        homeRepository.trackQuizOpen(className, subject,fromNewFlow)
    }

    fun trackClassSubjectSelected(className: String, subject: String) {
        oldRepository.trackClassSubjectSelected(className, subject)
    }
}
