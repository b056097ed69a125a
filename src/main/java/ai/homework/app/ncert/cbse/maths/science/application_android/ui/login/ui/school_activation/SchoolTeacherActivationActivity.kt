/*
 * Shows a school logo and message taken from the launching intent, then on the button press either
 * activates the teacher through the view model or opens the onboarding screen. The view model is
 * the state shared by all steps: intent extras are copied into it first, and both the rendering
 * and the click handling read from it. On a successful activation the screen replaces the whole
 * task with the home screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_school_teacher_activation.*

class SchoolTeacherActivationActivity : BaseActivity<SchoolTeacherActivationViewModel>() {

    override fun getScreenName(): String = "schoolTeacherActivationScreen"

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    // The order matters because renderViews reads photoUrl and message, which stay empty strings
    // unless getBundledData has filled them.
    override fun setupView(savedInstanceState: android.os.Bundle?) {
        getBundledData()
        renderViews()
        setListeners()
    }

    private fun renderViews() {
        Glide.with(this).load(viewModel.photoUrl).into(ivSchoolLogo)
        tvMessage.text = viewModel.message
    }

    // With no extras the view model keeps its own defaults. Missing keys fall back to those same
    // defaults, so whatsappConsent is still true when absent.
    private fun getBundledData() {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            viewModel.showOnBoardingScreen = bundle?.getBoolean("showOnBoardingScreen", false) ?: false
            viewModel.phoneNumber = bundle?.getString("phoneNumber", "") ?: ""
            viewModel.teacherId = bundle?.getString("teacherId", "") ?: ""
            viewModel.photoUrl = bundle?.getString("photoUrl", "") ?: ""
            viewModel.message = bundle?.getString("message", "") ?: ""
            viewModel.whatsappConsent = bundle?.getBoolean("whatsappConsent", true) ?:true
            // The extra under the key policyConsentVisibility fills the policyConsent field.
            viewModel.policyConsent = bundle?.getBoolean("policyConsentVisibility", false) ?: false
            viewModel.email = bundle?.getString("email", "") ?: ""
        }
    }

    private fun setListeners() {
        btnActivate.setOnClickListener{onClickActivate()}
    }


    // When showOnBoardingScreen is false, its default, this sends the activation request; when it
    // is true, the stored phone, consents and email go to the onboarding screen instead.
    private fun onClickActivate(){
        if (!viewModel.showOnBoardingScreen)
            updateTeacherActivationStatus()
        else
            showTeacherRegistrationScreen()
    }

    private fun showTeacherRegistrationScreen() {
        ActivityLauncher.launchScreen(
            "onBoardingPhaseScreen",
            this,
            BundleProvider.getForOnBoardingScreen(
                viewModel.phoneNumber,
                "flowTeacherActivation",
                viewModel.whatsappConsent,
                viewModel.email,
                viewModel.policyConsent
            )
        )
    }

    private fun updateTeacherActivationStatus(){
        // Only SUCCESS leads anywhere; every other status is ignored, so the screen stays where it
        // is while loading or after an error.
        viewModel.updateTeacherActivationStatus().observe(this) { resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    navigateToHome()
                }
                else -> {
                }
            }
        }
    }

    private fun navigateToHome(){
        val intent = Intent(this, HomeActivity::class.java).apply {
            // Clearing the task leaves HomeActivity as the only activity, so pressing back does
            // not return to this screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    override fun provideLayoutId(): Int = R.layout.activity_school_teacher_activation
}
