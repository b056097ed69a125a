/*
 * Shows a list of string options in a bottom sheet and routes the tapped one to a PatchManager
 * LiveData chosen by the type argument, then dismisses itself. Callers build it through
 * newInstance, which stores the options and type in the fragment arguments. Both are re-read from
 * those arguments on every access, so they survive fragment recreation. onCreate builds an
 * EventManager from Mixpanel, shared preferences and Firebase Analytics. onViewCreated then fills
 * the RecyclerView through BottomSheetItemRVAdapter, with this fragment as the click listener.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.dialog

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.adapter.BottomSheetItemRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.adapter.OnBottomSheetItemClickedListener
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

class BottomSheetSelector : BottomSheetDialogFragment(), OnBottomSheetItemClickedListener {

    /**
     * requireArguments throws if the fragment has no arguments, as when it is built without
     * newInstance; a missing options list becomes empty.
     */
    private val options: List<String> get() = requireArguments().getStringArrayList(ARG_OPTIONS).orEmpty()
    private val type: String get() = requireArguments().getString(ARG_TYPE).orEmpty()

    private lateinit var rvSubjects: RecyclerView

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventManager: EventManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mixpanel =
            MixpanelAPI.getInstance(requireActivity(), "YOUR_MIXPANEL_TOKEN")
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("homework-app-shared-prefs", Context.MODE_PRIVATE)
        val preferences = HomeworkSharedPreferences(sharedPreferences)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        eventManager = EventManager(mixpanel, preferences, firebaseAnalytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.subject_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSubjects = view.findViewById(R.id.rvSubjects)
        setUpView(view)
    }

    /**
     * Must run after rvSubjects is assigned in onViewCreated, or the lateinit access throws.
     */
    fun setUpView(view: View) {
        val adapter = BottomSheetItemRVAdapter(this)
        rvSubjects.layoutManager = LinearLayoutManager(view.context)
        rvSubjects.adapter = adapter
        rvSubjects.setHasFixedSize(true)
        adapter.submitList(options)
    }

    override fun onClicked(option: String) {
        // A type that matches none of the constants posts nothing, but the sheet still dismisses.
        // postValue delivers to observers later on the main thread.
        when (type) {
            TYPE_SUBJECT -> PatchManager.subjectSelected.postValue(option)
            TYPE_ONBOARDING_SURVEY -> PatchManager.onBoardingSurveyOptionSelected.postValue(option)
            TYPE_CLASS -> PatchManager.classSelected.postValue(option)
        }
        dismiss()
    }

    companion object {
        const val TYPE_SUBJECT = "typeSubject"
        const val TYPE_CLASS = "typeClass"
        const val TYPE_ONBOARDING_SURVEY = "typeOnBoardingSurvey"
        private const val ARG_OPTIONS = "options"
        private const val ARG_TYPE = "type"

        /**
         * Use this instead of the bare constructor so the options and type land in the arguments
         * that the getters read.
         */
        fun newInstance(option: List<String>, type: String): BottomSheetSelector {
            return BottomSheetSelector().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putStringArrayList accepts only that type.
                    putStringArrayList(ARG_OPTIONS, ArrayList(option))
                    putString(ARG_TYPE, type)
                }
            }
        }
    }
}
