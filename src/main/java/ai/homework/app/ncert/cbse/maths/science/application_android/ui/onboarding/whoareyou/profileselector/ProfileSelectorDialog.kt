/*
 * Bottom sheet that loads designations from remote config under the key "designation", shows them
 * as tappable rows, and passes the chosen one on. onCreate builds the EventManager and
 * RemoteConfigHelper that getDesignations uses, so it must run before onViewCreated.
 * getDesignations turns a successful response into a list of strings and posts it to
 * mutableLiveDataForProfile, and observeList builds the rows from it. A row tap comes back through
 * onProfileSelected, which publishes the choice, closes the sheet and logs it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.profileselector

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.designations.DesignationResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.DesignationsManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI

class ProfileSelectorDialog : BottomSheetDialogFragment(), ProfileSelectorListener {

    companion object {
        fun newInstance(): ProfileSelectorDialog {
            return ProfileSelectorDialog()
        }
    }

    lateinit var eventManager: EventManager
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Holds the filtered designations. The remote config callback posts them here and observeList
     * reads them, which keeps loading separate from building the list.
     */
    private val mutableLiveDataForProfile = MutableLiveData<ArrayList<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mixpanelAPI = MixpanelAPI.getInstance(requireActivity(), "YOUR_MIXPANEL_TOKEN")

        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("homework-app-shared-prefs", Context.MODE_PRIVATE)
        val homeworkSharedPreferences = HomeworkSharedPreferences(sharedPreferences)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        eventManager = EventManager(mixpanelAPI, homeworkSharedPreferences, firebaseAnalytics)

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfigHelper = RemoteConfigHelper(firebaseRemoteConfig, eventManager)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.layout_profile_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the normal order, onCreate has already set this. The check only fills it if it is
        // still unset, and remoteConfigHelper is not rebuilt here.
        if (!::firebaseRemoteConfig.isInitialized) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        }
        // Loading starts before the observer is added. LiveData still delivers the latest posted
        // list once observeList attaches.
        getDesignations()

        observeList(view)
    }

    private fun observeList(view: View) {
        // Each emitted list gets a new layout manager and adapter, so the rows always match the
        // last posted list.
        mutableLiveDataForProfile.observe(this) {
            view.findViewById<RecyclerView>(R.id.rvWhoAreYou).layoutManager =
                LinearLayoutManager(requireContext())
            view.findViewById<RecyclerView>(R.id.rvWhoAreYou).adapter =
                ProfileSelectorAdapter(it, this)
        }
    }

    private fun getDesignations() {
        var designations:ArrayList<String>
        // With no attached context nothing is requested and no rows appear.
        context?.let {
            remoteConfigHelper.getRCResponse("designation", it, DesignationResponse::class.java).observe(this) {
                // Only SUCCESS is handled; any other status leaves the current rows unchanged.
                when (it.status) {
                    Status.SUCCESS -> {
                        designations =  ArrayList()

                        val response = it.data


                        // A success with no data returns without posting anything.
                        if (response == null) {
                            return@observe
                        }
                        if (!response.designations.isNullOrEmpty()) {
                            // Entries whose designation is null are dropped. For example,
                            // [Teacher, null, Student] becomes [Teacher, Student].
                            response.designations.forEach {
                                it.designation?.let {
                                    designations.add(it)
                                }
                            }
                        }
                        mutableLiveDataForProfile.postValue(designations)

                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Called from a row click. The choice goes to DesignationsManager.designationsLiveData before
     * the sheet closes, and is then passed to eventManager.
     */
    override fun onProfileSelected(designation: String) {
        DesignationsManager.designationsLiveData.postValue(designation)
        dismiss()
        eventManager.setWhoAreYouInProfile(designation)
    }

}
