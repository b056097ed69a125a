/*
 * Shows the success screen after a PDF homework is created. It copies the creation data from the
 * shared activity view model into its own view model, plays a short success animation and lists
 * the rendered PDF pages. setupView must run first, because it sets navController and fills the
 * view model fields that the listeners and bundle builders read later. The share button and the
 * back key both leave for another activity, picked by the fromScreen value of the shared model. On
 * some paths the back key first asks the user to confirm.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.adapter.PDFReviewRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.question_bank.GenericDialogFragment
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject

class HomeworkCreatedFragment : BaseFragment<HomeworkCreatedFragmentViewModel>() {
    private lateinit var navController: NavController
    @Inject
    lateinit var sharedViewModel: AddOwnHomeworkViewModel
    /**
     * Delayed animation steps are posted on this handler, which uses the looper of the thread that
     * builds the fragment.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * Injection fills sharedViewModel and must happen before setupView reads it.
     */
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {

        // Kept in a field because the animation's click listener later pops the back stack with
        // it.
        navController = Navigation.findNavController(view)

        // Must run before setupRv, which reads viewModel.pdfPages, and before any click, since the
        // bundle builders read the fields set here.
        getValuesFromSharedViewModel()

        setListeners()

        showAnimation()

        setupRv()
    }

    private fun getValuesFromSharedViewModel() {

        viewModel.pdfPages = sharedViewModel.renderedPages
        viewModel.homeworkId = sharedViewModel.uniqueHomeworkId
        viewModel.classRoomId = sharedViewModel.classroomId
        viewModel.classCode = sharedViewModel.classCode
        viewModel.header = sharedViewModel.header
        viewModel.flowType = sharedViewModel.flowType
        viewModel.creationFlow = sharedViewModel.creationFlow
        // Only this screen with a classroom id copies homeworkObject; the other fields stay unset
        // there, so each path must use only the bundle builder that matches the fields it filled.
        if(sharedViewModel.fromScreen=="classDetailScreen" && !sharedViewModel.classroomId.isBlank()){
            viewModel.homeworkObject = sharedViewModel.getHomeworkObject()
        }
        else {
            viewModel.teacherId = sharedViewModel.teacherId
            viewModel.state = sharedViewModel.state
            viewModel.partialSubmission = sharedViewModel.partialSubmission
            viewModel.deadline = sharedViewModel.deadline
            viewModel.dueTimeString = sharedViewModel.dueTimeString
            viewModel.title = sharedViewModel.title
            viewModel.selectedFileURI = sharedViewModel.pdfUri
            viewModel.className = sharedViewModel.classRoomName
            viewModel.subjectName = sharedViewModel.subjectName
        }
    }

    private fun setListeners(){

        // Tapping the success animation pops back to the previous navigation destination.
        requireView().findViewById<LottieAnimationView>(R.id.animWhatsapp1).setOnClickListener {
            navController.popBackStack()
        }

        requireView().findViewById<Button>(R.id.btnShareHomework).setOnClickListener {

            // Creation is tracked on every tap before any navigation, and trackHomeworkShare runs
            // after it. Both still run when fromScreen matches neither branch, and then no screen
            // opens.
            sharedViewModel.trackHomeworkCreated()
            // Example: fromScreen "classDetailScreen" with classroomId "abc" opens homework
            // details. With a blank classroomId it falls back to section selection, the same as
            // the "homeScreen" path.
            if(sharedViewModel.fromScreen=="classDetailScreen"){
                if(!sharedViewModel.classroomId.isBlank()) {
                    openHomeworkDetailsActivity()
                }
                else {
                    openSectionSelection()
                }
            }
            else if(sharedViewModel.fromScreen=="homeScreen") {
                openSectionSelection()
            }
            trackHomeworkShare()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run when the view is gone, and returning early keeps requireView from
        // throwing.
        view ?: return
        // The root view must be focusable and focused to receive key events, or the back key
        // listener below never fires.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    // From the class detail screen, back goes straight to homework details. From
                    // any other screen the user is asked to confirm leaving.
                    if(sharedViewModel.fromScreen=="classDetailScreen") {
                        openHomeworkDetailsActivity()
                    }
                    else
                        showConfirmationPopUp()
                } catch (error: java.lang.Exception) {
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun openSectionSelection(){
        // The bundle is built from the else-branch fields that getValuesFromSharedViewModel fills.
        ActivityLauncher.launchScreen("sectionSelectionScreen", requireContext(), viewModel.getBundleForSectionSelection())
    }

    private fun setupRv(){
        // Create an instance of your adapter and set it to the RecyclerView
        val adapter = PDFReviewRVAdapter(viewModel.pdfPages)
        requireView().findViewById<RecyclerView>(R.id.rvHomeworkCreated).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvHomeworkCreated).adapter = adapter
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout.
        requireView().findViewById<RecyclerView>(R.id.rvHomeworkCreated).setHasFixedSize(true)
    }

    private fun showAnimation(){

        try {
            // At 500 ms the success animation is loaded from the named asset file and started. The
            // null check on view skips this if the view was destroyed in the meantime.
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animWhatsapp1) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animWhatsapp1).setAnimation("success.json")
                    requireView().findViewById<LottieAnimationView>(R.id.animWhatsapp1).playAnimation()
                }
            }, 500)

            // At 1000 ms, half a second after the start, clearAnimation is called on the same view
            // if it still exists.
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animWhatsapp1) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animWhatsapp1).clearAnimation()
                }
            }, 1000)
        }
        catch (e: Exception){
        }
    }


    private fun showConfirmationPopUp() {
        val titleText = "Are you sure you want to go back?"
        // Example: flowType "pdf_assignment" gives "The pdf assignment you have created ...",
        // because underscores become spaces.
        val messageText = "The ${viewModel.flowType.replace("_", " ")} you have created will no longer be available if you go back."
        val positiveText = "Yes, go back"
        val negativeText = "No, stay here"

        val dialog = GenericDialogFragment.newInstance(titleText, messageText, positiveText, negativeText, object: GenericDialogFragment.DialogActionListener {
            override fun onButtonClicked(type: String) {
                // Only the positive choice leaves the screen; the negative choice takes no action
                // here.
                when (type) {
                    "click_negative" -> {
                    }
                    "click_positive" -> {
                        openQuizListingActivity()
                    }
                }
            }
        })
        dialog.show(requireActivity().supportFragmentManager, "HOMEWORK_CONFIRMATION")
    }

    private fun openQuizListingActivity() {
        // Opens the quiz listing with the PDF home-card type and an empty second argument, then
        // finishes this activity so back does not return to it.
        ActivityLauncher.launchScreen("quizListingScreen", requireContext(), BundleProvider.getBundleForHomeCardSelection(
            UsageHomeFragment.TYPE_PDF, ""))
        requireActivity().finish()
    }

    private fun openHomeworkDetailsActivity() {
        // The launch clears the stack and then this activity finishes, so homework details is left
        // as the destination. The bundle needs homeworkObject.
        ActivityLauncher.clearStackAndLaunchScreen("homeworkDetailsActivity", requireContext(),
            viewModel.getBundleForHomeworkDetailsActivity()
        )
        requireActivity().finish()
    }

    private fun trackHomeworkShare(){
        // The user id and name come from the shared model, not from this fragment's view model.
        viewModel.trackShareHomeworkClicked(sharedViewModel.userId, sharedViewModel.userName)
    }

    override fun provideLayoutId(): Int = R.layout.fragment_homework_created
}
