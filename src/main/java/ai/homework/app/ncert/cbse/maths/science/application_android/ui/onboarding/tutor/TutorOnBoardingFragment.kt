/*
 * Asks a tutor during onboarding where they teach, offering two rows that act as radio options,
 * and sends the user onward based on the choice. setupView first gets the NavController, then sets
 * up the greeting, the click listeners and the default selection, and logs that the screen opened.
 * It then presets the shared teaching place to the own-place string. Each click stores the choice
 * in OnBoardingPhaseSharedViewModel, reports it through TutorOnBoardingViewModel, restyles both
 * rows and navigates. The own place leads to teacher school details and the institute to tutor
 * details.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import javax.inject.Inject

class TutorOnBoardingFragment: BaseFragment<TutorOnBoardingViewModel>(), View.OnClickListener {
    /**
     * Filled by fragmentComponent.inject in injectDependencies. It carries the user name into this
     * screen and the chosen teaching place out of it.
     */
    @Inject
    lateinit var sharedViewModel : OnBoardingPhaseSharedViewModel
    /**
     * Assigned in setupView before any click listener is attached, so onClick normally sees it
     * set. The safe calls skip navigation if it is null.
     */
    var navController: NavController? = null

    override fun provideLayoutId(): Int {
        return R.layout.fragment_tutor_on_boarding
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        setTutorName(view)
        setOnClickListener(view)
        setDefaultData(view)
        trackTutorScreen()
        // Keeps the shared value in step with the own-place radio that setDefaultData checks, even
        // if the user never taps a row.
        sharedViewModel.teachingPlaceType = getString(R.string.own_teaching_place)
    }

    private fun trackTutorScreen() {
        viewModel.trackOnTeachingPlaceOpenScreen()
    }

    /**
     * The selected option gets a checked radio and a bold label, the other an unchecked radio and
     * a regular label. onClick repeats this pattern on rootView for whichever row is chosen.
     */
    private fun setDefaultData(view : View){
        view.findViewById<RadioButton>(R.id.rbOwn)?.isChecked = true
        view.findViewById<RadioButton>(R.id.rbInstitute)?.isChecked = false

        view.findViewById<TextView>(R.id.tvOwn)?.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
        view.findViewById<TextView>(R.id.tvInstitute)?.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
    }

    private fun setOnClickListener(view: View){
        view.findViewById<ConstraintLayout>(R.id.clOwn).setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.clInstitute).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    private fun setTutorName(view: View) {
        // The text is rebuilt every time the name emits while the fragment is active. It is built
        // as hi string, a space, the name, then where_do_you_teach, with no separator added before
        // the last part.
        sharedViewModel.userNameLiveData.observe(this){
            val tutorResponse = getString(R.string.hi)+" "+it+getString(R.string.where_do_you_teach)
            view.findViewById<TextView>(R.id.tvTutorIntro).text = tutorResponse
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Next follows the same path as tapping the own-place row. It stores and tracks the
            // own-place string and opens teacher school details, whatever row was shown selected
            // before.
            R.id.clOwn,R.id.btnNext  -> {
                sharedViewModel.teachingPlaceType = getString(R.string.own_teaching_place)
                viewModel.trackTeachingPlace(getString(R.string.own_teaching_place))
                rootView?.findViewById<RadioButton>(R.id.rbOwn)?.isChecked = true
                rootView?.findViewById<RadioButton>(R.id.rbInstitute)?.isChecked = false
                rootView?.findViewById<TextView>(R.id.tvOwn)?.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
                rootView?.findViewById<TextView>(R.id.tvInstitute)?.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                navController?.navigate(R.id.action_tutorOnBoardingFragment_to_teacherSchoolDetailsFragment)
            }
            // Mirrors the own-place branch, with the checked and bold states swapped, the
            // insittute string stored and tracked, and tutor details as the destination.
            R.id.clInstitute -> {
                sharedViewModel.teachingPlaceType = getString(R.string.insittute)
                viewModel.trackTeachingPlace(getString(R.string.insittute))
                rootView?.findViewById<RadioButton>(R.id.rbOwn)?.isChecked = false
                rootView?.findViewById<RadioButton>(R.id.rbInstitute)?.isChecked = true
                rootView?.findViewById<TextView>(R.id.tvInstitute)?.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
                rootView?.findViewById<TextView>(R.id.tvOwn)?.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                navController?.navigate(R.id.action_tutorOnBoardingFragment_to_tutorDetailsFragment)
            }
        }
    }
}
