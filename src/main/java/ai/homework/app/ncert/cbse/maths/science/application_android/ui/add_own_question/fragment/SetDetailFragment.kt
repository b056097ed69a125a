/*
 * Collects a homework title and a deadline, then copies the chosen PDF and either creates the
 * homework through the API or hands the values on for a later screen. Ids and the PDF uri come
 * from the shared AddOwnHomeworkViewModel into this screen's view model in setupView, before any
 * listener can fire. Pressing Next validates the inputs and starts the copy. The fileCopied
 * observer then picks the path: create homework when the flow came from the class detail screen
 * with a class id, otherwise store the values in the shared view model. Both paths end by
 * navigating to the homework-created screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.question_bank.SetDeadlineDialogFragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_set_detail.*

class SetDetailFragment : BaseFragment<SetDetailsFragmentViewModel>() {
    private lateinit var navController: NavController
    // Runs the delayed keyboard show and hide calls; the !! throws if the fragment is built on a
    // thread that has no Looper.
    val handler = Handler(Looper.myLooper()!!)
    private var isKeyboardShown = false

    // Filled by injectDependencies; it supplies the flow's ids, PDF uri and tracking fields, and
    // it receives the values this screen produces.
    @Inject
    lateinit var sharedViewModel: AddOwnHomeworkViewModel


    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_set_detail
    }

    // navController must be set before setListeners and setObserver, because their callbacks
    // navigate. setDefaultValues reads isNavigatingBack to choose between fresh defaults and
    // restored input.
    override fun setupView(view: View) {
        trackSetDetailsScreenOpened()
        navController = Navigation.findNavController(view)
        setDefaultValues()
        getDataFromSharedViewModel()
        setListeners()
        setObserver()

    }

    // Copies the flow's ids and file uri into this screen's view model, so its own calls such as
    // createHomework can use them.
    private fun getDataFromSharedViewModel() {
        viewModel.uniqueHomeworkId = sharedViewModel.uniqueHomeworkId
        viewModel.classroomId = sharedViewModel.classroomId
        viewModel.teacherId = sharedViewModel.teacherId
        viewModel.selectedFileUri = sharedViewModel.pdfUri
    }

    private fun setObserver() {
        // LiveData hands its last value to a new observer. Resetting the flag to false stops a
        // stale true from repeating the create or the navigation when this view is rebuilt.
        viewModel.fileCopied.observe(viewLifecycleOwner) { fileCopied ->
            if (fileCopied) {
                viewModel.setFileCopiedTo(false)
                /**
                 * Checking the whether we have entered the flow from Class Detail Screen,
                 * and we have the class ID which is required for creating homework.
                 * If no, then we do not make the API call Create Homework API call
                 */
                if (sharedViewModel.fromScreen == "classDetailScreen" && sharedViewModel.classroomId.isNotBlank()) {
                    // After one successful create, a later Next press, for example after going
                    // back, only navigates and does not create a second homework.
                    if (!viewModel.isHomeworkCreated) {
                        createHomework()
                    } else {
                        navController.safeNavigate(SetDetailFragmentDirections.actionSetDetailFragmentToHomeworkCreatedFragment())
                    }
                } else {
                    // With no class chosen, nothing is sent to the API; the entered values are
                    // kept for the later screen instead.
                    storeSelectedValuesInSharedVM()
                    navController.safeNavigate(SetDetailFragmentDirections.actionSetDetailFragmentToHomeworkCreatedFragment())
                }
            }
        }
    }

    private fun storeSelectedValuesInSharedVM() {
        sharedViewModel.apply {
            pdfUri = viewModel.selectedFileUri
            title = viewModel.homeworkName
            state = viewModel.state
            // Falls back to an empty deadline when no deadline was ever selected.
            deadline = viewModel.selectedDeadline?.value ?: ""
            dueTimeString = viewModel.deadlineTime
            // No class is chosen yet on this path, so the homework has no class tag.
            ordinalTag = ""
            partialSubmission = viewModel.isPartialSubmissionAllowed
        }
    }


    private fun createHomework() {
        // The returned stream shows the loader while LOADING and hides it on SUCCESS or ERROR.
        // Only a SUCCESS whose response code is "201" copies the created homework, its ordinal tag
        // and its deadline into the shared view model and moves on. Any other code, or null data,
        // leaves the user on this screen.
        viewModel.createHomework(requireContext()).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data
                    response?.run{
                        if(response.code == "201"){
                            sharedViewModel.homeworkObject = response.data.homework
                            sharedViewModel.ordinalTag = response.data.homework.ordinalTag
                            sharedViewModel.deadline = response.data.homework.deadline
                            viewModel.isHomeworkCreated = true
                            navController.navigate(R.id.action_setDetailFragment_to_homeworkCreatedFragment)
                        }
                    }
                    LoadingUtils.hideLoader()
                }
                Status.LOADING -> {
                    LoadingUtils.showLoader(requireContext(), false,"progressBar")
                }
                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                }
                else -> {}
            }
        }
    }


    private fun setListeners() {
        // Hides the keyboard, then validates. The result of the PDF copy arrives later through the
        // fileCopied observer, not here. A failed check greys out the button. The click is tracked
        // whether or not validation passes.
        btnNext.setOnClickListener {
            showSoftKeyboard(etHwTitle, false)
            if (validate()) {
                viewModel.savePDFInInternalStorage(requireContext())

                // Restore the entered values when this screen is shown again
                viewModel.isNavigatingBack = true
            } else {
                btnNext.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
            }

            trackCreateHomeworkClicked()
        }

        previousArrow.setOnClickListener {
            navController.popBackStack()
        }

        llBackground.setOnClickListener {
            showSetDeadlinePopup()
        }

        llBackgroundDate.setOnClickListener {
            showSetDeadlinePopup()
        }

        etHwTitle.setOnClickListener {

            showSoftKeyboard(etHwTitle, true)
        }

        llDateUI.setOnClickListener {
            showSoftKeyboard(etHwTitle, false)
        }
    }

    // Acts 200 ms after the call. Any exception from getting or using the input method service is
    // swallowed, so the keyboard simply stays as it was.
    private fun showSoftKeyboard(view: View, activateKeyboard: Boolean) {
        handler.postDelayed({
            try {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activateKeyboard) {
                    isKeyboardShown = true
                    view.requestFocus()
                    imm.showSoftInput(view, 0)
                } else {
                    isKeyboardShown = false
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            } catch (e: java.lang.Exception) {
            }
        }, 200L)
    }

    // Receives the deadline dialog's result. The time is stored uppercased, so "11:59 pm" becomes
    // "11:59 PM". Validation then runs again, which can show the title error or re-enable the Next
    // button.
    private val onSelectedListener: SetDeadlineDialogFragment.OnDeadlineSelectedListener = object :
        SetDeadlineDialogFragment.OnDeadlineSelectedListener {
        override fun onSelected(selectedDeadline: SelectedDeadlineData) {
            viewModel.selectedDeadline = selectedDeadline
            tvSpinnerShare.text = selectedDeadline.text
            viewModel.deadlineDate = selectedDeadline.text
            viewModel.deadlineTime = selectedDeadline.time.uppercase(Locale.getDefault())
            tvSpinnerShareTime.text = viewModel.deadlineTime.uppercase(Locale.getDefault())
            validate()

        }

        // Only the tag "error" sets a specific message in showErrorDialog; any other tag shows the
        // layout's default text.
        override fun onValidationError(tag: String) {
            showErrorDialog(tag)
        }
    }

    // Gives the dialog the current selection and the listener above, and shows it from the
    // activity's fragment manager.
    private fun showSetDeadlinePopup() {
        SetDeadlineDialogFragment.newInstance(viewModel.selectedDeadline, onSelectedListener)
            .show(requireActivity().supportFragmentManager, "ShowDeadlineDialog")
    }

    // Saves the trimmed title into the view model as a side effect. An empty title shows the title
    // error and returns false before the deadline is checked. A blank or placeholder date or time
    // label shows the error dialog and returns false. Only when both checks pass is the enabled
    // button background restored and true returned.
    private fun validate(): Boolean {
        viewModel.homeworkName = etHwTitle.text.toString().trim()
        if (viewModel.homeworkName.isEmpty()) {
            tvTitleError.visibility = View.VISIBLE
            return false
        } else {
            tvTitleError.visibility = View.INVISIBLE
        }
        if (tvSpinnerShare.text.isEmpty() || tvSpinnerShare.text == resources.getString(
                R.string.select_date
            )
            || tvSpinnerShareTime.text.isEmpty() || tvSpinnerShareTime.text == resources.getString(
                R.string.select_time
            )
        ) {
            showErrorDialog("error")
        } else {
            btnNext.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_bg1)
            return true
        }
        return false
    }

    // On a fresh entry, the title defaults to today's date, formatted before the calendar moves
    // on. The deadline defaults to tomorrow at the latest minute of the day.
    private fun setDefaultValues() {
        tvHwtitle.text = "Homework Name"
        if (!viewModel.isNavigatingBack) {
            val date = Calendar.getInstance()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            etHwTitle.setText(viewModel.getFormattedDate(formatter.format(date.time)))


            // HOUR's maximum is 11 and MINUTE's is 59, so with PM the deadline becomes 23:59
            // tomorrow, formatted below as "11:59 PM".
            date.add(Calendar.DATE, 1)
            date[Calendar.MINUTE] = date.getMaximum(Calendar.MINUTE)
            date[Calendar.HOUR] = date.getMaximum(Calendar.HOUR)
            date[Calendar.AM_PM] = Calendar.PM

            val time = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date.time).toString()
            viewModel.deadlineDate = "Tomorrow"
            viewModel.deadlineTime = time.uppercase(Locale.getDefault())
            tvSpinnerShare.text = viewModel.deadlineDate
            tvSpinnerShareTime.text = viewModel.deadlineTime
            // The second field is tomorrow as yyyy-MM-dd. The hour, minute and AM_PM values come
            // from the adjusted calendar, so they are 11, 59 and PM.
            viewModel.selectedDeadline = SelectedDeadlineData(
                viewModel.deadlineDate,
                formatter.format(date.time),
                viewModel.deadlineTime,
                date[Calendar.HOUR],
                date[Calendar.MINUTE],
                date[Calendar.AM_PM],
                1
            )
        } else {
            // Coming back to this screen restores what validate saved before the last Next press.
            etHwTitle.setText(viewModel.homeworkName)
            tvSpinnerShare.text = viewModel.deadlineDate
            tvSpinnerShareTime.text = viewModel.deadlineTime
        }
    }

    // Shows a cancellable error dialog from a custom layout. The transparent window background
    // lets the layout's own shape show. The OK view dismisses the dialog.
    fun showErrorDialog(tag: String) {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.alert_error_dialog, null)

        val alertDialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogView)
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.setCancelable(true)

        alertDialog.window!!
            .setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val tvDialogText = dialogView.findViewById(R.id.tvDialogText) as TextView
        if (tag == "error") {
            tvDialogText.text = resources.getString(R.string.deadline_not_selected_error)
        }
        val tvOkay = dialogView?.findViewById(R.id.tvOkay) as TextView
        tvOkay.setOnClickListener { alertDialog?.dismiss() }
        alertDialog.show()
    }


    // Sends the create-homework click event with the flow's class, user and entry-point fields
    // taken from the shared view model.
    private fun trackCreateHomeworkClicked() {

        viewModel.trackCreateHomeworkClicked(
            sharedViewModel.classRoomName,
            sharedViewModel.clikedVia,
            sharedViewModel.flowType,
            sharedViewModel.fromNewFlow,
            sharedViewModel.classRoomName,
            sharedViewModel.subjectName,
            sharedViewModel.userId,
            sharedViewModel.userName

        )
    }


    // Sends the screen-opened event with the same shared view model fields; setupView calls it
    // first.
    private fun trackSetDetailsScreenOpened() {

        viewModel.trackSetDetailsOpen(

            sharedViewModel.classRoomName,
            sharedViewModel.clikedVia,
            sharedViewModel.flowType,
            sharedViewModel.fromNewFlow,
            sharedViewModel.classRoomName,
            sharedViewModel.subjectName,
            sharedViewModel.userId,
            sharedViewModel.userName
        )

    }
}
