/*
 * Shows a bottom sheet with two text options, tvAfterDeadline and tvAfterSubmission, and reports
 * the one tapped through PatchManager.selectAnswerKey. onCreate builds an EventManager from a
 * Mixpanel instance, the app's private shared preferences and Firebase Analytics. onCreateView
 * inflates the sheet, and onViewCreated then attaches this fragment as the click listener of both
 * options. A tap posts "deadline" or "submission" and closes the sheet. Because postValue hands
 * the value over asynchronously, dismiss() does not wait for observers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_created

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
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

class ShowAnswerKeyBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventManager: EventManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, which cannot happen here because
        // onCreate runs after attachment.
        val mixpanel = MixpanelAPI.getInstance(
            requireActivity(),
            "YOUR_MIXPANEL_TOKEN"
        )
        val sharedPreferences =
            requireActivity().getSharedPreferences(
                "homework-app-shared-prefs",
                Context.MODE_PRIVATE
            )
        val preferences = HomeworkSharedPreferences(sharedPreferences)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        eventManager =
            EventManager(mixpanel, preferences, firebaseAnalytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.show_aswer_key_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickListeners(view)
    }

    private fun setOnClickListeners(view: View) {
        // If the layout lacks this id, findViewById yields null and the setOnClickListener call
        // throws.
        val tvAfterDeadline = view.findViewById<TextView>(R.id.tvAfterDeadline)
        tvAfterDeadline.setOnClickListener(this)
        val tvAfterSubmission = view.findViewById<TextView>(R.id.tvAfterSubmission)
        tvAfterSubmission.setOnClickListener(this)
    }

    /**
     * v is nullable; a null view or an id other than the two options matches no branch, and the
     * sheet stays open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAfterDeadline -> {
                PatchManager.selectAnswerKey.postValue("deadline")
                dismiss()
            }

            R.id.tvAfterSubmission -> {
                PatchManager.selectAnswerKey.postValue("submission")
                dismiss()
            }
        }
    }

    companion object {

        /**
         * No arguments are attached; the sheet needs none because onCreate only reads from the
         * host activity.
         */
        fun newInstance() = ShowAnswerKeyBottomSheet().apply {

        }
    }
}
