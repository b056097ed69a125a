/*
 * Shows a progress screen while a classroom is created from the answers held in the shared
 * add-classroom view model, then decides where the user goes next. A timer fills the horizontal
 * bar from 1 to 90, one step every 30 ms, so about 2.7 seconds, while the create request runs. The
 * screen moves on only once the request has succeeded and the bar has reached 90. Whichever
 * finishes second sets the bar to 100 and calls handlePostClassroomFlow, with gotApiResponse and
 * isTimerCompleted recording which side arrived first. A failed request shows a toast and pops
 * back to the form.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomProgressViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddClassroomProgressFragment : BaseFragment<AddClassroomProgressViewModel>(){
    companion object{
        /**
         * Builds the fragment with the two strings stored in its arguments bundle under ARG_PARAM1
         * and ARG_PARAM2.
         */
        fun newInstance(param1: String, param2: String):AddClassroomProgressFragment{
            val fragment = AddClassroomProgressFragment()
            val args = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var navController: NavController
    /**
     * Set on a successful create call; read by the timer's final tick to decide whether it should
     * finish the flow itself.
     */
    private var gotApiResponse = false
    /**
     * Set by the timer's final tick when the response has not arrived yet, so the success branch
     * knows it must finish the flow.
     */
    private var isTimerCompleted = false
    /**
     * Id of the created classroom, or empty when the success response carries none; handed to
     * handlePostClassroomFlow.
     */
    private var classroomId = ""


    @Inject
    lateinit var sharedViewModel: AddNewClassroomViewModel
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)

        val tvClassName = getView()?.findViewById(R.id.tvClassName) as TextView
        // The title joins the class name and subject with one space, so "Class 7" and "Maths" show
        // as "Class 7 Maths".
        tvClassName.text = sharedViewModel.className + " " + sharedViewModel.subject
        // The bar starts before the request is sent, so it moves while the request is pending.
        startProgressBar(view)
        createClass()
    }

    private fun createClass() {
        val teacherId = sharedViewModel.teacherId
        val className = sharedViewModel.className
        val subject = sharedViewModel.subject
        val section = sharedViewModel.section
        val noOfStudents = sharedViewModel.noOfStudents
        val academicSession = sharedViewModel.academicSession
        val medium = sharedViewModel.medium
        val board = sharedViewModel.board
        // The tracking call gets the same values as the request, in the same argument order with
        // board before medium.
        viewModel.trackSetupClass(teacherId, className, subject, section , noOfStudents, academicSession, board, medium)
        // The fragment itself is the lifecycle owner, so the observer stops receiving updates once
        // the fragment is destroyed.
        viewModel.createAClass(teacherId, className, subject, section, noOfStudents, academicSession, board, medium)
            .observe(this, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // If the timer is still running, this only records the result, and the
                        // timer's tick at 90 finishes the flow.
                        gotApiResponse = true
                        // Any null step in the nested response gives an empty id instead of
                        // failing.
                        classroomId = resource.data?.classData?.classroom?.classroomId?: ""
                        // The timer has already stopped at 90 and is waiting, so this branch
                        // completes the bar and moves on.
                        if(isTimerCompleted){
                            gotApiResponse = false
                            rootView?.findViewById<ProgressBar>(R.id.progressBarHorizontal)?.progress = 100
                            handlePostClassroomFlow(classroomId)
                        }
                    }
                    Status.ERROR -> {
                        // 409 means this section already exists, so the user is sent back to
                        // the form. Other errors also send the user back, with a general message.
                        if (resource?.networkError?.statusCode == NetworkConstants.CONFLICT_RESPONSE) {
                            Toast.makeText(requireContext(),"This section already exists.",Toast.LENGTH_LONG).show()
                            navController.popBackStack()
                        } else {
                            Toast.makeText(requireContext(),"Could not create the class. Please try again.",Toast.LENGTH_LONG).show()
                            navController.popBackStack()
                        }
                    }
                    else -> {}
                }
            })
    }

    /**
     * One timer per fragment instance, shared by startProgressBar and the task it schedules, and
     * cancelled at tick 90.
     */
    val timer = Timer()
    private fun startProgressBar(view: View) {
        // Each run raises tick by one and shows it as the progress, so the bar reads 1, 2, … 90.
        var tick = 0
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                tick++
                view.findViewById<ProgressBar>(R.id.progressBarHorizontal).progress = tick
                // Tick 90 is reached after about 90 × 30 ms = 2.7 seconds, and the timer is
                // cancelled there.
                if (tick == 90) {
                    timer.cancel()
                    // The timer runs off the main thread, so this moves the flag check, the
                    // navigation and the finish work onto Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (gotApiResponse) {
                            isTimerCompleted = false
                            view.findViewById<ProgressBar>(R.id.progressBarHorizontal).progress = 100
                            handlePostClassroomFlow(classroomId)
                        } else {
                            isTimerCompleted = true
                        }
                    }
                }
            }
        }
        // Zero delay starts the first tick at once, and each later tick runs 30 ms after the
        // previous one.
        timer.schedule(timerTask, 0, 30)
    }


    /**
     * Picks one of three endings from sharedViewModel.afterCompletionAction. The finish action
     * publishes a classroom-tab refresh and a home refresh, then closes the activity. The launch
     * action publishes a home refresh and, when launchScreen is "homeActivity", brings the home
     * screen forward on its classrooms tab without finishing this activity. Any other value only
     * closes the activity.
     */
    internal fun handlePostClassroomFlow(classroomId:String = ""){
        val afterCompletionAction = sharedViewModel.afterCompletionAction

        if(afterCompletionAction == AddNewClassroomActivity.FINISH_ACTIVITY_AFTER_COMPLETION){
            val tabData = TabChangeDataModel(classroomId,sharedViewModel.className,sharedViewModel.section,
                sharedViewModel.subject,SelectedTab.CLASSROOM,true)
            EventBus.publish("refreshTab", ConsumableEvent(false, tabData))
            EventBus.publish("refreshHomeScreen")
            activity?.finish()
        }
        else if(afterCompletionAction == AddNewClassroomActivity.LAUNCH_NEW_OTHER_SCREEN_AFTER_COMPLETION){
            // With no context attached, the launch branch does nothing, not even the home refresh.
            context?.let {
                EventBus.publish("refreshHomeScreen")
                if(sharedViewModel.launchScreen == "homeActivity"){
                    ActivityLauncher.bringToFrontOrNewTask("homeActivity",it,
                        BundleProvider.getBundleForHomeActivity(isTabNavigation = true, classRoomId = classroomId, className = sharedViewModel.className,
                                subjectName = sharedViewModel.subject, section = sharedViewModel.section,tabName = "classrooms"))
                }

            }
        }
        else{
            activity?.finish()
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_add_classroom_progress
    }

}
