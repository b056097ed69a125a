/*
 * Collects the class, subject, medium and board for a new classroom and hands them to the next
 * screen. On setup it loads the class, subject and medium lists through the view model, routes
 * every chip, spinner and button tap to one onClick, and observes shared LiveData that the
 * selection sheets post into. Each observed selection is copied into the screen's view model, and
 * enableButton then re-runs checkAllInputFieldsValid to restyle the continue button. Continue
 * either copies the four values into the injected shared view model and navigates, or shows the
 * error text for the first missing field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.dialog.BottomSheetSelector
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomDetailsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet.OnOptionClick
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet.OptionsBottomSheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import javax.inject.Inject

/**
 * A single View.OnClickListener implementation serves every clickable view, and onClick dispatches
 * on the view id.
 */
class AddClassroomDetailsFragment : BaseFragment<AddClassroomDetailsFragmentViewModel>(), View.OnClickListener {

    /**
     * Assigned in setupView from the fragment's root view. It is used only by the continue button,
     * so it must not be read before setupView runs.
     */
    private lateinit var navController: NavController

    /**
     * Receives the final selections in setData just before navigation, so the section-details
     * screen can read them.
     */
    @Inject
    lateinit var sharedViewModel: AddNewClassroomViewModel

    /**
     * The TYPE_ strings are both the dispatch keys for openBottomSheet and the fragment manager
     * tags of the sheets it shows. The numeric codes are what the board chips pass to
     * schoolTypeSelector.
     */
    companion object {
        const val TYPE_CLASS = "CLASS_BOTTOMSHEET"
        const val TYPE_SUBJECT = "SUBJECT_BOTTOMSHEET"
        const val TYPE_MEDIUM = "MEDIUM_BOTTOMSHEET"
        const val ICSE = 1
        const val CBSE = 2
        const val STATE = 3

        @JvmStatic
        fun newInstance(param1: String, param2: String) = AddClassroomDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Order matters: navController must be set before any click can reach the continue button, and
     * the list request starts before the observers attach, so a cached medium default still
     * reaches observeSelection once it is observing.
     */
    override fun setupView(view: View) {
        AttributionUtil.tagScreenOnWebengage("create_new_classroom_screen")
        navController = Navigation.findNavController(view)
        getDataFromRC()
        setOnClickListeners(view)
        view.findViewById<TextView>(R.id.tvMediumSpinner).setOnClickListener(this)
        observeSelection(view)
        setObservers()
        viewModel.trackOpenBoardMediumScreen()
    }

    /**
     * Both observers ignore empty strings, so an empty value posted to PatchManager never clears a
     * selection already shown.
     */
    private fun setObservers() {
        PatchManager.classSelected.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.errorClass)?.visibility = View.GONE
                viewModel.selectedClass = it
                // Only the subject observer calls enableButton, so picking a class alone does not
                // restyle the continue button.
                rootView?.findViewById<TextView>(R.id.tvClassSpinner)?.text = it
            }
        }

        PatchManager.subjectSelected.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                viewModel.selectedSubject = it
                view?.findViewById<TextView>(R.id.tvSubjectSpinner)?.text = it
                view?.findViewById<TextView>(R.id.errorSubject)?.visibility = View.GONE
                enableButton()
            }
        }
    }

    /**
     * The local helper functions only look up views. All seven views, plus the medium spinner
     * wired in setupView, report to onClick.
     */
    private fun setOnClickListeners(view: View) {
        fun tvIcse(view: View) = view.findViewById<AppCompatTextView>(R.id.tvIcse)
        fun tvCbse(view: View) = view.findViewById<AppCompatTextView>(R.id.tvCbse)
        fun tvState(view: View) = view.findViewById<AppCompatTextView>(R.id.tvState)
        fun imgBack(view: View) = view.findViewById<AppCompatImageView>(R.id.ivBack)
        fun tvClass(view: View) = view.findViewById<TextView>(R.id.tvClassSpinner)
        fun tvSubject(view: View) = view.findViewById<TextView>(R.id.tvSubjectSpinner)
        fun btnConfirm(view: View) = view.findViewById<Button>(R.id.btnContinue)
        tvIcse(view).setOnClickListener(this)
        tvCbse(view).setOnClickListener(this)
        tvState(view).setOnClickListener(this)
        imgBack(view).setOnClickListener(this)
        tvClass(view).setOnClickListener(this)
        tvSubject(view).setOnClickListener(this)
        btnConfirm(view).setOnClickListener(this)
    }

    /**
     * Unlike the class and subject observers, this one also sets isSpinnerSelected. That flag is
     * part of checkAllInputFieldsValid, so the continue button cannot turn active until a medium
     * has arrived here.
     */
    private fun observeSelection(view: View) = OnboardingConstants.selectedMedium.observe(viewLifecycleOwner) {
        if (it.isNotEmpty()) {
            viewModel.mediumTypeSelection = it
            view.findViewById<TextView>(R.id.tvMediumSpinner).text = it
            viewModel.isSpinnerSelected = true
            enableButton()
        }
    }

    /**
     * Loads the class and subject lists from RC and reacts to the loading state.
     */
    private fun getDataFromRC() {
        // A null context skips the request entirely. Each call, including the retry from the
        // snackbar, registers a new observer on the LiveData that getClassSubjectDataFromRC
        // returns.
        context?.let {
            viewModel.getClassSubjectDataFromRC(it).observe(viewLifecycleOwner, { lists ->
                lists?.let {
                    when (lists.status) {
                        Status.LOADING -> {
                            view?.findViewById<ConstraintLayout>(R.id.progressBarLayout)?.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            viewModel.isInvalidAppState = false
                            it.data?.let { responseData ->
                                this.viewModel.classSubjectList = responseData.classSubjectMap
                                this.viewModel.classList = responseData.className
                                this.viewModel.mediumLists = responseData.medium
                                // The first medium in the list becomes the default selection. For
                                // example, if the response lists two media, the first one is
                                // posted, observeSelection fills the spinner with it and
                                // isSpinnerSelected becomes true without any tap.
                                if (responseData.medium.isNotEmpty()) {
                                    OnboardingConstants.selectedMedium.postValue(responseData.medium.first())
                                }
                            }
                            view?.findViewById<ConstraintLayout>(R.id.progressBarLayout)?.visibility =
                                View.INVISIBLE
                            enableButton()
                        }
                        Status.ERROR -> {
                            view?.findViewById<ConstraintLayout>(R.id.progressBarLayout)?.visibility =
                                View.INVISIBLE
                            // This flag makes checkAllInputFieldsValid fail and makes continue
                            // show the snackbar instead of field errors, until a later SUCCESS
                            // resets it.
                            viewModel.isInvalidAppState = true
                            enableButton()
                            showSnackBarError(it.networkError)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * Called with no argument from continue, so the helper receives a null error. Its retry
     * callback reloads the lists through getDataFromRC.
     */
    private fun showSnackBarError(networkError: NetworkError? = null) {
        rootView?.let { rootView ->
            SnackBarUtils.handleErrorWithSnackBar(
                networkError,
                rootView
            ) {
                getDataFromRC()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClassSpinner -> {
                openBottomSheet(TYPE_CLASS)
            }
            R.id.tvSubjectSpinner -> {
                openBottomSheet(TYPE_SUBJECT)
            }
            R.id.tvMediumSpinner -> {
                openBottomSheet(TYPE_MEDIUM)
            }
            // In each board branch the tapped chip gets the filled background and the other two
            // get the plain one, so exactly one chip looks selected.
            R.id.tvIcse -> {
                rootView?.findViewById<AppCompatTextView>(R.id.tvIcse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_filled)

                rootView?.findViewById<AppCompatTextView>(R.id.tvCbse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)

                rootView?.findViewById<AppCompatTextView>(R.id.tvState)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)
                viewModel.schoolTypeSelector(ICSE)
                viewModel.selectBoard(viewModel.boardType)
                // boardType holds the localized board label, and that label is what setData later
                // hands to the shared view model.
                viewModel.boardType = getString(R.string.icse_board)
                enableButton()
            }

            R.id.tvCbse -> {
                rootView?.findViewById<AppCompatTextView>(R.id.tvIcse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)

                rootView?.findViewById<AppCompatTextView>(R.id.tvCbse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_filled)
                rootView?.findViewById<AppCompatTextView>(R.id.tvState)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)
                viewModel.schoolTypeSelector(CBSE)
                viewModel.selectBoard(viewModel.boardType)

                viewModel.boardType = getString(R.string.cbse_board)
                enableButton()
            }

            R.id.tvState -> {
                rootView?.findViewById<AppCompatTextView>(R.id.tvIcse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)

                rootView?.findViewById<AppCompatTextView>(R.id.tvCbse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)

                rootView?.findViewById<AppCompatTextView>(R.id.tvState)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_filled)
                viewModel.schoolTypeSelector(STATE)
                viewModel.selectBoard(viewModel.boardType)

                viewModel.boardType = getString(R.string.state_board)
                enableButton()
            }
            // Back finishes the whole activity, not just this fragment.
            R.id.ivBack -> requireActivity().finish()

            R.id.btnContinue -> {
                // Only when every field is valid are the two lower error texts hidden and the
                // values stored before navigating. Otherwise the chain below shows one error set,
                // checked in this order: load failure, class, subject, medium, board.
                if (checkAllInputFieldsValid()) {
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                    setData()
                    navController.navigate(R.id.action_addClassroomDetailsFragment_to_addSectionDetailsFragment)
                } else if (viewModel.isInvalidAppState) {
                    showSnackBarError()
                } else if (viewModel.selectedClass.isEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorSubject)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorClass)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                } else if (viewModel.selectedSubject.isEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorSubject)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorClass)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                } else if (viewModel.mediumTypeSelection.isEmpty() && viewModel.boardType.isNotEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                } else if (viewModel.mediumTypeSelection.isNotEmpty() && viewModel.boardType.isEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                } else {
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This function is used to set data to shared view model.
     */
    private fun setData() {
        // This must run before navigate so the next destination sees the values. It copies the
        // labels as strings.
        sharedViewModel.medium = viewModel.mediumTypeSelection
        sharedViewModel.board = viewModel.boardType
        sharedViewModel.className = viewModel.selectedClass
        sharedViewModel.subject = viewModel.selectedSubject
    }

    private fun openBottomSheet(type: String) {
        when (type) {
            TYPE_CLASS -> {
                try {
                    // Any exception while creating or showing the class sheet is swallowed, so a
                    // failure leaves the screen unchanged with no message.
                    var bottomSheetSelector = BottomSheetSelector.newInstance(
                        viewModel.classList,
                        BottomSheetSelector.TYPE_CLASS
                    )
                    bottomSheetSelector.show(parentFragmentManager, TYPE_CLASS)
                } catch (e: Exception) {

                }
            }
            TYPE_SUBJECT -> {
                // A subject can only be picked after a class; otherwise the class error is shown
                // and no sheet opens.
                if (viewModel.selectedClass != "") {
                    view?.findViewById<TextView>(R.id.errorSubject)?.visibility = View.GONE
                    // The subject names are rebuilt from the classSubjectList entry whose
                    // className matches the selected class. If no entry matches, subjectList keeps
                    // whatever value it had before.
                    for (classIndex in viewModel.classSubjectList.indices) {
                        if (viewModel.classSubjectList[classIndex].className == viewModel.selectedClass) {
                            var subjectList = mutableListOf<String>()
                            viewModel.classSubjectList[classIndex].classroomSubject.forEach {
                                subjectList.add(it.subject)
                            }
                            viewModel.subjectList = subjectList
                        }
                    }
                    val bottomSheetSelector =
                        BottomSheetSelector.newInstance(viewModel.subjectList, BottomSheetSelector.TYPE_SUBJECT)
                    bottomSheetSelector.show(parentFragmentManager, TYPE_SUBJECT)
                } else {
                    view?.findViewById<TextView>(R.id.errorClass)?.visibility = View.VISIBLE
                }
            }

            TYPE_MEDIUM -> {
                // With an empty medium list, for example before loading succeeds or after an
                // error, tapping the medium spinner does nothing.
                if(viewModel.mediumLists.isNotEmpty()){
                    val optionsBottomSheet = OptionsBottomSheet.newInstance(viewModel.mediumLists, object : OnOptionClick {
                        override fun onClick(text: String) {
                            // The sheet does not close itself. The callback posts the choice to
                            // the shared medium LiveData, then finds the sheet by the TYPE_MEDIUM
                            // tag it was shown with and dismisses it; any failure while dismissing
                            // is ignored.
                            OnboardingConstants.selectedMedium.postValue(text)
                            // Dismiss the BottomSheetDialogFragment when an option is clicked
                            val fragment = parentFragmentManager.findFragmentByTag(TYPE_MEDIUM)
                            if (fragment != null) {
                                try {
                                    (fragment as DialogFragment).dismiss()
                                } catch (e: Exception) {

                                }

                            }
                        }
                    })
                    optionsBottomSheet.show(parentFragmentManager, TYPE_MEDIUM)
                }
            }
        }
    }


    /**
     * This function is used to check the selection and input fields
     * is empty or not.if those are not empty it will return true.
     * Otherwise it will return false
     */
    private fun checkAllInputFieldsValid(): Boolean {
        // Returns true only when loading has not failed and all five inputs are present, including
        // the isSpinnerSelected flag set by the medium observer.
        return !viewModel.isInvalidAppState && (viewModel.mediumTypeSelection.isNotEmpty() && viewModel.isSpinnerSelected && viewModel.boardType.isNotEmpty() && viewModel.selectedClass.isNotEmpty() && viewModel.selectedSubject.isNotEmpty())
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_add_classroom_details
    }

    /**
     * This function is used to show the continue button as enabled or disabled.
     */
    private fun enableButton() {
        // Only the background drawable changes. The button stays clickable either way, which is
        // why continue runs its own validation. The valid branch also hides the medium and board
        // errors.
        if(checkAllInputFieldsValid()){
            rootView?.findViewById<Button>(R.id.btnContinue)?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
            rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility =
                View.GONE
            rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility =
                View.GONE
        } else{
            rootView?.findViewById<Button>(R.id.btnContinue)?.background = ContextCompat.getDrawable(requireContext(),R.drawable.button_primary_disabled_bg)
        }
    }

}

/**
 * These keys are used only by newInstance in this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
