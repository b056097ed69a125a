/*
 * Lets the user pick a designation during onboarding and then creates their teacher or school
 * record. The header text and image depend on the user type stored in the repository. Tapping the
 * designation label opens ProfileSelectorDialog, and the label is filled from
 * DesignationsManager's LiveData. Continue lowercases the designation into the shared view model,
 * saves it, and branches by user type. Teachers start createTeacherRequest directly. Schools first
 * load class and subject data and save it, then start createSchoolCall. On success the response is
 * written to the shared view model before moving to the next screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.profileselector.ProfileSelectorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import java.util.Locale

import javax.inject.Inject

class WhoAreYouFragment : BaseFragment<WhoAreYouViewModel>(), View.OnClickListener {

    private var navController: NavController? = null

    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel

    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        designProfile(view)
        setupClickListeners(view)
        observeDesignations(view)
    }

    // User types: 1 = teacher, 5 = school
    private fun designProfile(view: View) {
        // Any user type other than 1 or 5 leaves the layout's default text and image.
        when (viewModel.getUserType()) {
            1 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.teacher_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage).setImageResource(R.drawable.ic_onboarding_teacher_reg)
            }
            5 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.school_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage).setImageResource(R.drawable.ic_onboarding_school_reg)
            }
        }
    }

    private fun observeDesignations(view: View) {
        // DesignationsManager is a singleton, so a value set earlier is delivered as soon as this
        // view is rebuilt; null or empty values are skipped so the label keeps its current text.
        DesignationsManager.designationsLiveData.observe(viewLifecycleOwner) { designation ->
            if (!designation.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tvWhoAreYou).text = designation.toString()
                // Only the background changes here; whether Continue goes ahead is decided in
                // moveToProfileSettingView.
                view.findViewById<Button>(R.id.btnContinue).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_who_are_you

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }


    private fun setupClickListeners(view: View) {
        view.findViewById<TextView>(R.id.tvWhoAreYou).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvWhoAreYou -> {
                openDesignationsBottomSheet()
            }

            R.id.btnContinue -> {
                moveToProfileSettingView()
            }
        }

    }

    private fun moveToProfileSettingView() {
        // Continue is refused only while the label reads exactly this literal; any other text
        // counts as a chosen designation.
        val whoAreYou = rootView?.findViewById<TextView>(R.id.tvWhoAreYou)?.text?.equals("Select your designation")
        if (!whoAreYou!!) {
            val designation = rootView?.findViewById<TextView>(R.id.tvWhoAreYou)?.text.toString()
            // For example, "Head_Teacher" becomes "head teacher"; Locale.ENGLISH keeps the
            // lowercasing the same whatever the device locale is.
            sharedViewModel.designation = designation.lowercase(Locale.ENGLISH).replace("_", " ")
            // The saved value is the normalized form, not the raw label text.
            viewModel.persistWhoAreYou(sharedViewModel.designation)
            createUserRequestCall()
        } else {
            Toast.makeText(requireContext(), "Choose a valid designation", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openDesignationsBottomSheet() {
        ProfileSelectorDialog.newInstance().show(parentFragmentManager, "DESIGNATIONS_SHEET")
    }

    private fun createUserRequestCall() {
        // Only types 1 and 5 start a request; for any other type, Continue stops after saving the
        // designation.
        when (viewModel.getUserType()) {
            1 -> {
                doTeacherCall()
            }
            5 -> {
                doSchoolCall()
            }
        }
    }

    private fun doSchoolCall() {
        // The school path is a chain: fetchRcData saves the subjects, and only when that succeeds
        // does continueSchoolCall create the school.
        fetchRcData()
    }

    private fun continueSchoolCall() {
        // This is observed with the fragment's own lifecycle rather than viewLifecycleOwner, and
        // each call attaches a new observer to the LiveData returned.
        sharedViewModel.createSchoolCall().observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    LoadingUtils.showLoader(requireContext(), true, "progressBar")
                }
                Status.SUCCESS -> {
                    // The response is stored before navigating, so the next screen can read it
                    // from the shared view model.
                    sharedViewModel.writeData(resource.data)
                    LoadingUtils.hideLoader()
                    when (viewModel.getUserType()) {
                        // Types 1, 2 and 5 go to the survey screen; every other type goes to
                        // profile setting.
                        1, 2, 5 -> {
                            navController?.safeNavigate(
                                WhoAreYouFragmentDirections.actionWhoAreYouFragmentToOnBoardingSurveyFragment()
                            )
                        }
                        else -> {
                            navController?.navigate(R.id.action_whoAreYouFragment_to_profileSettingFragment)
                        }
                    }
                }
                // On error the loader is hidden and no message is shown, so the user can tap
                // Continue again.
                Status.ERROR -> LoadingUtils.hideLoader()
                else -> {}
            }
        }
    }

    private fun fetchRcData() {
        // If the fragment is detached there is no context, and nothing is fetched.
        context?.let { context ->
            viewModel.fetchRcData(context).observe(this) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        sharedViewModel.run {
                            // The subjects are saved to the shared view model before the school
                            // request starts.
                            saveAllSubjects(
                                resource.data
                            )
                        }
                        continueSchoolCall()
                    }
                    Status.ERROR -> {
                        // No loader is shown for this fetch, because LOADING falls into the empty
                        // else branch.
                        Toast.makeText(context, "Could not load data, please try again", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun doTeacherCall() {
        // This handles loading, success and error the same way as continueSchoolCall, but without
        // fetching subject data first.
        sharedViewModel.createTeacherRequest().observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    LoadingUtils.showLoader(requireContext(), true, "progressBar")
                }
                Status.SUCCESS -> {
                    sharedViewModel.writeData(resource.data)
                    LoadingUtils.hideLoader()
                    when (viewModel.getUserType()) {
                        1, 2, 5 -> {
                            navController?.safeNavigate(
                                WhoAreYouFragmentDirections.actionWhoAreYouFragmentToOnBoardingSurveyFragment()
                            )
                        }
                        else -> {
                            navController?.navigate(R.id.action_whoAreYouFragment_to_profileSettingFragment)
                        }
                    }
                }
                Status.ERROR -> LoadingUtils.hideLoader()
                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
