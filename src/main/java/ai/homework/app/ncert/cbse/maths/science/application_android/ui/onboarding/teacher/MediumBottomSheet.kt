/*
 * Shows a bottom sheet with two language options for choosing a teaching medium. onCreate builds
 * the analytics EventManager first, and onViewCreated then routes both options' taps to this
 * fragment's onClick. onClick picks the branch by view id, logs the choice, publishes a
 * capitalised label through the shared OnboardingConstants.selectedMedium holder, and closes the
 * sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

class MediumBottomSheet: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreate, so onClick relies on onCreate having already run; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var eventManager: EventManager

    companion object {
        fun newInstance(): MediumBottomSheet {
            return MediumBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, but onCreate runs after
        // attachment, so the activity is available here.
        val mixpanel = MixpanelAPI.getInstance(requireActivity(), "YOUR_MIXPANEL_TOKEN")
        val sharedPref =
            requireActivity().getSharedPreferences("homework-app-shared-prefs", Context.MODE_PRIVATE)
        val homeworkSharedPref = HomeworkSharedPreferences(sharedPref)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // Bundles the Mixpanel instance, the preferences wrapper and Firebase Analytics so that a
        // single trackSchoolMedium call can reach all of them.
        eventManager = EventManager(mixpanel, homeworkSharedPref, firebaseAnalytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // sheet's container itself.
        return inflater.inflate(R.layout.medium_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners(view)
    }

    private fun setOnClickListeners(view: View) {
        view.findViewById<TextView>(R.id.tvEnglish).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvHindi).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the tap is ignored.
        when (view?.id) {
            R.id.tvEnglish -> {
                eventManager.trackSchoolMedium("english", true)
                // The tracked value is lower case, while the published label is capitalised;
                // observers of selectedMedium see only the capitalised form.
                OnboardingConstants.selectedMedium.postValue("English")
                dismiss()
            }
            R.id.tvHindi -> {
                eventManager.trackSchoolMedium("hindi", true)
                OnboardingConstants.selectedMedium.postValue("Hindi")
                dismiss()
            }
        }
    }
}
