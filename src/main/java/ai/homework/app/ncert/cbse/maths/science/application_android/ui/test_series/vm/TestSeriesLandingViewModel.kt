/*
 * Screen model for the revision series landing screen that only logs analytics. Its two methods
 * each send one fixed event name, with null properties, to both trackGenericEvent and
 * trackGenericEventWE.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class TestSeriesLandingViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    fun trackOpen() {
        homeRepository.trackGenericEvent("revision_series_landing_open", null)
        homeRepository.trackGenericEventWE("revision_series_landing_open", null)
    }

    fun trackRegisterClick() {
        homeRepository.trackGenericEvent("revision_series_landing_register_now_click", null)
        homeRepository.trackGenericEventWE("revision_series_landing_register_now_click", null)
    }
}
