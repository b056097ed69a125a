/*
 * Exposes a list of interactive sets and a loading flag to Compose as read-only State, both loaded
 * from OldRepository for one set id. Call updateSetId with a non-negative id before
 * getInteractiveSets, or the load is skipped. Each Resource emission sets or clears the loading
 * flag, and a success that carries data replaces the whole list.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InteractiveQuizFragmentViewModel @Inject constructor(
    private val oldRepository: OldRepository
): ViewModel() {
    private val _showLoading = mutableStateOf(false)
    val showLoading: State<Boolean> = _showLoading
    private val _sets = mutableStateOf(emptyList<InteractiveSet>())
    val sets: State<List<InteractiveSet>> = _sets
    /**
     * -1 means no id has been chosen yet, and getInteractiveSets returns without loading while the
     * id stays negative.
     */
    private var setId: Int = -1
    private var setsJob: Job? = null
    fun getInteractiveSets() {
        if (setId < 0) return
        // Each call starts another collector bound to viewModelScope. The earlier collector is
        // cancelled first.
        setsJob?.cancel()
        setsJob = oldRepository.getCollectionBySetId(
            setId
        )
            .onEach {
                when(it.status) {
                    Status.LOADING -> {
                        _showLoading.value = true
                    }
                    Status.SUCCESS -> {
                        // A success with null data keeps the previous list but still clears the
                        // loading flag.
                        it.data?.let {
                            _sets.value = it
                        }
                        _showLoading.value = false
                    }
                    Status.ERROR -> {
                        _showLoading.value = false
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }
    /**
     * Only stores the id, so the new id takes effect on the next call to getInteractiveSets.
     */
    fun updateSetId(id: Int) {
        setId = id
    }
}
