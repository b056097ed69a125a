/*
 * Collects and checks an email address on an onboarding screen, then starts the account-creation
 * step that matches the stored user type. A tap on the email field opens the Google account
 * picker, and the chosen address comes back through onActivityResult; the field is made typeable
 * when the picker fails or returns no result. The text watcher restyles the Continue button and
 * the error label on every edit. Continue re-checks the address, writes it to the shared
 * onboarding view model, and then takes one of two paths. One is the teacher-activation path,
 * which reads teacher records from Room; the other branches on the user type and may create a
 * tutor, student or parent. Place data from OnboardingConstants.placesLiveData is copied into the
 * same shared view model, so later requests made through it can read the place and the email
 * together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.google.android.gms.common.AccountPicker

import javax.inject.Inject

/**
 * Implements View.OnClickListener itself, so the email field, the Continue button and the back
 * icon all report to the single onClick, which dispatches by view id.
 */
class UserConsentFragment : BaseFragment<UserConsentViewModel>(), View.OnClickListener {

    /**
     * Nullable until setupView runs; every navigation call uses ?., so a click handled before then
     * does not navigate.
     */
    private var navController: NavController? = null
    private var isEmailSuggestionsIgnored: Boolean = false

    /**
     * lateinit, so it must be filled by injectDependencies before setupView or any click reads it,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedViewModel: OnBoardingPhaseSharedViewModel
    /**
     * The same value is passed to startActivityForResult and compared in onActivityResult, which
     * is how the picker's result is recognised.
     */
    private val EMAIL_HINT_REQUEST_CODE = 412

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Finds the NavController from the inflated view before anything that can navigate is wired
     * up; the screen-view tracking event is sent once per setupView call.
     */
    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        setClickListener(view)
        setUserData(view)
        setTextWatchers(view)
        observeDataAndSetValues()
        viewModel.trackEmailConsentScreen()
    }

    private fun observeDataAndSetValues() {
        // Each emitted place overwrites all four place fields on the shared view model, so the
        // latest emission is what later requests see.
        OnboardingConstants.placesLiveData.observe(this, { places ->
            places.let {
                sharedViewModel.schoolName = it.primaryText
                sharedViewModel.teachingPlaceId = it.id
                sharedViewModel.teachingPlacePrimary = it.primaryText
                sharedViewModel.teachingPlaceSecondary = it.secondaryText
            }
        })
    }

    /**
     * Layout that holds etEmailAdd, btnContinue, ivBack, tvProfileType, ivUserTypeImage and
     * tvErrorEmail, all of which are looked up by id in this class.
     */
    override fun provideLayoutId(): Int = R.layout.fragment_teacher_consent

    private fun setClickListener(view: View) {
        view.findViewById<EditText>(R.id.etEmailAdd).apply {
            // The field starts non-focusable but clickable, so a tap goes to onClick and opens the
            // account picker instead of the keyboard. It is made focusable again only when no
            // account was picked or the picker cannot be opened.
            isFocusable = false
            isClickable = true
            setOnClickListener(this@UserConsentFragment)
        }
        // The listener is set unconditionally; the disabled-looking background set by the text
        // watcher does not stop clicks.
        view.findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    // User types: 1 teacher, 2 tutor, 3 student, 4 parent
    private fun setUserData(view: View) {
        // Only 1 to 4 change the label and image; any other value, including 5, leaves the
        // layout's defaults in place.
        when (viewModel.getUserType()) {
            1 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.teacher_profile)

                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_teacher_reg)
            }
            2 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.tutor_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_tutor_reg)
            }
            3 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.student_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_student_reg)
            }
            4 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.parent_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_parent_reg)
            }
        }
    }

    private fun setTextWatchers(view: View) {
        // Also fires for setText from onActivityResult, so a picked address gets the same styling
        // and error handling as a typed one.
        view.findViewById<EditText>(R.id.etEmailAdd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Three outcomes: empty text shows the disabled background with the error hidden,
                // a valid address shows the primary background, and a non-empty invalid one shows
                // the disabled background plus the error label.
                if (s?.length!! > 0) {
                    if (viewModel.isValidEmail(s.toString())) {
                        // Only the background changes here. The button keeps its click listener,
                        // and onClick applies the same isValidEmail check.
                        view.findViewById<Button>(R.id.btnContinue)
                            .background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.button_primary_bg
                            )

                        view.findViewById<TextView>(R.id.tvErrorEmail).visibility =
                            View.GONE
                    } else {
                        view.findViewById<Button>(R.id.btnContinue)
                            .background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.button_primary_disabled_bg
                            )

                        view.findViewById<TextView>(R.id.tvErrorEmail).visibility =
                            View.VISIBLE
                    }
                } else {
                    view.findViewById<Button>(R.id.btnContinue)
                        .background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.button_primary_disabled_bg
                        )

                    // Keeps the error hidden on an empty field, so clearing the text does not
                    // leave an error showing; Continue on an empty field still shows it via
                    // onClick.
                    view.findViewById<TextView>(R.id.tvErrorEmail).visibility = View.GONE
                }
            }

            // Unused callbacks that the TextWatcher interface requires; all the logic runs after
            // the change is applied.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                // Returns to the previous onboarding destination without saving the email.
                navController?.popBackStack()
            }
            R.id.btnContinue -> {
                // An empty or invalid address shows the error and stops here. Otherwise the address
                // is tracked and stored in the shared view model before any network call or navigation.
                if (viewModel.isValidEmail(rootView?.findViewById<EditText>(R.id.etEmailAdd)?.text.toString())) {
                    viewModel.trackEmailValue(
                        rootView?.findViewById<EditText>(R.id.etEmailAdd)?.text.toString()
                    )
                    rootView?.findViewById<TextView>(R.id.tvErrorEmail)?.visibility = View.GONE
                    sharedViewModel.email = rootView?.findViewById<EditText>(R.id.etEmailAdd)?.text.toString()
                    // Exact string match on the flow type chooses activation; only the other path
                    // sends the trackContinue event before branching on user type.
                    if (sharedViewModel.registrationFlowType == "flowTeacherActivation") {
                        saveTeacherDataToViewModel()
                    } else {
                        viewModel.trackContinue()
                        createUserRequestCall()
                    }
                } else {
                    rootView?.findViewById<TextView>(R.id.tvErrorEmail)?.visibility = View.VISIBLE
                }
            }

            R.id.etEmailAdd -> {
                // Works only while the field is non-focusable, because the tap then goes to this
                // click listener rather than to the keyboard.
                showHintPickerForEmail()
            }
        }
    }

    private fun saveTeacherDataToViewModel() {
        // Room-backed LiveData; emissions of null are ignored and the observer keeps waiting.
        val teacherData = sharedViewModel.getTeacherDataFromRoom()
        teacherData.observe(this, {
            if (it != null) {
                // Removing the observer on the first non-null list stops later database changes
                // from starting the activation request again.
                teacherData.removeObservers(this)
                // Uses the last record in the list, e.g. a list of size 3 gives index 2.
                val lastTeacher = it.get(it.size - 1)
                sharedViewModel.saveTeacherDataToViewModel(lastTeacher)
                createApiCallToCompleteSchoolTeacherActivation()
            }
        })
    }

    private fun createApiCallToCompleteSchoolTeacherActivation() {
        // The request's LiveData is observed with the fragment as owner; navigation happens only
        // after writeData has stored the response.
        sharedViewModel.createTeacherRequest().observe(this, {
            // Only SUCCESS moves on. On ERROR a message is shown and on LOADING the user stays
            // on this screen.
            when (it.status) {
                Status.SUCCESS -> {
                    sharedViewModel.writeData(it.data)
                    navController?.safeNavigate(
                        UserConsentFragmentDirections.actionTeacherConsentFragmentToProfileSettingFragment()
                    )
                }
                Status.ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong. Please try again.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {

                }
            }

        })
    }


    private fun saveData(it: Resource<RenewTokenResponse>) {
        viewModel.saveToken(it.data?.renewTokenData?.tokens?.accessToken)
        viewModel.saveRefreshToken(it.data?.renewTokenData?.tokens?.refreshToken)
        createUserRequestCall()
    }

    private fun createUserRequestCall() {
        // 5 and 1 go straight to the who-are-you screen with no network call, 2, 3 and 4 start a
        // create request, and any other value does nothing.
        when (viewModel.getUserType()) {
            5 -> {
                navController?.safeNavigate(
                    UserConsentFragmentDirections.actionTeacherConsentFragmentToWhoAreYouFragment()
                )
            }
            1 -> {
                navController?.safeNavigate(
                    UserConsentFragmentDirections.actionTeacherConsentFragmentToWhoAreYouFragment()
                )
            }
            2 -> {
                doTutorCall()
            }
            3 -> {
                doStudentCall()
            }
            4 -> {
                doParentCall()
            }
        }
    }

    private fun doStudentCall() {
        // On success the response is stored first and then cast to Student for the classroom step.
        sharedViewModel.createStudentCall().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    sharedViewModel.writeData(it.data)
                    createClassroomId(it.data as Student)
                }
                Status.ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong. Please try again.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {

                }
            }
        })
    }

    /**
     * createStudentDataCall is fired without observing a result, and navigation follows at once.
     */
    private fun createClassroomId(data: Student) {
        viewModel.createStudentDataCall(data)
        // Reached from doStudentCall, which runs for type 3; if the type still reads 3 here, it
        // falls to the else branch and goes to profile settings.
        when (viewModel.getUserType()) {
            5, 1, 2 -> {
                navController?.safeNavigate(
                    UserConsentFragmentDirections.actionTeacherConsentFragmentToOnBoardingSurveyFragment()
                )
            }
            else -> {
                navController?.safeNavigate(
                    UserConsentFragmentDirections.actionTeacherConsentFragmentToProfileSettingFragment()
                )
            }
        }
    }

    private fun doTutorCall() {
        // Runs for type 2, so a successful response normally matches the 5, 1, 2 branch and goes
        // to the survey screen.
        sharedViewModel.createTutorCall().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    sharedViewModel.writeData(it.data)
                    when (viewModel.getUserType()) {
                        5, 1, 2 -> {
                            navController?.safeNavigate(
                                UserConsentFragmentDirections.actionTeacherConsentFragmentToOnBoardingSurveyFragment()
                            )
                        }
                        else -> {
                            navController?.safeNavigate(
                                UserConsentFragmentDirections.actionTeacherConsentFragmentToProfileSettingFragment()
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong. Please try again.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {

                }
            }
        })
    }

    private fun doParentCall() {
        // Runs for type 4, so a successful response normally takes the else branch and goes to
        // profile settings.
        sharedViewModel.createParentCall().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    sharedViewModel.writeData(it.data)
                    when (viewModel.getUserType()) {
                        5, 1, 2 -> {
                            navController?.safeNavigate(
                                UserConsentFragmentDirections.actionTeacherConsentFragmentToOnBoardingSurveyFragment()
                            )
                        }
                        else -> {
                            navController?.safeNavigate(
                                UserConsentFragmentDirections.actionTeacherConsentFragmentToProfileSettingFragment()
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong. Please try again.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {

                }
            }
        })
    }

    /**
     * Limits the chooser to accounts of type "com.google" and overrides its title.
     */
    private fun showHintPickerForEmail() {
        try {
            val googlePicker =
                AccountPicker.newChooseAccountIntent(
                    AccountPicker
                        .AccountChooserOptions
                        .Builder()
                        .setAllowableAccountsTypes(listOf("com.google"))
                        .setTitleOverrideText("Select An Email ID")
                        .build()
                )
            // The result is delivered to this fragment's onActivityResult with the request code
            // set above.
            startActivityForResult(googlePicker, EMAIL_HINT_REQUEST_CODE)
        } catch (e: Exception) {
            // Any exception, for example when no activity can handle the picker intent, leaves the
            // user able to type the address by hand.
            e.printStackTrace()
            rootView?.findViewById<EditText>(R.id.etEmailAdd)?.isFocusableInTouchMode = true
            rootView?.findViewById<EditText>(R.id.etEmailAdd)?.isFocusable = true
        }

    }

    /**
     * The else branch also covers other request codes as well as a cancelled picker, and in each
     * case the email field becomes typeable.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EMAIL_HINT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // "authAccount" is the account-name extra that AccountManager defines; if it is
            // absent, setText(null) clears the field and the watcher treats it as empty.
            val email = data?.getStringExtra("authAccount")
            rootView?.findViewById<EditText>(R.id.etEmailAdd)?.setText(email)
        } else {
            rootView?.findViewById<EditText>(R.id.etEmailAdd)?.isFocusableInTouchMode =
                true
            rootView?.findViewById<EditText>(R.id.etEmailAdd)?.isFocusable = true
        }
    }


}
