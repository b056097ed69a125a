/*
 * Home-screen view model that turns tab selections and default explore-tab choices into event-bus
 * messages, so it keeps no tab state itself. Config lookups and force-update tracking are passed
 * straight to OldRepository. It also holds Compose state for the home screen. Homework types
 * fetched through the repository reach that state only when the caller passes them to
 * saveAvailableHomeworkList.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.rc.ClassroomDetailsConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class HomeActivityViewModel(private val oldRepository: OldRepository) : BaseViewModel() {
    private val _classroomDetailsScreenConfiguration = mutableStateOf<ClassroomDetailsConfigRCData?>(null)

    /**
     * Starts as an empty list and changes only through saveAvailableHomeworkList. The public field
     * is a read-only State view of it.
     */
    private val _availableHomeworkTypes = mutableStateOf<List<HomeworkTypeConfig>>(listOf())
    val availableHomeworkTypes: State<List<HomeworkTypeConfig>> = _availableHomeworkTypes

    fun setSelectedTab(tab: SelectedTab) {
        // Same "refreshTab" channel the submissions handler uses; refresh is not set here,
        // so its default applies.
        EventBus.publish(
            "refreshTab", ConsumableEvent(
                value = TabChangeDataModel(
                    tab = tab,
                )
            )
        )
    }

    /**
     * Publishes the raw tab id string, not a SelectedTab, on its own "default_explore_tab"
     * channel.
     */
    fun setDefaultExploreTab(tabId: String) {
        EventBus.publish(
            "default_explore_tab", ConsumableEvent(
                value = tabId
            )
        )
    }

    /**
     * Returns whatever the repository call returns, and nothing is cached in this view model.
     */
    fun getForceUpdateRC(context: Context) =
        oldRepository.getForceUpdateRC(context)

    /**
     * Each of the three force-update trackers sends a fixed event name with a null second
     * argument.
     */
    fun trackForceUpdateOpen() {
        oldRepository.trackGenericEvent("force_update_open", null)
    }

    fun trackForceUpdateClick() {
        oldRepository.trackGenericEvent("force_update_click", null)
    }

    fun trackForceUpdateClose() {
        oldRepository.trackGenericEvent("force_update_close", null)
    }


    /**
     * Replaces the whole list rather than merging into it, so passing an empty list clears what
     * observers of availableHomeworkTypes see.
     */
    fun saveAvailableHomeworkList(list: List<HomeworkTypeConfig>) {
        _availableHomeworkTypes.value = list
    }

    /**
     * Passes empty class and subject strings, with cameFromHomeScreen set to true.
     */
    fun getAvailableHomeworkTypeListFormRC(context: Context) =
        oldRepository.getAvailableHomeworkTypeList(
            context, className = "", subject = "", cameFromHomeScreen = true
        )

    /**
     * Only fetches the config. Keeping it requires a separate call to updateClassroomDetailsRC.
     */
    fun getClassroomDetailsScreenConfig(context: Context) =
        oldRepository.getClassroomDetailsScreenRC(context)

    fun updateClassroomDetailsRC(data: ClassroomDetailsConfigRCData) {
        _classroomDetailsScreenConfiguration.value = data
    }
}
