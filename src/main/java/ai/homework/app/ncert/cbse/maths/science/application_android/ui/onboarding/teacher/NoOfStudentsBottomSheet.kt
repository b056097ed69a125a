/*
 * Shows a bottom sheet with five class-size options. The first steps match the medium sheet:
 * onCreate builds the EventManager, and onViewCreated routes every option's tap to this fragment's
 * onClick. Each branch reads the tapped option's own displayed text and publishes it through
 * OnboardingConstants.selectedNoOfStudent, then dismisses the sheet. No analytics call is made on
 * selection, so only the layout text determines what observers receive.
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

class NoOfStudentsBottomSheet: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventManager: EventManager

    companion object {
        fun newInstance(): NoOfStudentsBottomSheet {
            return NoOfStudentsBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe to call requireActivity here because onCreate follows attachment; outside that
        // window it throws IllegalStateException.
        val mixpanel = MixpanelAPI.getInstance(requireActivity(), "YOUR_MIXPANEL_TOKEN")
        val sharedPref =
            requireActivity().getSharedPreferences("homework-app-shared-prefs", Context.MODE_PRIVATE)
        val homeworkSharedPref = HomeworkSharedPreferences(sharedPref)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        eventManager = EventManager(mixpanel, homeworkSharedPref, firebaseAnalytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so that the fragment machinery, not the inflater, attaches the
        // view to the container.
        return inflater.inflate(R.layout.no_of_students_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners(view)
    }

    /**
     * The listeners are set in onViewCreated because the option views exist only after inflation;
     * the ids must match those in the no_of_students_bottom_sheet layout, or findViewById returns
     * null.
     */
    private fun setOnClickListeners(view: View) {
        view.findViewById<TextView>(R.id.tvOptionOne).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvOptionTwq).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvOptionThree).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvOptionFour).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvOptionFive).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The branch is chosen by the tapped view's id; a null view or an unknown id matches
        // nothing, and the sheet stays open.
        when (view?.id) {
            R.id.tvOptionOne -> {
                // The TextView is fetched again through requireView, which throws once the view is
                // destroyed. Its CharSequence text is turned into a String, so editing an option's
                // label in the layout changes the published value.
                OnboardingConstants.selectedNoOfStudent.postValue(requireView().findViewById<TextView>(R.id.tvOptionOne).text.toString())
                // The sheet closes right after the value is published, so each opening yields at
                // most one selection.
                dismiss()
            }
            R.id.tvOptionTwq -> {
                OnboardingConstants.selectedNoOfStudent.postValue(requireView().findViewById<TextView>(R.id.tvOptionTwq).text.toString())
                dismiss()
            }
            R.id.tvOptionThree -> {
                OnboardingConstants.selectedNoOfStudent.postValue(requireView().findViewById<TextView>(R.id.tvOptionThree).text.toString())
                dismiss()
            }
            R.id.tvOptionFour -> {
                OnboardingConstants.selectedNoOfStudent.postValue(requireView().findViewById<TextView>(R.id.tvOptionFour).text.toString())
                dismiss()
            }
            R.id.tvOptionFive -> {
                OnboardingConstants.selectedNoOfStudent.postValue(requireView().findViewById<TextView>(R.id.tvOptionFive).text.toString())
                dismiss()
            }
        }
    }
}
