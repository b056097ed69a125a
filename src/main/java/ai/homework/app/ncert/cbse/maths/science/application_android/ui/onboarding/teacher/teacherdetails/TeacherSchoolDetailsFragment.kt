/*
 * Collects a teacher, tutor or parent's board, teaching medium and student-count range during
 * onboarding, then passes them to the shared onboarding view model and moves on in the navigation
 * graph. Board choices come from three tappable tiles handled in onClick. Medium and student count
 * come from bottom sheets, and their picks arrive through observers on OnboardingConstants. Each
 * input updates a field here and calls enableButton to restyle Continue. Continue validates the
 * fields, copies them into sharedViewModel and chooses the next destination from the registration
 * flow type and the user type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.MediumBottomSheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.NoOfStudentsBottomSheet
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import javax.inject.Inject

class TeacherSchoolDetailsFragment : BaseFragment<TeacherSchoolDetailsViewModel>(), View.OnClickListener {
    /**
     * Holds the medium exactly as the observer delivered it. It stays empty until the first value
     * arrives, and Continue refuses to proceed while it is empty.
     */
    var mediumTypeSelection: String = ""
    /**
     * Holds the normalised range such as "100-500", not the label shown on screen. Any
     * unrecognised label leaves it empty.
     */
    var noOfStudentsSelection: String = ""
    /**
     * Becomes true only once a medium value has been observed. It never goes back to false for the
     * life of this instance.
     */
    var isSpinnerSelected = false

    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel

    /**
     * Resolved in setupView, so it stays null before that. Every navigation call uses ?. and does
     * nothing while it is null.
     */
    var navController: NavController? = null
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_teacher_school_details
    }

    /**
     * The NavController is looked up first so click handlers registered next can navigate.
     * Observers are attached before the label and image setup, and the open event is tracked once
     * per view setup.
     */
    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        setOnClickListeners(view)
        // Tapping the medium field opens MediumBottomSheet through onClick.
        view.findViewById<TextView>(R.id.tvMediumSpinner).setOnClickListener(this)
        observeSelection(view)
        viewModel.trackOpenBoardMediumScreen()
        setProfileTypeName(view)
        setImageResource(view)
    }

    /**
     * Only user types 1, 2 and 4 get an image here. Any other type keeps whatever the layout
     * already shows.
     */
    private fun setImageResource(view: View) {
        when (viewModel.getUserType()) {
            1 -> {
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_teacher_reg)
            }

            2 -> {
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_tutor_reg)
            }

            4 -> {
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_parent_reg)
            }

        }
    }

    /**
     * The title, subheading and field label each branch on the same user type. Types 2 and 4 share
     * the field label string, and any other type falls back to generic text or an empty label.
     */
    private fun setProfileTypeName(view: View) {
        view.findViewById<TextView>(R.id.tvProfileType).text = when (viewModel.getUserType()) {
            1 -> "Teacher profile"
            2 -> "Tutor profile"
            4 -> "Parent profile"
            else -> "Profile"
        }
        view.findViewById<TextView>(R.id.tvAboutSchool).text =
            when (viewModel.getUserType()) {
                1 -> getString(R.string.tell_us_about_your_school)
                2 -> getString(R.string.few_more_details)
                4 -> getString(R.string.board_and_medium_of_kids)
                else -> "Please tell us these details"
            }
        view.findViewById<TextView>(R.id.tvYourName).text = when (viewModel.getUserType()) {
            1 -> getString(R.string.your_school_institute)
            2 -> getString(R.string.most_of_them_are)
            4 -> getString(R.string.most_of_them_are)
            else -> ""
        }
    }

    /**
     * Every control here routes into the single onClick below. Continue is looked up through
     * rootView rather than the passed view, so it is only wired if rootView is already set.
     */
    private fun setOnClickListeners(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tvIcse).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tvCbse).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tvState).setOnClickListener(this)

        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        rootView?.findViewById<Button>(R.id.btnContinue)?.setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvNoOfStudents).setOnClickListener(this)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * if the fragment itself survives.
     */
    private fun observeSelection(view: View) {
        OnboardingConstants.selectedMedium.observe(viewLifecycleOwner) { medium ->
            mediumTypeSelection = medium
            view.findViewById<TextView>(R.id.tvMediumSpinner).text = medium
            // Recording that a medium was picked lets enableButton restyle Continue.
            isSpinnerSelected = true
            enableButton()
        }

        // The label "100 to 500" is stored as "100-500". Any label outside the five listed ones
        // maps to "", which keeps the student count counted as missing.
        OnboardingConstants.selectedNoOfStudent.observe(viewLifecycleOwner) {
            // Maps the displayed range label to its stored form
            val updatedStudentData = when (it) {
                "Up-to 100" -> {
                    "0-100"
                }

                "100 to 500" -> {
                    "100-500"
                }

                "500 to 1000" -> {
                    "500-1000"
                }

                "1000 to 2000" -> {
                    "1000-2000"
                }

                "more than 2000" -> {
                    "2000+"
                }

                else -> ""
            }
            noOfStudentsSelection = updatedStudentData
            // The on-screen text keeps the original label, while the field keeps the mapped form.
            view.findViewById<TextView>(R.id.tvNoOfStudents).text = it
            enableButton()
        }
    }

    /**
     * Set from a localised string resource when a board tile is tapped. It stays empty until then,
     * which Continue treats as no board chosen.
     */
    var boardType: String = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                // Back finishes the whole activity in the activation flow and pops one screen in
                // the sign-up flow. Any other flow type leaves the back icon doing nothing.
                when (sharedViewModel.registrationFlowType) {
                    "flowTeacherActivation" -> {
                        requireActivity().finish()
                    }

                    "flowTypeSignUp" -> {
                        navController?.popBackStack()
                    }

                }
            }

            // Each board tile branch gives the tapped tile the filled background and resets the
            // other two, so only one tile looks selected. The viewModel gets both the numeric code
            // and the display string.
            R.id.tvIcse -> {
                rootView?.findViewById<AppCompatTextView>(R.id.tvIcse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_filled)
                rootView?.findViewById<AppCompatTextView>(R.id.tvCbse)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvState)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_editext_mobile)
                // The numeric code comes from the companion constants: ICSE 1, CBSE 2, STATE 3.
                viewModel.schoolTypeSelector(ICSE)
                boardType = getString(R.string.icse_board)
                viewModel.selectBoard(boardType)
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
                boardType = getString(R.string.cbse_board)
                viewModel.selectBoard(boardType)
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
                boardType = getString(R.string.state_board)
                viewModel.selectBoard(boardType)
                enableButton()
            }

            // The medium and student pickers are shown on parentFragmentManager under the
            // companion tags.
            R.id.tvMediumSpinner -> {
                openBottomSheet()
            }

            R.id.tvNoOfStudents -> {
                openStudentsBottomSheet()
            }

            // Checks run in order: board, then medium, then student count. Only the first missing
            // one shows its error and the others are hidden. For example, with a board and medium
            // chosen but no count, only tvStrengthError appears.
            R.id.btnContinue -> {
                if (mediumTypeSelection.isNotEmpty() && boardType.isNotEmpty() && noOfStudentsSelection.isNotEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.tvStrengthError)?.visibility = View.GONE
                    // Data is written to sharedViewModel and the tap tracked before navigating, so
                    // the next screen can read medium, board and count.
                    setData()
                    viewModel.trackContinue()
                    // If the flow type is neither listed value, the data is still saved and
                    // tracked but nothing navigates.
                    when (sharedViewModel.registrationFlowType) {
                        "flowTypeSignUp" -> {
                            navigateAccordingToTheProfile()
                        }

                        "flowTeacherActivation" -> {
                            navigateTOGradeSubjectSelectionScreen()
                        }
                    }
                } else if (boardType.isEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.tvStrengthError)?.visibility = View.GONE
                } else if (mediumTypeSelection.isEmpty()) {
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.tvStrengthError)?.visibility = View.GONE
                } else if (noOfStudentsSelection.isEmpty()) {
                    rootView?.findViewById<TextView>(R.id.tvStrengthError)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
                } else {
                    rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A fresh instance is created on every tap.
     */
    private fun openStudentsBottomSheet() {
        NoOfStudentsBottomSheet.newInstance().show(
            parentFragmentManager,
            BOTTOM_SHEET_NO_OF_STUDENTS
        )
    }

    private fun navigateTOGradeSubjectSelectionScreen() {
        navController?.navigate(R.id.action_teacherSchoolDetailsFragment_to_gradeSubjectSelectorFragment)
    }

    /**
     * User type 4 goes to grade selection, type 5 to the consent screen, and every other type to
     * grade and subject selection.
     */
    private fun navigateAccordingToTheProfile() {
        if (viewModel.getUserType() == 4) {
            navController?.navigate(R.id.action_teacherSchoolDetailsFragment_to_gradeSelectionFragment)
        } else if (viewModel.getUserType() == 5) {
            navController?.navigate(R.id.action_teacherSchoolDetailsFragment_to_teacherConsentFragment)
        } else {
            navController?.navigate(R.id.action_teacherSchoolDetailsFragment_to_gradeSubjectSelectorFragment)
        }
    }

    /**
     * Copies the three selections into the view model shared across onboarding screens. This must
     * run before navigation.
     */
    private fun setData() {
        sharedViewModel.medium = mediumTypeSelection
        sharedViewModel.board = boardType
        sharedViewModel.noOfStudents = noOfStudentsSelection
    }

    private fun openBottomSheet() {
        MediumBottomSheet.newInstance().show(parentFragmentManager, BOTTOM_SHEET_MEDIUM)
    }

    /**
     * This only swaps Continue's background and clears error labels. The button stays clickable,
     * so the checks in onClick still decide whether the user can proceed.
     */
    private fun enableButton() {
        if (mediumTypeSelection.isNotEmpty() && isSpinnerSelected && noOfStudentsSelection.isNotEmpty()) {
            rootView?.findViewById<Button>(R.id.btnContinue)?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
            rootView?.findViewById<TextView>(R.id.errorViewMedium)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.errorViewBoard)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.tvStrengthError)?.visibility = View.GONE
        } else {
            rootView?.findViewById<Button>(R.id.btnContinue)?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
        }
    }

    /**
     * The two strings are fragment-manager tags for the bottom sheets, and the three integers are
     * board codes passed to schoolTypeSelector.
     */
    companion object {
        const val BOTTOM_SHEET_MEDIUM = "MEDIUM_SHEET"
        const val BOTTOM_SHEET_NO_OF_STUDENTS = "NO_OF_STUDENTS_BOTTOM_SHEET"
        const val ICSE = 1
        const val CBSE = 2
        const val STATE = 3
    }
}
