/*
 * Lets the user pick a grade from a four-column grid and then continue to the teacher consent
 * step. GradeSelectionViewModel supplies the grade list and toggles selection on each tap. The
 * tapped Grade is then passed to the injected OnBoardingPhaseSharedViewModel. That view model's
 * toEnableGradeSelectionButton flag sets the Next background and decides whether Next navigates or
 * shows a toast. Class and subject data from the repository is saved into the shared view model
 * only on success.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades.Grade
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

class GradeSelectionFragment : BaseFragment<GradeSelectionViewModel>(),
    GradeSelectionListener, View.OnClickListener {

    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel
    private var gradesAdapter: GradesAdapter? = null
    /**
     * Same list object the view model posts, used to turn a tapped position into its Grade; null
     * until the first non-empty emission.
     */
    private var listOfGrades: ArrayList<Grade>? = null
    private var navController: NavController? = null
    /**
     * Mirrors the last value of toEnableGradeSelectionButton; it starts false, so Next shows the
     * toast until the shared view model reports true.
     */
    private var buttonErrorVisibility: Boolean = false
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        drawGrades(view)
        fetchDataFromRemoteConfig()
        setProfileTypeName(view)
        enableDisableButton(view)
        setOnClickListener(view)
        navController = Navigation.findNavController(view)
        viewModel.trackOpen()
    }

    private fun fetchDataFromRemoteConfig() {
        context?.let {
            // Skipped when the fragment has no context; only SUCCESS results are saved, and other
            // statuses are ignored.
            viewModel.fetchGrades(it).observe(viewLifecycleOwner, { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        sharedViewModel.saveData(resource.data)
                    }
                    else -> Unit
                }
            })
        }
    }

    private fun setOnClickListener(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    private fun setProfileTypeName(view: View) {
        // Always shows the parent_profile string, whatever the profile type.
        view.findViewById<TextView>(R.id.tvProfileTypeName).text =
            getString(R.string.parent_profile)
    }

    private fun enableDisableButton(view: View) {
        sharedViewModel.toEnableGradeSelectionButton.observe(viewLifecycleOwner, {
            this.buttonErrorVisibility = it
            if (it) {
                view.findViewById<Button>(R.id.btnNext).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
            } else {
                view.findViewById<Button>(R.id.btnNext).background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_primary_disabled_bg
                    )
            }
        })
    }

    private fun drawGrades(view: View) {
        viewModel.getGradeList().observe(viewLifecycleOwner, {
            // An empty emission leaves the grid as it was.
            if (it.isNotEmpty()) {
                this.listOfGrades = it
                view.findViewById<RecyclerView>(R.id.rvGrades).layoutManager = GridLayoutManager(
                    requireContext(),
                    4
                )
                // The adapter is kept across emissions and view recreation, so later emissions
                // only swap its list and redraw.
                if (gradesAdapter == null) {
                    gradesAdapter = GradesAdapter(it, this)
                } else {
                    gradesAdapter?.updateGradeSelection(it)

                }
                // Set on every emission because a recreated view has a fresh RecyclerView with no
                // adapter.
                view.findViewById<RecyclerView>(R.id.rvGrades).adapter = gradesAdapter
            }
        })
    }

    override fun onGradeSelected(gradePosition: Int) {
        viewModel.selectedGrade(gradePosition)
        // Toggling first matters: the view model changes the same Grade objects held in
        // listOfGrades, so tapping position 2 passes "3rd" with its new isSelected value.
        validateSelectedAndSave(gradePosition)
    }


    private fun validateSelectedAndSave(gradePosition: Int) {
        // Passes null if no grade list has arrived yet; a position outside the list throws.
        sharedViewModel.selectGrade(listOfGrades?.get(gradePosition))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                navController?.popBackStack()
            }
            R.id.btnNext -> {
                // True only after the shared view model has reported that the grade selection is
                // valid.
                if (buttonErrorVisibility) {
                    navController?.navigate(R.id.action_gradeSelectionFragment_to_teacherConsentFragment)
                    viewModel.trackContinue()
                } else {
                    Toast.makeText(requireContext(), "Please select a grade.", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_grade_selection
}
