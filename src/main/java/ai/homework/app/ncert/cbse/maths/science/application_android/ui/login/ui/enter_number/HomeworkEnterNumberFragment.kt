/*
 * Runs the login screen where the user enters a phone number and asks for a one-time password.
 * Taps on the phone field, the Next button and the back icon all go through one click handler. The
 * first tap on the field opens the phone-number hint picker, and its result comes back through
 * onActivityResult. Policy-consent config from PatchManager decides whether a consent checkbox is
 * drawn in the Compose view and whether consent is needed to proceed. On a valid Next tap, the
 * number and both consent flags are copied into the shared login view model, then an OTP request
 * is made and success moves to the OTP screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_number

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.policy_consent.AndroidPolicyConsentData
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterNumberViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import unnamed.CheckboxComponent

/**
 * Acts as its own click listener, so onClick branches on the id of the tapped view: the Next
 * button, the phone field or the back icon.
 */
class HomeworkEnterNumberFragment : BaseFragment<EnterNumberViewModel>(), View.OnClickListener {


    /**
     * Login state shared with the other login screens: phone number, consents and the OTP request
     * count all pass through it.
     */
    @Inject
    lateinit var loginSharedViewModel: HomeworkLoginSharedViewModel
    var navigationController: NavController? = null
    /**
     * Stays false until the phone field is first tapped, so only that first tap opens the hint
     * picker and later taps show the keyboard.
     */
    var isEditTextClicked = false
    /**
     * Set once Next is tapped, so that ticking the policy box afterwards re-runs validation and
     * hides the policy error it raised.
     */
    var isNextClick: Boolean = false
    var parentView: View? = null
    /**
     * Request code passed to startIntentSenderForResult and matched again in onActivityResult to
     * pick out the hint-picker result.
     */
    val PHONE_HINT_REQ_CODE = 1267
    var policyConsent: Boolean = false
    /**
     * Mirrors the config's visibility flag so the plain View code can tell whether consent is
     * required; it has no value until the config is first observed, which counts as not visible.
     */
    private var checkBoxVisibility = MutableLiveData<Boolean>()

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_enter_number, container, false)

        view.findViewById<ComposeView>(R.id.compose_view).setContent {
            val policyConsentConfigData = remember { mutableStateOf<AndroidPolicyConsentData?>(null) }
            // Each config value goes into Compose state, so a change redraws the content below.
            PatchManager.policyConsentConfigData.observe(viewLifecycleOwner) {
                policyConsentConfigData.value = it
                // the policy checkbox is shown only when the config enables it
                checkBoxVisibility.value = it.visibility ?: false
            }
            // While no config has arrived the state is null and no checkbox is drawn.
            policyConsentConfigData.value?.let {
                if (it.visibility == true) {
                    renderCheckboxComponent(it.urlPrivacy, it.urlTerms)
                }
            }
        }

        return view
    }

    override fun provideLayoutId(): Int = R.layout.fragment_enter_number

    /**
     * The field is first made non-focusable so a tap reaches onClick and opens the hint picker
     * instead of the keyboard; observeOnboarding then re-enables it if the shared flag is already
     * true.
     */
    override fun setupView(view: View) {
        parentView = view
        navigationController = Navigation.findNavController(view)
        setTextWatcher(view)
        setOnClickListener(view)

        setPhoneNumber(view)
        setEditTextProperties(false)
        observeOnboarding()

        trackOpenPhoneNumberScreen()

        // Restores the WhatsApp checkbox from the value the view model kept from an earlier Next
        // tap.
        getView()?.findViewById<AppCompatCheckBox>(R.id.cbWhatsappConsent)!!.isChecked =
            viewModel.userWhatsAppConsent

        // Sets the starting Next background from the current text and consent.
        ovservePolicyCheckbox()
    }


    /**
     * Each toggle stores the new consent, hides the policy error if Next was already tapped and
     * the box is now ticked, and refreshes the Next background.
     */
    @Composable
    fun renderCheckboxComponent(urlPrivacy: String?, urlTerms: String?) {
        context?.let { ctx ->
            CheckboxComponent(
                context = ctx,
                onCheckedChange = { switch ->
                    policyConsent = switch
                    if (isNextClick && switch) {
                        validatePolicyConsent()
                    }
                    ovservePolicyCheckbox()
                },
                urlPrivacy = urlPrivacy,
                urlTerms = urlTerms
            )

        }
    }

    private fun setPhoneNumber(view: View) {
        // Prefills the field from the shared number; empty values are skipped so a blank value
        // does not clear the field.
        loginSharedViewModel.phoneNumberMutableLiveData.observe(viewLifecycleOwner) { phone ->
            if (phone.isNotEmpty())
                view.findViewById<EditText>(R.id.edPhoneNo).setText(phone)
        }
    }

    /**
     * Only swaps the Next background; taps are still judged by validateData, so the button looks
     * disabled without being blocked.
     */
    private fun ovservePolicyCheckbox() {
        context?.let {
            val enabledBackground = ContextCompat.getDrawable(it, R.drawable.button_primary_bg)
            val disabledBackground = ContextCompat.getDrawable(it, R.drawable.button_primary_disabled_bg)
            val text = rootView?.findViewById<EditText>(R.id.edPhoneNo)?.text.toString()
            // Consent counts only when the checkbox is visible; for example, with the box hidden
            // and "9876543210" typed (10 characters) the button shows as enabled.
            if ((if (checkBoxVisibility.value == true) policyConsent else true) && (text.isNotEmpty()
                        && text.length == 10)
            ) {
                view?.findViewById<Button>(R.id.btnNext)?.background = enabledBackground
            } else {
                view?.findViewById<Button>(R.id.btnNext)?.background = disabledBackground
            }
        }
    }

    private fun trackOpenPhoneNumberScreen() {
        viewModel.trackOpenPhoneNumberScreen()
    }

    private fun observeOnboarding() {
        // This observer is tied to the view lifecycle. Because the flag is
        // posted true after the first tap, a recreated view keeps the field editable.
        OnboardingConstants.toEnablePhoneNumberEd.observe(viewLifecycleOwner, Observer {
            if (it) {
                setEditTextProperties(true)
            } else {
                setEditTextProperties(false)
            }
        })
    }

    /**
     * When enabling, the field is made focusable in touch mode so a tap focuses it and brings up
     * the keyboard; when disabling, it stays clickable so taps still reach onClick.
     */
    private fun setEditTextProperties(toEnable: Boolean) {
        if (toEnable) {
            rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isFocusableInTouchMode =
                    true
            rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isFocusable = true
            rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isClickable = true
        } else {
            rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isFocusable = false
            rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isClickable = true
        }
    }

    private fun setOnClickListener(view: View?) {
        view?.findViewById<Button>(R.id.btnNext)?.setOnClickListener(this)
        view?.findViewById<EditText>(R.id.edPhoneNo)?.setOnClickListener(this)
        view?.findViewById<AppCompatImageView>(R.id.ivBack)?.setOnClickListener(this)
    }

    private fun setTextWatcher(view: View) {
        view.findViewById<EditText>(R.id.edPhoneNo).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every edit refreshes the Next background and hides the number error; reaching
            // exactly 10 characters also closes the keyboard.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                else {

                    ovservePolicyCheckbox()

                    if (s.length == 10) {
                        hideKeyBoard()
                        view.findViewById<TextView>(R.id.errorView).visibility = View.INVISIBLE

                    } else {
                        view.findViewById<TextView>(R.id.errorView).visibility = View.INVISIBLE
                    }
                }
            }

        })
    }

    private fun hideKeyBoard() {
        val imm: InputMethodManager? =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(rootView?.findViewById<EditText>(R.id.edPhoneNo)?.windowToken, 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // Recorded before validating, so a later tick of the policy box can clear the
                // error this tap may show.
                isNextClick = true
                if (validateData()) {
                    // The number is stored in the local view model, posted to and set on the
                    // shared view model, and the WhatsApp and policy consents are copied, all
                    // before the OTP request.
                    viewModel.savePhone(
                        getView()?.findViewById<EditText>(R.id.edPhoneNo)?.text.toString()
                    )

                    loginSharedViewModel.phoneNumberMutableLiveData.postValue(
                        getView()?.findViewById<EditText>(
                            R.id.edPhoneNo
                        )?.text.toString()
                    )
                    loginSharedViewModel.phoneNumber = rootView?.findViewById<EditText>(R.id.edPhoneNo)?.text.toString()

                    // The not-null assertion throws if the WhatsApp checkbox is not in the current
                    // view.
                    loginSharedViewModel.whatsAppConsent = getView()?.findViewById<AppCompatCheckBox>(R.id.cbWhatsappConsent)?.isChecked!!

                    loginSharedViewModel.policyConsent = policyConsent

                    viewModel.userWhatsAppConsent =
                        getView()?.findViewById<AppCompatCheckBox>(R.id.cbWhatsappConsent)?.isChecked!!

                    getOtp()
                }
            }
            R.id.edPhoneNo -> {

                if (isEditTextClicked) {
                    showKeyBoard()
                } else {
                    // First tap: open the hint picker, mark the field as tapped, make it editable
                    // and post the shared flag so a recreated view also starts editable.
                    checkForHints()
                    isEditTextClicked = true
                    setEditTextProperties(true)
                    OnboardingConstants.toEnablePhoneNumberEd.postValue(true)
                }
            }
            // Back closes the whole activity, not just this screen.
            R.id.ivBack -> requireActivity().finish()
        }
    }

    /**
     * A number passes only if it is exactly 10 characters, with consent also needed when the
     * checkbox is visible; with a bad number the consent check still runs to show or hide the
     * policy error, but the result stays false.
     */
    private fun validateData(): Boolean {
        val enteredNumber = rootView?.findViewById<EditText>(R.id.edPhoneNo)?.text.toString()
        return if (enteredNumber.isNotEmpty() && enteredNumber.length == 10) {
            rootView?.findViewById<TextView>(R.id.errorView)?.visibility = View.INVISIBLE
            if (checkBoxVisibility.value == true) {
                return validatePolicyConsent()
            } else true
        } else {
            rootView?.findViewById<TextView>(R.id.errorView)?.visibility = View.VISIBLE
            if (checkBoxVisibility.value == true) {
                return validatePolicyConsent()
            } else false
        }
    }

    /**
     * Consent alone hides the policy error, but true is returned only when consent is given and
     * the number is 10 characters long.
     */
    private fun validatePolicyConsent(): Boolean {
        val enteredNumber = rootView?.findViewById<EditText>(R.id.edPhoneNo)?.text.toString()
        if (policyConsent) {
            rootView?.findViewById<TextView>(R.id.errorPolicy)?.visibility = View.GONE
            if (enteredNumber.isNotEmpty() && enteredNumber.length == 10) {
                return true
            }
        } else {
            rootView?.findViewById<TextView>(R.id.errorPolicy)?.visibility = View.VISIBLE
        }
        return false
    }

    private fun checkForHints() {
        showPhoneNumberHint()
    }

    private fun showPhoneNumberHint() {
        // If building or launching the picker throws, the exception is dropped and no picker
        // appears.
        try {
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
            val credentialsClient = Credentials.getClient(requireActivity())
            val options = credentialsClient.getHintPickerIntent(hintRequest)
            startIntentSenderForResult(
                options.intentSender,
                PHONE_HINT_REQ_CODE,
                null,
                0,
                0,
                0, null
            )
        } catch (e: Exception) {
        }
    }

    private fun getOtp() {
        val phoneNo = getView()?.findViewById<EditText>(R.id.edPhoneNo)?.text.toString()
        trackEnterPhoneNumber(phoneNo)
        // The current request count goes with the request and is raised only on success; the
        // fragment itself owns this observer.
        viewModel.getOtp(phoneNo, loginSharedViewModel.requestCount).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    loginSharedViewModel.requestCount = loginSharedViewModel.requestCount + 1
                    // The number the OTP was sent to is taken from phoneNo, not read from the
                    // field again.
                    OnboardingConstants.userPhoneNumber.postValue(
                        phoneNo
                    )
                    navigationController?.safeNavigate(HomeworkEnterNumberFragmentDirections.actionEnterNumberFragmentToEnterOTPFragment())
                }
                // Errors go to the base error handler and also show a generic snackbar; other
                // statuses, such as in-progress, do nothing.
                Status.ERROR -> {
                    handleError(it.networkError)
                    view?.let { view ->
                        Snackbar.make(
                            view,
                            "Something went wrong. Please try again.",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun trackEnterPhoneNumber(phoneNumber: String) {
        viewModel.trackEnterPhoneNumber(phoneNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHONE_HINT_REQ_CODE && resultCode == Activity.RESULT_OK) {
            // A picked number such as "+919876543210" loses its "+91" prefix to become
            // "9876543210" and is put in the field only if it is then exactly 10 characters and
            // matches Android's phone pattern.
            val cred: Credential = data!!.getParcelableExtra(Credential.EXTRA_KEY)!!
            val credential = cred.id.replace("+91", "")
            if (credential.length == 10 && Patterns.PHONE.matcher(credential).matches()) {
                rootView?.findViewById<EditText>(R.id.edPhoneNo)?.setText(credential)
            }
        } else if (requestCode == PHONE_HINT_REQ_CODE && resultCode != Activity.RESULT_OK) {
            // A cancelled or failed picker leaves the user to type: the field becomes focusable
            // and the keyboard opens.
            setListenersToNull()
        }
    }

    private fun setListenersToNull() {
        rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isFocusableInTouchMode = true
        rootView?.findViewById<EditText>(R.id.edPhoneNo)?.isFocusable = true
        showKeyBoard()
    }

    /**
     * Focus is requested first so the keyboard opens for the phone field.
     */
    private fun showKeyBoard() {
        rootView?.findViewById<EditText>(R.id.edPhoneNo)?.requestFocus()
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(rootView?.findViewById<EditText>(R.id.edPhoneNo), InputMethodManager.SHOW_FORCED)
    }
}
