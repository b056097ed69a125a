/*
 * Lets a user pick grades and the subjects under each, either during onboarding or when editing
 * classes from the home screen, as chosen by the fromScreen argument. Arguments seed the current
 * selection and the (standard, subject) pairs to pre-tick. The list from viewModel.fetchData is
 * ticked against those pairs and handed to ClassAdapter, whose subject taps come back through
 * onSubjectClicked. Each tap edits selectedClassListWithSubjects and saves it to the shared
 * onboarding view model; in home mode it also logs added and removed subjects for a summary toast.
 * Continue then branches on registrationFlowType and fromScreen into teacher activation, a class
 * update request, or navigation to the consent screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import javax.inject.Inject

/**
 * Serves as the SubjectListener for its own ClassAdapter and as the click listener for both the
 * back icon and the continue button.
 */
class GradeSubjectSelectorFragment :
    BaseFragment<GradeSubjectSelectorViewModel>(), SubjectListener, View.OnClickListener {

    // Only set when opened from the onboarding flow
    private var navController: NavController? = null

    /**
     * Shared with the other onboarding screens. It holds the continue-button enable flag, the flow
     * type, the email and the selection that is saved on every tap.
     */
    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel

    /**
     * Classes handed in by the home screen. onCreate copies them into the working selection.
     */
    private var homeClassesList: ArrayList<Classes> = arrayListOf()
    /**
     * Latest list emitted by fetchData, after pre-ticking.
     */
    private var rcClassesList: ArrayList<Classes> = arrayListOf()
    /**
     * Home mode only: subject names added per standard, read by showEditedSubjectsToast. A name
     * already listed for a standard is not stored twice; the repeat sets isAddAndRemoveBoth
     * instead.
     */
    private var addedSubjectsMap: MutableMap<String?, MutableList<String?>> = LinkedHashMap()
    /**
     * Same bookkeeping as the added map, for subjects that were selected when tapped.
     */
    private var removedSubjectsMap: MutableMap<String?, MutableList<String?>> = LinkedHashMap()
    /**
     * Working selection, sent to the shared view model after every tap. A class is dropped once
     * its last subject is removed.
     */
    private var selectedClassListWithSubjects: ArrayList<Classes> = arrayListOf()
    /**
     * Keys are (standard, subjectName) pairs that are ticked on load. The Boolean values are never
     * read here.
     */
    private var homeClassesToBooksMap: MutableMap<Pair<String?, String?>, Boolean> = LinkedHashMap()
    private val classAdapter = ClassAdapter(this)
    /**
     * Falls back to onboarding mode when no argument is given.
     */
    private var fromScreen: String = Constants.Home.ARG_FROM_ONBOARDING_SCREEN
    /**
     * Passed to the class update request in home mode.
     */
    private var teacherId: String = ""

    // Set when the same subject was toggled more than once, so only a generic message is shown
    private var isAddAndRemoveBoth: Boolean = false
    /**
     * In home mode, false makes the back icon defer to the activity's back handling instead of
     * finishing the activity.
     */
    private var allowSkip = true

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from createInstance. The two serializable values are cast back without
        // checks, so they must be present with these types whenever arguments is set.
        arguments?.let {
            fromScreen = it.getString(Constants.Home.ARG_FROM_SCREEN, Constants.Home.ARG_FROM_ONBOARDING_SCREEN)
            teacherId = it.getString(Constants.Home.ARG_TEACHER_ID, "")
            homeClassesList = it.getSerializable(Constants.Home.ARG_HOME_CLASSES_LIST) as ArrayList<Classes>
            homeClassesToBooksMap =
                it.getSerializable(Constants.Home.ARG_HOME_CLASSES_TO_BOOK_MAP) as MutableMap<Pair<String?, String?>, Boolean>

            selectedClassListWithSubjects.addAll(homeClassesList)
            allowSkip = it.getBoolean(Constants.Home.ARG_ALLOW_SKIP, true)
        }
        // With nothing preselected, the continue button starts disabled. When preselected classes
        // exist, the flag is left as it is.
        if (selectedClassListWithSubjects.isEmpty())
            sharedViewModel.toEnableGradeSelectionButton.value = false
    }

    override fun setupView(view: View) {
        AttributionUtil.tagScreenOnWebengage("grade_subject_selector_screen")
        // Only onboarding mode uses the navigation graph. In home mode navController stays null,
        // so every navController call below does nothing.
        if (fromScreen == Constants.Home.ARG_FROM_ONBOARDING_SCREEN)
            navController = Navigation.findNavController(view)
        // This resets the screen view model's own flag. The continue button's look is driven by
        // the shared view model's flag in observeButton.
        viewModel.toEnableButton.postValue(false)
        setImageResource(view)
        setOnClickListener(view)
        fetchDataFromRc(view)
        observeButton(view)
        viewModel.trackClassSubjectOpen()
    }

    fun trackHomeEditClassSubjectAdded(standardName: String?, subjectName: String) {
        viewModel.trackHomeEditClassSubjectAdded(standardName, subjectName)
    }

    fun trackHomeEditClassSubjectRemoved(standardName: String?, subjectName: String) {
        viewModel.trackHomeEditClassSubjectRemoved(standardName, subjectName)
    }

    private fun setImageResource(view: View) {
        if (fromScreen == Constants.Home.ARG_FROM_ONBOARDING_SCREEN) {
            // User type 1 shows the teacher artwork and label, and type 2 the tutor ones. Any
            // other type keeps the layout defaults.
            val userType = viewModel.getUserType()

            when (userType) {
                1 -> {
                    view.findViewById<AspectImageView>(R.id.aspectImageView).setImageResource(R.drawable.ic_onboarding_teacher_reg)
                    view.findViewById<TextView>(R.id.tvProfileTypeName).text = getString(R.string.teacher_profile)
                }

                2 -> {
                    view.findViewById<AspectImageView>(R.id.aspectImageView).setImageResource(R.drawable.ic_onboarding_tutor_reg)
                    view.findViewById<TextView>(R.id.tvProfileTypeName).text = getString(R.string.tutor_profile)
                }
            }
        } else {
            // Home mode hides the step indicators and profile label, and swaps in its own image
            // and heading.
            view.findViewById<LinearLayout>(R.id.indicators).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvProfileTypeName).visibility = View.GONE
            view.findViewById<AspectImageView>(R.id.aspectImageView).setImageResource(R.drawable.ic_quiz_listing_drawable)
            view.findViewById<TextView>(R.id.tvOtpSentText).text = "Select grade and subjects"
        }
    }

    private fun observeButton(view: View) {
        // Only the background changes; the button stays clickable. For that reason, handleHomeFlow
        // and validateInputs re-check the same flag before sending an update or starting
        // activation.
        sharedViewModel.toEnableGradeSelectionButton.observe(viewLifecycleOwner) {
            if (it)
                view.findViewById<Button>(R.id.btnContinue)
                    .background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
            else view.findViewById<Button>(R.id.btnContinue)
                .background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
        }
    }

    private fun setOnClickListener(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
    }

    private fun fetchDataFromRc(view: View) {

        view.findViewById<RecyclerView>(R.id.rvSubjectsAndGrade)
            .layoutManager = LinearLayoutManager(requireContext())

        view.findViewById<RecyclerView>(R.id.rvSubjectsAndGrade).adapter = classAdapter
        view.findViewById<RecyclerView>(R.id.rvSubjectsAndGrade).setNestedScrollingEnabled(false)

        // If the fragment has no context, no data is requested. Each emission is pre-ticked and
        // resubmitted, so a later emission replaces the adapter's list.
        context?.let { viewModel.fetchData(it) }?.observe(this) {
            rcClassesList = it as ArrayList<Classes>
            autoTickSubjectsInAdapterList(rcClassesList)
            classAdapter.submitList(rcClassesList)
        }
    }

    /**
     * Records the change and updates the working selection. A subject whose isSelected is false
     * counts as added and a selected one as removed, both for tracking and for the home-mode maps.
     */
    override fun onSubjectClicked(subjectName: String, classes: Classes, subject: Subject, standardName: String?) {
        // The else further down pairs with the isSelected check, so both maps are filled only in
        // home mode.
        if (fromScreen == Constants.Home.ARG_FROM_HOME_SCREEN)
            if (!subject.isSelected)
                // A second add of the same name under the same standard is not stored again; it
                // only sets isAddAndRemoveBoth.
                if (addedSubjectsMap.containsKey(standardName)) {
                    if (addedSubjectsMap[standardName]?.contains(subject.subjectName) == true)
                        isAddAndRemoveBoth = true
                    else subject.subjectName?.let { addedSubjectsMap[standardName]!!.add(it) }
                } else addedSubjectsMap[standardName] = mutableListOf(subject.subjectName)
            else {
                if (removedSubjectsMap.containsKey(standardName)) {
                    if (removedSubjectsMap[standardName]?.contains(subject.subjectName) == true)
                        isAddAndRemoveBoth = true
                    else subject.subjectName?.let { removedSubjectsMap[standardName]!!.add(it) }
                } else removedSubjectsMap[standardName] = mutableListOf(subject.subjectName)
            }
        if (subject.isSelected)
            trackHomeEditClassSubjectRemoved(standardName, subjectName)
        else trackHomeEditClassSubjectAdded(standardName, subjectName)
        if (selectedClassListWithSubjects.isNotEmpty()) {
            // Matched on the standardName argument, then checked against classes.standard below
            // before the index is used.
            val selectedClass =
                selectedClassListWithSubjects.firstOrNull { it.standard == standardName }

            if (selectedClass?.standard.equals(classes.standard)) {
                val index = selectedClassListWithSubjects.indexOf(selectedClass)
                // Toggles by subject name: a name already present is removed, an absent one is
                // appended. Example: class "6" holds Maths and Science; tapping Maths leaves
                // Science, and then tapping Science removes class "6" entirely.
                if (selectedClassListWithSubjects[index].subjects.any { it.subjectName == subject.subjectName }) {
                    if (selectedClassListWithSubjects[index].subjects.size == 1) {
                        selectedClassListWithSubjects.remove(selectedClass!!)
                    } else {
                        val subjectToRemove = selectedClassListWithSubjects[index].subjects.firstOrNull { it.subjectName == subject.subjectName }
                        subjectToRemove?.let { selectedClassListWithSubjects[index].subjects.remove(it) }
                    }
                } else selectedClassListWithSubjects[index].subjects.add(subject)
                sharedViewModel.saveSelectedClassWithSubjects(selectedClassListWithSubjects)

            } else {
                // No entry exists for this standard yet, so a new Classes holding just this
                // subject is appended.
                val classes = Classes(classes.standard)
                classes.subjects.add(subject)
                selectedClassListWithSubjects.add(classes)
                sharedViewModel.saveSelectedClassWithSubjects(selectedClassListWithSubjects)

            }
        } else {
            // With an empty selection, the list is replaced by a new one holding only this class
            // and subject.
            selectedClassListWithSubjects = arrayListOf()
            val classes = Classes(classes.standard)
            classes.subjects.add(subject)
            selectedClassListWithSubjects.add(classes)
            sharedViewModel.saveSelectedClassWithSubjects(selectedClassListWithSubjects)

        }
    }


    override fun provideLayoutId(): Int = R.layout.fragment_grade_subject_selector


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContinue -> {
                viewModel.trackContinue()
                // Teacher activation validates first. It then goes to consent when no email is
                // known, or else loads the teacher and calls activation. Every other flow type
                // routes by fromScreen: home goes to the update request and onboarding to the
                // consent screen.
                val flowType = sharedViewModel.registrationFlowType
                if (flowType.equals(Constants.Account.FLOW_TYPE_TEACHER_ACTIVATION)) {
                    if (validateInputs()) {
                        if (sharedViewModel.email.isNullOrEmpty()) {
                            val action =
                                GradeSubjectSelectorFragmentDirections.actionGradeSubjectSelectorFragmentToTeacherConsentFragment()
                            navController?.safeNavigate(action)
                        } else {
                            saveTeacherDataToViewModel()
                        }
                    } else showToast()
                } else if (flowType.equals(Constants.Account.FLOW_TYPE_SIGN_UP)) {
                    if (fromScreen == Constants.Home.ARG_FROM_HOME_SCREEN) {
                        handleHomeFlow()
                    } else {
                        handleOnBoardingFlow()
                    }
                } else if (fromScreen == Constants.Home.ARG_FROM_HOME_SCREEN) {
                    // The edited-subjects toast appears once the update succeeds; handleHomeFlow
                    // shows its own prompt if the selection is invalid.
                    handleHomeFlow()
                } else {
                    handleOnBoardingFlow()
                }
            }

            R.id.ivBack -> {
                // Home mode ends or backs out of the hosting activity, while onboarding mode pops
                // the navigation graph.
                if (fromScreen == Constants.Home.ARG_FROM_HOME_SCREEN) {
                    if (allowSkip.not())
                        requireActivity().onBackPressed()
                    else requireActivity().finish()
                } else navController?.popBackStack()
            }
        }
    }

    /**
     * Builds the summary from the home-mode maps. Example: added {"6": [Maths, Science]} with
     * nothing removed gives "Successfully added 6-Maths, 6-Science".
     */
    private fun showEditedSubjectsToast() {
        var toastMessage = ""
        // Mixed edits or a repeated toggle produce one generic line instead of a list.
        if (isAddAndRemoveBoth || (addedSubjectsMap.isNotEmpty() && removedSubjectsMap.isNotEmpty())) {
            toastMessage += "Successfully edited your class subject list  "
        } else if (addedSubjectsMap.isNotEmpty()) {
            toastMessage += "Successfully added "
            addedSubjectsMap.forEach {
                var standardSubjectName = ""
                it.value.forEach { subject ->
                    standardSubjectName = standardSubjectName.plus(it.key + "-" + subject + ", ")
                }
                toastMessage += standardSubjectName
            }
        } else if (removedSubjectsMap.isNotEmpty()) {
            toastMessage += "Successfully removed "
            removedSubjectsMap.forEach {
                var standardSubjectName = ""
                it.value.forEach { subject ->
                    standardSubjectName = standardSubjectName.plus(it.key + "-" + subject + ", ")
                }
                toastMessage += standardSubjectName
            }
        }
        // Strips the trailing ", " after the last pair, or the two trailing spaces of the generic
        // message. With both maps empty and no repeat, the text stays empty.
        toastMessage = toastMessage.dropLast(2)
        Toast.makeText(
            activity,
            toastMessage,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Only ticks, never unticks. A subject is marked selected when its (standard, subjectName)
     * pair is a key of homeClassesToBooksMap; for example, ("6", "Maths") ticks Maths under class
     * 6.
     */
    private fun autoTickSubjectsInAdapterList(classesList: ArrayList<Classes>) {
        for (classes in classesList) {
            for (subject in classes.subjects) {
                if (homeClassesToBooksMap.containsKey(Pair(classes.standard, subject.subjectName))) {
                    subject.isSelected = true
                }
            }
        }
    }

    private fun saveTeacherDataToViewModel() {
        // The first non-null emission while the fragment is active takes the last row and starts
        // the activation request.
        val teacherData = sharedViewModel.getTeacherDataFromRoom()
        teacherData.observe(this, Observer {
            if (it != null) {
                // Detaching before the request starts keeps a later emission from starting a
                // second activation.
                teacherData.removeObservers(this)
                // The last row of the list is taken as the current teacher.
                val teacher = it[it.size - 1]
                sharedViewModel.saveTeacherDataToViewModel(teacher)
                createApiCallToCompleteSchoolTeacherActivation()
            }
        })
    }

    private fun createApiCallToCompleteSchoolTeacherActivation() {
        sharedViewModel.createTeacherRequest().observe(this, Observer {
            // Only SUCCESS acts. Loading and error emissions are ignored, so the user stays on
            // this screen.
            when (it.status) {
                Status.SUCCESS -> {
                    sharedViewModel.writeData(it.data)
                    // User types 1, 2 and 5 go to profile settings; all others go to the
                    // onboarding survey.
                    when (viewModel.getUserType()) {
                        1, 2, 5 -> {
                            navController?.navigate(R.id.action_gradeSubjectSelectorFragment_to_profileSettingFragment)
                        }

                        else -> {
                            val action =
                                GradeSubjectSelectorFragmentDirections.actionGradeSubjectSelectorFragmentToOnBoardingSurveyFragment()
                            navController?.safeNavigate(action)
                        }
                    }
                }

                else -> {}
            }
        })
    }

    private fun validateInputs(): Boolean {
        // Same rule as handleHomeFlow: a non-empty selection and a shared enable flag equal to
        // true. A null flag counts as disabled.
        return (selectedClassListWithSubjects.isNotEmpty() && sharedViewModel.toEnableGradeSelectionButton.value == true)
    }

    private fun handleHomeFlow() {
        if (selectedClassListWithSubjects.isNotEmpty() && sharedViewModel.toEnableGradeSelectionButton.value == true) {
            createApiCallForClassUpdate()
        } else {
            showToast()
        }
    }

    private fun showToast() {
        Toast.makeText(requireContext(), "Please select grades and subjects", Toast.LENGTH_LONG)
            .show()
    }

    private fun createApiCallForClassUpdate() {
        // On success, PatchManager.patchUpdate is set to true so its observers can react. The
        // summary toast then shows, except in the sign-up flow, and the activity closes. A
        // conflict status keeps the screen open with a message, while any other error closes it.
        sharedViewModel.createUpdateClassAndSubjects(teacherId).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    PatchManager.patchUpdate.postValue(true)
                    if (!sharedViewModel.registrationFlowType.equals(Constants.Account.FLOW_TYPE_SIGN_UP))
                        showEditedSubjectsToast()
                    requireActivity().finish()
                }

                Status.ERROR -> {
                    if (it.networkError?.statusCode == NetworkConstants.CONFLICT_RESPONSE)
                        Toast.makeText(
                            requireContext(),
                            "This selection is already added.",
                            Toast.LENGTH_SHORT
                        ).show()
                    else
                        requireActivity().finish()
                }

                else -> {}
            }
        })
    }

    private fun handleOnBoardingFlow() {
        // Unlike handleHomeFlow, this needs only a non-empty selection; the shared enable flag is
        // not checked.
        if (selectedClassListWithSubjects.isNotEmpty()) {
            navController?.navigate(R.id.action_gradeSubjectSelectorFragment_to_teacherConsentFragment)
        } else {
            Toast.makeText(requireContext(), "Please select grades and subjects", Toast.LENGTH_LONG)
                .show()
        }
    }


    companion object {
        /**
         * Packs the arguments that onCreate reads back. homeClassesList defaults to empty, which
         * leaves the continue button disabled at start.
         */
        fun createInstance(
            fromScreen: String,
            teacherId: String,
            homeClassesList: ArrayList<Classes> = arrayListOf(),
            homeClassesToBookMap: Map<Pair<String, String>, Boolean>,
            allowSkip: Boolean
        ): GradeSubjectSelectorFragment {
            val fragment = GradeSubjectSelectorFragment()
            val args = Bundle()
            args.putString(Constants.Home.ARG_FROM_SCREEN, fromScreen)
            args.putString(Constants.Home.ARG_TEACHER_ID, teacherId)
            args.putSerializable(Constants.Home.ARG_HOME_CLASSES_LIST, homeClassesList)
            // The cast needs a map implementation that is Serializable at runtime. kotlin.Pair
            // keys are serializable themselves.
            args.putSerializable(Constants.Home.ARG_HOME_CLASSES_TO_BOOK_MAP, homeClassesToBookMap as Serializable)
            args.putBoolean(Constants.Home.ARG_ALLOW_SKIP, allowSkip)
            fragment.arguments = args
            return fragment
        }
    }

}

/**
 * Holds the argument keys shared by createInstance and onCreate, plus the flow-type values
 * compared with the shared view model's registrationFlowType.
 */
private object Constants {
    object Home {
        const val ARG_FROM_SCREEN = "fromScreen"
        const val ARG_FROM_HOME_SCREEN = "homeScreen"
        const val ARG_FROM_ONBOARDING_SCREEN = "onBoardingScreen"
        const val ARG_TEACHER_ID = "teacherId"
        const val ARG_HOME_CLASSES_LIST = "home_classes_List"
        const val ARG_HOME_CLASSES_TO_BOOK_MAP = "home_classes_to_book_map"
        const val ARG_ALLOW_SKIP = "allowSkip"
    }

    object Account {
        const val FLOW_TYPE_TEACHER_ACTIVATION = "flowTeacherActivation"
        const val FLOW_TYPE_SIGN_UP = "flowTypeSignUp"
    }
}
