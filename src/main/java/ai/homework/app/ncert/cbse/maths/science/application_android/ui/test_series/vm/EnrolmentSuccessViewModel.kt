/*
 * Screen model for the enrolment success screen, whose only work is logging its open event to both
 * tracking calls on HomeRepository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class EnrolmentSuccessViewModel(val homeRepository: HomeRepository) : BaseViewModel() {

    fun trackOpen() {
        homeRepository.trackGenericEvent("revision_series_bulk_enrol_success_open", null)
        homeRepository.trackGenericEventWE("revision_series_bulk_enrol_success_open", null)
    }
}
