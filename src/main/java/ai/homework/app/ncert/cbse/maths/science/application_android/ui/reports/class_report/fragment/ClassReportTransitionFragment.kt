/*
 * Shows a timed progress bar while the class report request runs, and moves to the progress screen
 * only once the report has arrived and the bar has reached 90. Two flags coordinate this, so
 * whichever of the observer and the timer finishes second performs the navigation. setupView first
 * copies the navigation arguments and the shared view model's class details into the view model,
 * then starts observing before the timer begins. Failed or 404 responses pop back, and the 404
 * case also flags an error on the shared view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.ClassReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassReportTransitionFragment :
    BaseFragment<ClassReportTransitionViewModel>() {

    lateinit var navController: NavController
    /**
     * Set when a successful report has been stored; the timer navigates at step 90 only if this is
     * true.
     */
    private var gotApiResponse: Boolean = false
    /**
     * Set when the timer reaches 90 before the report arrives, so the observer navigates when the
     * report comes in.
     */
    private var isTimerCompleted: Boolean = false

    val t = Timer()

    @Inject
    lateinit var sharedViewModel: ClassReportViewModel

    override fun provideLayoutId(): Int {
        return R.layout.fragment_class_report_transition
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        viewModel.showNewError = true
        // A missing argument becomes the text null, because toString is called on the nullable
        // result.
        viewModel.from = arguments?.getString("from").toString()
        viewModel.to = arguments?.getString("to").toString()
        viewModel.homeworkType = arguments?.getString("homework_type").toString()
        viewModel.format = arguments?.getString("format").toString()
        viewModel.classroomId = sharedViewModel.classroomId
        viewModel.className = sharedViewModel.className
        viewModel.section = sharedViewModel.section
        viewModel.subject = sharedViewModel.subject
        getReports()
        startProgressBar(view)
    }

    private fun getReports() {
        viewModel.report.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null && (it.data as ClassReportResponse).success) {
                        viewModel.fileUrl = (it.data as ClassReportResponse)?.data?.report?.file.toString()
                        gotApiResponse = true
                        // The timer has already finished, so the response drives the navigation
                        // and fills the bar to 100.
                        if (isTimerCompleted) {
                            gotApiResponse = false
                            rootView?.findViewById<ProgressBar>(R.id.progressBarHorizontal)?.setProgress(100)
                            navController.navigate(
                                R.id.action_classReportTransitionFragment_to_classReportProgressFragment,
                                viewModel.bundle
                            )
                        }
                    } else {
                        // showNewError lets only the first failing result pop the back stack, so a
                        // repeated emission does not pop twice.
                        if (it.data != null && (it.data as ClassReportResponse)?.code == 404
                            && viewModel.showNewError
                        ) {
                            viewModel.showNewError = false
                            gotApiResponse = false
                            navController.popBackStack()
                            sharedViewModel.setError(true)

                        } else if (viewModel.showNewError) {
                            viewModel.showNewError = false
                            gotApiResponse = false
                            navController.popBackStack()
                        }
                    }
                }

                // Errors pop back on every emission, without the showNewError guard.
                Status.ERROR -> {
                    gotApiResponse = false
                    navController.popBackStack()
                }

                else -> {}
            }
        }
    }


    private fun startProgressBar(view: View) {
        // The first run happens at time zero and raises counter to 1, so step 90 comes after 89
        // periods of 30 ms, about 2.7 seconds.
        var counter = 0
        // Advances the bar every 30 ms; at 90 it navigates only if the report has already arrived
        val task = object : TimerTask() {
            override fun run() {
                counter++
                view.findViewById<ProgressBar>(R.id.progressBarHorizontal).setProgress(counter)
                if (counter == 90) {
                    t.cancel()
                    // The flag check and navigation must happen on the main thread, so they are
                    // posted there from the timer thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (gotApiResponse) {
                            isTimerCompleted = false
                            view.findViewById<ProgressBar>(R.id.progressBarHorizontal).setProgress(100)
                            // Navigates only if the fragment still shows the view the timer was
                            // started with, so a destroyed or recreated view is never navigated
                            // from.
                            if (this@ClassReportTransitionFragment.view === view) {
                                navController.navigate(
                                    R.id.action_classReportTransitionFragment_to_classReportProgressFragment,
                                    viewModel.bundle
                                )
                            }
                        } else {
                            // Leaves the navigation to the observer for when the report arrives.
                            isTimerCompleted = true
                        }
                    }
                }
            }
        }
        t.schedule(task, 0, 30)
    }
}
