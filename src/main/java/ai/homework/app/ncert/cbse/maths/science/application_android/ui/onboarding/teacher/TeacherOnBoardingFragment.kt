/*
 * Collects a city and a school or institute name during onboarding, stores them on
 * OnBoardingPhaseSharedViewModel and moves to the next screen. setupView wires everything:
 * observers on the shared view model fill the greeting and the school name. The text watcher and
 * the place observer feed toEnableButton. Its observer restyles the Next button and attaches or
 * removes the click listener. onClick then validates the city and writes the values into the
 * shared view model before navigating, so the next screens read the values this screen set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_teacher_on_boarding.view.*

class TeacherOnBoardingFragment : BaseFragment<TeacherOnBoardingViewModel>(),
    View.OnClickListener {

    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel
    var navController: NavController? = null

    override fun injectDependencies(fragmentComponent: FragmentComponent) =
        fragmentComponent.inject(this)

    override fun provideLayoutId(): Int = R.layout.fragment_teacher_on_boarding

    override fun setupView(view: View) {
        // This must run before any click, because every navigation in onClick uses a safe call and
        // does nothing while navController is null.
        navController = Navigation.findNavController(view)
        setUserData(view)
        setupClickListener(view)
        setOrganisationObserver(view)
        observeButtonStatus(view)
        setTextWatcher(view)
        trackSchoolInstituteScreen()
    }

    private fun trackSchoolInstituteScreen() {
        viewModel.trackSchoolInstituteScreen()
    }

    private fun observeButtonStatus(view: View) {
        // btnNext has no click listener until this observer first gets true, since
        // setupClickListener never registers it. Going back to false removes the listener, so a
        // button that looks disabled cannot be pressed.
        viewModel.toEnableButton.observe(viewLifecycleOwner) {
            if (it) {
                view.btnNext.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
                view.btnNext.setOnClickListener(this)
            } else {
                view.btnNext.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
                view.btnNext.setOnClickListener(null)
            }
        }
    }

    private fun setOrganisationObserver(view: View) {
        sharedViewModel.placeLiveData.observe(viewLifecycleOwner){
            // Joins both parts with a space, so primaryText "ABC School" and secondaryText "Pune"
            // show as "ABC School Pune". The result is never empty, so the text watcher's
            // school-name check then passes.
            view.findViewById<TextView>(R.id.tvSchoolName).text = it.primaryText + " " + it.secondaryText
            // Only the city is checked here, because a place has just filled the school name.
            viewModel.enableButton(view.edYourCity.text.isNotEmpty())
        }
    }

    // Checks only the city field: if it is non-empty, this hides the city error and returns true;
    // otherwise it shows the error and returns false.
    private fun validateFields(): Boolean {
        // If rootView is null, the city falls back to "" and validation fails.
        val city  = rootView?.findViewById<EditText>(R.id.edYourCity)?.text ?: ""
        if (city.isNotEmpty()) {
            rootView?.findViewById<TextView>(R.id.tvErrorViewCity)?.visibility =
                View.GONE
            return true
        }
        if (city.isEmpty()) {
            rootView?.findViewById<TextView>(R.id.tvErrorViewCity)?.visibility =
                View.VISIBLE
        } else {
            rootView?.findViewById<TextView>(R.id.tvErrorViewCity)?.visibility =
                View.GONE
        }
        return false
    }

    private fun setTextWatcher(view: View) {
        view.edYourCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text falls through to the school-name check. The button needs both a city
                // and a school name. Choosing a school re-checks the city in the place observer.
                if (s != null && s.isEmpty()) {
                    viewModel.enableButton(false)
                } else {
                    // Any non-empty school text counts, including text set by the place observer.
                    val organization = view.findViewById<TextView>(R.id.tvSchoolName).text
                    if (organization.isNotEmpty()) viewModel.enableButton(true)
                    else viewModel.enableButton(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setUserData(view: View) {
        sharedViewModel.userNameLiveData.observe(viewLifecycleOwner) {
            // User types: 1 = teacher, 2 = tutor, 5 = school
            when (viewModel.getUserType()) {
                // A user type other than 1, 2 or 5 leaves the intro, profile label and image as
                // the layout set them.
                1 -> {
                    view.tvTeacherIntro.text =
                        getString(R.string.hi) + " " + it + getString(R.string.where_do_you_teach)
                    view.tvProfileType.text = getString(R.string.teacher_profile)
                    view.ivUserTypeImage.setImageResource(R.drawable.ic_onboarding_teacher_reg)
                }
                2 -> {
                    view.tvTeacherIntro.text =
                        getString(R.string.hi) + " " + it + getString(R.string.where_do_you_teach)
                    view.tvProfileType.text = getString(R.string.tutor_profile)
                    view.ivUserTypeImage.setImageResource(R.drawable.ic_onboarding_tutor_reg)
                }
                5 -> {
                    // For this type the intro is a fixed question and the observed name is not
                    // used.
                    view.tvTeacherIntro.text = getString(R.string.what_is_the_name_nof_your_school)
                    view.tvProfileType.text = getString(R.string.school_profile)
                    view.ivUserTypeImage.setImageResource(R.drawable.ic_onboarding_school_reg)
                }
            }
        }
    }

    private fun setupClickListener(view: View) {
        view.tvSchoolName.setOnClickListener(this)
        view.ivBack.setOnClickListener(this)
    }

    private fun trackLocation(){
        // If latLongLiveData has no value, each coordinate's toString() gives the text "null".
        // That text is what gets tracked.
        viewModel.trackLocation(sharedViewModel.city, sharedViewModel.latLongLiveData.value?.latitude.toString(), sharedViewModel.latLongLiveData.value?.longitude.toString(), sharedViewModel.latLongLiveData.value?.accuracy.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSchoolName -> {
                viewModel.trackSchoolSearchClicked()
                navController?.navigate(R.id.action_teacherOnBoardingFragment_to_schoolSearchFragment)
            }

            R.id.btnNext -> {
                // Every user type except school (5) continues to the school details screen
                if (viewModel.getUserType() != 5) {
                    if (validateFields()) {
                        // Text is read through rootView, so a null rootView would store the text
                        // "null".
                        sharedViewModel.schoolName = rootView?.findViewById<TextView>(R.id.tvSchoolName)?.text.toString()
                        sharedViewModel.city =
                            rootView?.findViewById<EditText>(R.id.edYourCity)?.text.toString()
                        sharedViewModel.teachingPlaceType = getString(R.string.school_teaching_place)
                        viewModel.trackContinue()
                        trackLocation()
                        navController?.navigate(R.id.action_teacherOnBoardingFragment_to_teacherSchoolDetailsFragment)
                    }
                } else {
                    // On this path the name goes into tutorTeachingPlace, not schoolName. The
                    // continue and location tracking calls are skipped, and the user goes to the
                    // consent screen.
                    if (validateFields()) {
                        sharedViewModel.tutorTeachingPlace = rootView?.findViewById<TextView>(R.id.tvSchoolName)?.text.toString()
                        sharedViewModel.city =
                            rootView?.findViewById<EditText>(R.id.edYourCity)?.text.toString()
                        navController?.navigate(R.id.action_teacherOnBoardingFragment_to_teacherConsentFragment)
                    }
                }
            }

            R.id.ivBack -> {
                // Back leaves the screen without saving the typed city or the chosen school.
                navController?.popBackStack()
            }
        }
    }
}
