/*
 * Keeps the state of the screen shown after a quiz homework is created.
 * updateHomeworkCreatedScreen stores the request, its homework and the chosen sets, and later
 * calls read that stored request to build a Bundle for section selection. It also holds a config
 * fetched through OldRepository, which the caller must copy in with
 * updateImageSharingConfigFromRC, and a LiveData flag that asks the UI to navigate.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IQHomeworkCreatedScreenViewModel @Inject constructor(
    private val oldRepository: OldRepository
) : ViewModel() {

    private var request: CreateHomeworkRequest? = null
    var creationFlow: String = ""
    var flowType: String = "interactive_quiz"
    private var _homework = mutableStateOf<Homework?>(null)
    val homework: State<Homework?> get() = _homework

    private var _selectedSets = mutableStateOf<List<InteractiveSet>>(emptyList())
    val selectedSets: State<List<InteractiveSet>> get() = _selectedSets

    private val _navigateToHomeworkDetailsScreen = MutableLiveData(false)
    val navigateToHomeworkDetailsScreen : LiveData<Boolean> get() = _navigateToHomeworkDetailsScreen

    private val _imageSharingConfigFromRC = mutableStateOf<ImageSharingV3RCConfig?>(null)
    val imageSharingConfigFromRC : State<ImageSharingV3RCConfig?> get() = _imageSharingConfigFromRC

    /**
     * Returns the repository's LiveData directly; nothing here observes it, so the screen must
     * pass the loaded value back through updateImageSharingConfigFromRC.
     */
    fun getImageSharingConfigFromRC(context: Context): MutableLiveData<Resource<ImageSharingV3RCConfig>> = oldRepository.getImageSharingConfigFromRC(context)

    fun updateImageSharingConfigFromRC(data: ImageSharingV3RCConfig){
        _imageSharingConfigFromRC.value = data
    }

    fun getHomeworkRequest(): CreateHomeworkRequest? = request

    fun updateHomeworkCreatedScreen(req : CreateHomeworkRequest, selectedSets: List<InteractiveSet>){
        // homework becomes null when the request carries no data or homework, while the request
        // itself is still stored.
        _homework.value = req.data?.homework
        _selectedSets.value = selectedSets
        request = req
    }

    fun getBundleForSectionSelectionActivity() : Bundle? {
        // Returns null until updateHomeworkCreatedScreen has stored a request; a missing class
        // name or subject is sent as an empty string.
        request?.let {
            return BundleProvider.getBundleForSectionSelectionActivity(
                hwTypeWebengage = "interactive_quiz",
                className = request?.data?.homework?.className?: "",
                subject = request?.data?.homework?.subject?: "",
                homeworkRequest = request!!,
                flowType = flowType,
                creationFlow = creationFlow
            )
        }
        return null
    }

    /**
     * Sets the flag to true and nothing here resets it, so observers see true again on a repeated
     * call.
     */
    fun gotoHomeworkDetailsScreen(){
       _navigateToHomeworkDetailsScreen.value = true
    }
}
