/*
 * Shows a verification screen whose horizontal progress bar fills from 0 to 100 on a timer, then
 * replaces the whole activity stack with the onboarding screen. setupView starts the timer. Each
 * tick raises a local counter and writes it to the bar. The tick that reaches 100 cancels the
 * timer and calls navigateScreen, which builds the onboarding bundle from the phone number and
 * consent flags held in the injected shared login view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.verify

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.VerifyProgressViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider

import android.view.View
import android.widget.ProgressBar

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class VerifyProgressFragment : BaseFragment<VerifyProgressViewModel>() {
    var i: Int = 0

    @Inject
    lateinit var loginSharedViewModel: HomeworkLoginSharedViewModel

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        // loginSharedViewModel is lateinit, so it must be filled here before navigateScreen reads
        // it, or that read throws.
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        startProgressBar(view)
    }

    // Fills the progress bar one step every 30 ms and navigates once it reaches 100.
    private fun startProgressBar(view: View) {
        var counter = 0
        val timer = Timer()
        // The task starts with no delay and repeats every 30 ms, so the 100 ticks take about 3
        // seconds before navigation.
        timer.schedule(object  : TimerTask() {
            override fun run() {
                (view.findViewById<ProgressBar>(R.id.progressBarHorizontal)).progress = ++counter
                // The counter is raised before this check, so the bar shows 1 to 100 and
                // cancelling here stops any tick past a full bar.
                if (counter == 100) {
                    timer.cancel()
                    navigateScreen()
                }
            }
        }, 0L, 30)
    }

    fun navigateScreen() {
        // requireActivity throws once the fragment is detached; the catch swallows that, so a tick
        // that fires after the user leaves does nothing.
        try {
            val activity = requireActivity()
            // The screen key and the flow type are fixed strings, so every pass through this
            // fragment opens onboarding as a sign-up.
            ActivityLauncher.clearStackAndLaunchScreen(
                "onBoardingPhaseScreen",
                activity,
                BundleProvider.getForOnBoardingScreen(
                    loginSharedViewModel.phoneNumber,
                    "flowTypeSignUp",
                    loginSharedViewModel.whatsAppConsent,
                    policyConsent = loginSharedViewModel.policyConsent
                )
            )
        } catch (ex: Exception) {
            // Navigation failures are ignored.
        }
    }

    override fun provideLayoutId(): Int = R.layout.fragment_verify_progress

}
