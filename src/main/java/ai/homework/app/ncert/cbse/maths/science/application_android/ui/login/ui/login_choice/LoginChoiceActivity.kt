/*
 * Hosts the login-choice screen. Before composing, it injects its view model through a Dagger
 * component built from the application's component, then copies two button labels from the launch
 * intent's extras. The screen receives those labels plus three callbacks. The WhatsApp path
 * records a tracking event, marks policy consent as given, then observes the view model's URL
 * request and opens any returned URL with a view intent. The phone path launches the login screen
 * with a bundle, and back finishes the activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerComposeComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.vm.LoginChoiceViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import javax.inject.Inject

class LoginChoiceActivity : ComponentActivity() {
    @Inject
    lateinit var viewModel: LoginChoiceViewModel
    var whatsappBtnTxt = "Whatsapp_"
    var phoneNumberBtnTxt = "Phone Number"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, which is lateinit and is only set by the
        // inject call.
        setDependencies()
        // Runs before setContent so the screen is given the labels from the extras rather than the
        // field defaults.
        getIntentData()

        setContent{
            AppandroidTheme {
                Surface {
                    LoginChoiceScreen(whatsappBtnTxt,phoneNumberBtnTxt,{onClickWapBtn()},{onClickPhnBtn()},{finish()})
                }
            }
        }

    }

    fun getIntentData() {
        val bundle = intent.extras

        whatsappBtnTxt = bundle?.getString("whatsapp_btn_txt").toString()
        phoneNumberBtnTxt = bundle?.getString("phone_number_btn_txt").toString()

    }

    fun onClickPhnBtn() {
        val passBundle = BundleProvider.getBundleForHomeworkLoginActivity(false)
        ActivityLauncher.launchScreen(
            "loginScreen",
            this,
            passBundle
        )
    }

    fun onClickWapBtn() {
        viewModel.trackWhatsappLogin()
        OnboardingConstants.policyConsentLiveData.value = true
        getOtplessURL()
    }

    fun getOtplessURL() {

        viewModel.getOtplessUrl().observe(this) {
            if (it.status == Status.SUCCESS) {
                // A link opens only for a SUCCESS emission whose URL is non-null at every level;
                // other statuses and missing data are ignored.
                val url = it.data?.otplessResponseData?.data?.url ?: return@observe
                val uri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

    }

    private fun setDependencies() {
        DaggerComposeComponent
            .builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .composeModule(ComposeModule(this))
            .build()
            .inject(this)
    }
}
