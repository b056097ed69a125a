/*
 * Holds the Compose state behind the interactive submission screen and loads it through
 * OldRepository. The fragment first supplies the set id and the student ids through updateSetId
 * and updateSubmissionStudentList. getSubmissionStudents then sends both in a
 * HomeworkSumarySetQuery and maps the repository flow's LOADING, SUCCESS and ERROR statuses onto
 * showLoading and sets. Deadline, date and submissions are set directly by the fragment.
 * markSubmissionsAsViewed publishes a classroom tab refresh on success, and
 * trackStudentCardClicked logs a card tap.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.Submission

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

class InteractiveSubmissionViewModel @Inject constructor(
    private val oldRepository: OldRepository,
) : ViewModel() {

    // updated from ui
    private var setId = -1
    /**
     * Replaced as a whole, never appended to; an empty list still produces a request.
     */
    private var submissionStudentList: List<String> = arrayListOf()

    // states related to ui
    private val _deadlinePassed: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Starts true until the fragment calls updateDeadline; exposed read-only so only this class
     * writes it.
     */
    val deadlinePassed: State<Boolean> get() = _deadlinePassed

    private val _formattedDate: MutableState<String> = mutableStateOf("")
    val formattedDate: State<String> get() = _formattedDate

    private val _showLoading: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Starts true, so a screen whose load never begins keeps showing the spinner.
     */
    val showLoading: State<Boolean> get() = _showLoading

    private val _sets: MutableState<List<InteractiveSubmissionStudent>> =
        mutableStateOf(emptyList())
    val sets: State<List<InteractiveSubmissionStudent>> get() = _sets

    private val _setSubmission: MutableState<List<Submission>> = mutableStateOf(emptyList())
    val setSubmission: State<List<Submission>> get() = _setSubmission


    fun getSubmissionStudents() {
        // -1 is the initial value, so a call before updateSetId returns without touching
        // showLoading.
        if (setId < 0)
            return
        val request = HomeworkSumarySetQuery(setId, submissionStudentList)
        // launchIn collects in viewModelScope, so the collection is cancelled when the view model
        // is cleared; each call starts another collection alongside any earlier one.
        oldRepository.getSubmissionStudentsList(request).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data keeps the previous list but still ends loading.
                    it.data?.let { data ->
                        _sets.value = data
                    }
                    _showLoading.value = false
                }

                Status.ERROR -> {
                    _showLoading.value = false
                }

                Status.LOADING -> {
                    _showLoading.value = true
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun updateSetSubmission(setSubmission: List<Submission>?) {
        // null becomes an empty list, so the fragment's lookup by student then finds nothing and
        // marks nothing.
        _setSubmission.value = setSubmission ?: emptyList()
    }


    fun updateSetId(id: Int) {
        this.setId = id
    }

    fun updateSubmissionStudentList(students: List<String>) {
        this.submissionStudentList = students
    }

    fun updateDeadline(date: String, isDeadlinePassed: Boolean) {
        _formattedDate.value = date
        _deadlinePassed.value = isDeadlinePassed
    }

    fun markSubmissionsAsViewed(ids: List<String>) {
        // An empty list makes no repository call.
        if (ids.isEmpty())
            return
        oldRepository.markSubmissionsAsViewedViaFlow(ids).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only SUCCESS publishes; the event asks for the CLASSROOM tab with refresh
                    // set to true.
                    EventBus.publish(
                        "refreshTab", ConsumableEvent(
                            false, TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)
                        )
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun trackStudentCardClicked(setId: String, studentId: String) {
        // Both ids are sent as strings under the keys set_id and student_id.
        val jsonParams = JSONObject()
        jsonParams.put("set_id", setId)
        jsonParams.put("student_id", studentId)
        oldRepository.trackGenericEvent(
            "submission_student_card_clicked", jsonParams
        )
    }
}
