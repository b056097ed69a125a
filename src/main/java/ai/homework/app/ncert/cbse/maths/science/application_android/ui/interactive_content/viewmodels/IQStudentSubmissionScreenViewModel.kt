/*
 * Holds the state for a screen that previews one student's interactive-quiz submission, going from
 * the student to their submitted sets and then to one set's details. Selecting a student stores it
 * and starts a repository flow whose LOADING, SUCCESS and ERROR emissions are mapped into the
 * sets-list state. Selecting a set does the same for the set-detail state. Each fetch cancels the
 * previous job of its kind, so only the newest selection keeps writing its state. The plain update
 * setters write the same Compose states directly without fetching.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumaryCollectionQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IQStudentSubmissionScreenViewModel @Inject constructor(
    val oldRepository: OldRepository
) : ViewModel() {

    /**
     * Replaced on each updateSubmissionForPreviewDetails call and keeps this default until the
     * first one.
     */
    var flowType = "interactive_quiz"

    var formattedDate: String = ""

    /**
     * Collects the current set-list flow, and is cancelled before a new one starts, so an earlier
     * student's emissions cannot overwrite a later student's list.
     */
    private var submissionSetsJob: Job? = null

    /**
     * Same role as submissionSetsJob, but for the set-detail flow started by
     * getSubmissionSetsDetails.
     */
    private var submissionSetDetailsJob: Job? = null

    private val _selectedSubmissionToPreviewDetails: MutableState<InteractiveSubmissionStudent?> =
        mutableStateOf<InteractiveSubmissionStudent?>(null)
    val selectedSubmissionStudentToPreviewDetails: State<InteractiveSubmissionStudent?> =
        _selectedSubmissionToPreviewDetails

    /**
     * Starts as a default UIState. Each fetch replaces it on LOADING with a state built without
     * data, so the previous list is dropped while loading.
     */
    private val _studentSubmissionSetsState: MutableState<UIState<List<InteractiveSubmissionSet>>> =
        mutableStateOf(UIState<List<InteractiveSubmissionSet>>())
    val studentSubmissionSetsState: State<UIState<List<InteractiveSubmissionSet>>> =
        _studentSubmissionSetsState

    private val _selectedSubmissionSetToPreviewDetails: MutableState<InteractiveSubmissionSet?> =
        mutableStateOf<InteractiveSubmissionSet?>(null)
    val selectedSubmissionStudentSetToPreviewDetails: State<InteractiveSubmissionSet?> =
        _selectedSubmissionSetToPreviewDetails

    private val _selectedSetToPreviewDetails: MutableState<UIState<InteractiveSet>> =
        mutableStateOf<UIState<InteractiveSet>>(UIState())
    val selectedSetToPreviewDetails: State<UIState<InteractiveSet>> =
        _selectedSetToPreviewDetails

    /**
     * The student is stored before the fetch starts, so the screen already has it while the sets
     * are loading.
     */
    fun updateSubmissionForPreviewDetails(set: InteractiveSubmissionStudent, flowType: String) {
        _selectedSubmissionToPreviewDetails.value = set
        this.flowType = flowType
        getSubmissionSets(set)
    }

    fun updateSubmissionSetForPreviewDetails(set: InteractiveSubmissionSet) {
        _selectedSubmissionSetToPreviewDetails.value = set
        getSubmissionSetsDetails(set)
    }

    /**
     * Writes the list without going through the repository. A getSubmissionSets flow that is still
     * running can overwrite this on its next emission.
     */
    fun updateStudentSubmissionSetsState(sets: List<InteractiveSubmissionSet>) {
        _studentSubmissionSetsState.value =
            UIState(isLoading = false, data = sets)
    }

    fun updateSelectedSubmissionToPreviewDetails(set: InteractiveSubmissionStudent) {
        _selectedSubmissionToPreviewDetails.value = set
    }

    fun updateSelectedSubmissionSetToPreviewDetails(set: InteractiveSubmissionSet) {
        _selectedSubmissionSetToPreviewDetails.value = set
    }

    fun updateSelectedSetToPreviewDetails(set: InteractiveSet) {
        _selectedSetToPreviewDetails.value = UIState(isLoading = false, data = set)
    }

    private fun getSubmissionSetsDetails(set: InteractiveSubmissionSet) {
        submissionSetDetailsJob?.cancel()
        // The query passes the set's bestPlayIndex as play_count, together with the set's student,
        // set and collection ids.
        submissionSetDetailsJob = oldRepository.getStudentSubmissionSetDetails(
            QuestionsQuery(
                play_count = set.bestPlayIndex,
                student_id = set.studentId,
                set_id = set.setId,
                collection_id = set.collectionId
            )
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _selectedSetToPreviewDetails.value =
                        UIState(isLoading = true)
                }
                Status.SUCCESS -> {
                    _selectedSetToPreviewDetails.value = UIState(
                        isLoading = false,
                        data = it.data
                    )
                }
                // Drops any data that was loaded before and keeps no error details from the
                // emission; only isLoading becomes false.
                Status.ERROR -> {
                    _selectedSetToPreviewDetails.value = UIState(isLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getSubmissionSets(submission: InteractiveSubmissionStudent) {
        submissionSetsJob?.cancel()
        // The two positional arguments are the submission's setId and its submissionStudent's
        // mongoId.
        submissionSetsJob = oldRepository.getStudentSubmissionSetList(
            HomeworkSumaryCollectionQuery(
                submission.setId,
                submission.submissionStudent.mongoId
            )
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _studentSubmissionSetsState.value =
                        UIState(isLoading = true)
                }
                Status.SUCCESS -> {
                    _studentSubmissionSetsState.value = UIState(
                        isLoading = false,
                        data = it.data
                    )
                }
                Status.ERROR -> {
                    _studentSubmissionSetsState.value = UIState(isLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * popBackStack returns false when there is no destination left to pop, and only then is the
     * activity finished. If the context is not an InteractiveQuestionBankActivity, the cast
     * throws, the exception is printed, and the back press has no effect.
     */
    fun onBackPressed(context: Context, navController: NavController) {
        if (!navController.popBackStack()) {
            try {
                (context as InteractiveQuestionBankActivity).finishActivity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Forwards the set's id and studentId to the repository's tracking. Each call reports again,
     * with nothing here to avoid duplicates.
     */
    fun trackQuestionBankCollectionOpened(set: InteractiveSubmissionSet) {
        oldRepository.trackQuestionBankCollectionOpened(
            set.id, set.studentId
        )
    }

}
