/*
 * Runs the tutor step of onboarding, where the user says where they teach. It greets the user by
 * the name held in the shared onboarding view model. Tapping the institute row opens school
 * search, and the place chosen there shows up here when the shared view model publishes it. That
 * place update also tells this fragment's own view model to enable Next, and the observer on that
 * value swaps the button's background. Next moves on only when the institute label is non-empty;
 * otherwise it shows an error label.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import javax.inject.Inject

class TutorDetailsFragment : BaseFragment<TutorDetailsViewModel>(), View.OnClickListener {

    private var navController: NavController? = null

    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel

    override fun setupView(view: View) {
        // Finding the NavController needs a view that sits inside a nav host, so it is resolved
        // here rather than earlier; onClick reaches it through safe calls.
        navController = Navigation.findNavController(view)
        setOnClickListeners(view)

        setUserData(view)
        setInstituteObserver(view)
        observeButtonStatus(view)
    }

    private fun observeButtonStatus(view: View) {
        // Only the background changes, and the button stays clickable, so the empty-institute
        // check in onClick is what really stops navigation.
        viewModel.toEnableButton.observe(viewLifecycleOwner) {
            if (it) {
                view.findViewById<Button>(R.id.btnNext).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
            } else {
                view.findViewById<Button>(R.id.btnNext).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
            }
        }
    }

    private fun setInstituteObserver(view : View) {
        // LiveData gives its latest value to a new observer, so a place picked in school search
        // shows up when this view is rebuilt after navigating back.
        sharedViewModel.placeLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvInstituteName).text =
                "${it.primaryText} ${it.secondaryText}"
            viewModel.enableButton(true)
        }
    }

    private fun setUserData(view: View) {
        sharedViewModel.userNameLiveData.observe(viewLifecycleOwner) {
            // The result is the hi string, a space, the name, then where_do_you_teach, with no
            // space added before the second string.
            val userName = getString(R.string.hi) + " " + it + getString(R.string.where_do_you_teach)
            view.findViewById<TextView>(R.id.tvTutorIntro).text = userName
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_tutor_details

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    private fun setOnClickListeners(view: View) {
        view.findViewById<ConstraintLayout>(R.id.clTutorInstitute).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clTutorInstitute -> {
                navController?.navigate(R.id.action_tutorDetailsFragment_to_schoolSearchFragment)
            }

            R.id.btnNext -> {
                // Any non-empty institute text counts as a valid choice, so the label must start
                // out empty for this check to mean anything.
                if (rootView?.findViewById<TextView>(R.id.tvInstituteName)?.text.toString().isNotEmpty()) {
                    // This hides an error left over from an earlier tap with no institute chosen.
                    rootView?.findViewById<TextView>(R.id.tvErrorView)?.visibility = View.GONE
                    navController?.navigate(R.id.action_tutorDetailsFragment_to_teacherSchoolDetailsFragment)
                } else {
                    showError()
                }

            }
        }
    }

    private fun showError() {
        rootView?.findViewById<TextView>(R.id.tvErrorView)?.visibility = View.VISIBLE
    }
}
