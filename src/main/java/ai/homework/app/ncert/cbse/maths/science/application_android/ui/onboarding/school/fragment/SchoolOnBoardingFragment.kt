/*
 * Runs the school step of onboarding. Tapping the search area opens the school search screen. Any
 * value posted to the shared OnboardingConstants.placesLiveData fills the school name and sets the
 * view model's toEnableButton to true. That flag alone controls the Next button: true gives it the
 * primary background and this fragment as click handler, and false gives it the disabled
 * background and no handler. setupView stores the NavController before any listener is attached,
 * and onClick picks the destination by view id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

class SchoolOnBoardingFragment :
    BaseFragment<SchoolOnBoardingFragmentViewModel>(),
    View.OnClickListener {

    /**
     * Null until setupView runs; the navigate calls use ?. so they do nothing while it is null.
     */
    private var navController: NavController? = null

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        setOnClickListener(view)
        observeData(view)
    }

    private fun observeData(view: View) {
        // Tied to the view lifecycle, so it stops when the view is destroyed; a place with
        // primaryText "A" and secondaryText "B" shows as "A B".
        OnboardingConstants.placesLiveData.observe(viewLifecycleOwner, { model ->
            view.findViewById<TextView>(R.id.tvSchoolName).text =
                model.primaryText + " " + model.secondaryText
            // Any place arriving enables Next; the toEnableButton observer below applies the
            // change.
            viewModel.toEnableButton.postValue(true)
        })
        // Until a value is posted, neither branch runs, so this fragment never attaches its
        // handler to Next.
        viewModel.toEnableButton.observe(viewLifecycleOwner, { active ->
            if (active) {
                view.findViewById<Button>(R.id.btnNext).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
                view.findViewById<Button>(R.id.btnNext).setOnClickListener(this)
            } else {
                view.findViewById<Button>(R.id.btnNext).apply {
                    background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.button_primary_disabled_bg
                        )
                    // With the listener cleared, the btnNext branch of onClick can only be reached
                    // while the flag is true.
                    setOnClickListener(null)
                }
            }
        })

    }

    private fun setOnClickListener(view: View) {
        view.findViewById<ConstraintLayout>(R.id.clSearchSchool).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.clSearchSchool -> {
                navController?.navigate(R.id.action_schoolOnBoardingFragment_to_schoolSearchFragment)
            }
            R.id.btnNext -> {
                // The continue event is recorded before leaving for the profile settings screen.
                viewModel.trackContinue()
                navController?.navigate(R.id.action_schoolOnBoardingFragment_to_profileSettingFragment)
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_school_on_boarding
}
