/*
 * Holds the class and user details that ClassReportActivity fills in and forwards them to
 * UserRepository as the class-report-clicked tracking event. It also exposes an error flag as
 * LiveData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ClassReportViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * Every field starts empty and is set by the activity before trackReportIconClick is called.
     */
    var classroomId = ""
    var className = ""
    var section = ""
    var subject = ""
    var userName = ""
    var entity = ""
    var userId = ""

    private val _showError = MutableLiveData<Boolean>()
    val showError : LiveData<Boolean> = _showError

    fun setError(bool : Boolean){
        // postValue may be called from a background thread. Observers receive the value later on
        // the main thread, and if several values are posted quickly, only the latest is delivered.
        _showError.postValue(bool)
    }


    fun trackReportIconClick(){
        userRepository.trackClassReportClicked(userId, userName, entity, className, section, subject)
    }



}
