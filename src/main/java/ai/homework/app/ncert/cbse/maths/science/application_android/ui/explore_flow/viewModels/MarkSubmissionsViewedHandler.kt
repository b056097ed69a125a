/*
 * When marking submissions as viewed succeeds, this publishes a refresh request for the classroom
 * tab on the "refreshTab" event bus channel. Loading, error and any other status are ignored.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkSubmissionViewedResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

/**
 * The response body type is nullable, but only the status is read, so a null body on SUCCESS still
 * triggers the refresh.
 */
internal fun GradeSubjectViewModel.handleMarkSubmissionsViewed(it: Resource<MarkSubmissionViewedResponseBody?>) {
    when (it.status) {
        Status.SUCCESS -> {
            // Refresh is set to true explicitly and the tab is fixed to CLASSROOM, whatever tab
            // the user is on.
            EventBus.publish(
                "refreshTab", ConsumableEvent(
                    value = TabChangeDataModel(
                        refresh = true,
                        tab = SelectedTab.CLASSROOM
                    )
                )
            )
        }
        else -> {}
    }
}
