/*
 * Collects the options for a class report (a from and to date, a homework type and an output
 * format) and starts report generation once they pass validation. setupView copies class, subject
 * and user details from the activity-wide ClassReportViewModel into this screen's own view model,
 * watches the shared error flag and wires the pickers. Each picker dialog writes its choice back
 * through a DialogPickerActionListener, updates the matching label and re-runs validateAllFields
 * to restyle the Generate button. The selections live in the view model, so onResume repaints them
 * when the user returns from another screen. Generate navigates only when every check passes,
 * passing viewModel.getBundle() to the next destination.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.DialogPickerActionListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui.CalenderDialogFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui.ErrorDialogFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui.FormatTypeDialogFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui.HomeworkTypeDialogFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import javax.inject.Inject

class ClassReportDetailsFragment : BaseFragment<ClassReportDetailsViewMode>() {
    /**
     * Assigned in setupView from the root view. The Generate click handler uses it, so a tap
     * before setupView has run would hit an uninitialised lateinit.
     */
    lateinit var navController: NavController

    /**
     * Activity-level view model, supplied by the injector. It holds the class, section, subject,
     * user and entity details and the error flag observed in setupView.
     */
    @Inject
    lateinit var sharedViewModel: ClassReportViewModel

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_class_report_details
    }

    override fun setupView(view: View) {
        // The analytics screen tag takes the class and subject straight from sharedViewModel,
        // because viewModel's copies are only filled further down this method.
        AttributionUtil.tagScreenOnWebengage(
            "generate_class_reports_screen",
            className = sharedViewModel.className,
            subjectName = sharedViewModel.subject
        )
        navController = Navigation.findNavController(view)
        // Format defaults to "Excel" when none is chosen yet, so a new view never begins with an empty
        // format. onResume then shows whatever the user picked afterwards.
        if (viewModel.selectedFormat.isEmpty()) viewModel.selectedFormat = "Excel"
        requireView().findViewById<TextView>(R.id.tvSelectFormatType).text =
            viewModel.selectedFormat
        // shows the error dialog when the parent view model reports an error
        sharedViewModel.showError.observe(viewLifecycleOwner) {
            // Both flags must be true. viewModel.showError is set only when Generate navigates
            // away, and resetting both flags here means the dialog shows once per generate
            // attempt, even if the observer later sees the flag again.
            if (it && viewModel.showError) {
                viewModel.showError = false
                sharedViewModel.setError(false)
                ErrorDialogFragment.newInstance(

                ).show(requireActivity().supportFragmentManager, "dialogError")
                // Records the missing-assignment case for analytics right after the dialog is
                // shown.
                viewModel.trackAssignmentNotFound()
            }
        }

        // setting up shared from parent view model
        viewModel.let {
            // Copied once per view creation. A value that changes in sharedViewModel afterwards
            // does not reach viewModel until setupView runs again.
            it.userId = sharedViewModel.userId
            it.userName = sharedViewModel.userName
            it.entity = sharedViewModel.entity
            it.section = sharedViewModel.section
            it.className = sharedViewModel.className
            it.subject = sharedViewModel.subject
        }

        // Listeners are wired last, after the shared details are copied and the format default is
        // set.
        setUpListeners()
    }

    /**
     * Checks the selections, shows the matching error label and returns true only if they pass.
     * With buttonClick true it first requires both dates, then a homework type, then a format, in
     * that order, and stops at the first gap. The date-range check through validateDateRange runs
     * in both modes. Example: both dates are set but there is no homework type, with buttonClick
     * true. The assignment-type error appears and false is returned without reaching the range
     * check. This method only makes labels visible; callers hide them.
     */
    private fun validateAllFields(
        selectedDateTo: String,
        selectedDateFrom: String,
        selectedFormat: String,
        selectedHomeworkType: String,
        buttonClick: Boolean
    ): Boolean {
        if (buttonClick) {
            // The to-date emptiness is read from viewModel instead of selectedDateTo. Every caller
            // passes viewModel.selectedToDate there, so the two hold the same value.
            if (selectedDateFrom.isEmpty()||viewModel.selectedToDate.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvErrorDateRange).text = resources.getString(R.string.please_select_date_range)
                requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.VISIBLE
                return false
            } else if (selectedHomeworkType.isEmpty() ) {
                requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.VISIBLE
                return false

            } else if (selectedFormat.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.VISIBLE
                return false
            }
        }

        // With buttonClick false this is the only check. The pickers can therefore call it while
        // some fields are still empty, and the outcome then depends on what validateDateRange
        // returns for those values.
        if (!viewModel.validateDateRange(selectedDateFrom, selectedDateTo)) {
            requireView().findViewById<TextView>(R.id.tvErrorDateRange).text= resources.getString(R.string.please_select_valid_date_range)
            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.VISIBLE
            return false

        }
        // Reached only when the range check passes, and also every required field when buttonClick
        // is true.
        return true

    }

    /**
     * Repaints the labels from viewModel state, which outlives the view, when the screen comes
     * back into focus. Empty values are skipped so the layout's own text stays in place.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.selectedFormat.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvSelectFormatType)
                .text = viewModel.selectedFormat
        }
        if (viewModel.selectedHomeworkType.isNotEmpty()) {
            // The stored key "pdf_assignment" is turned back into the label the homework picker
            // returns. Any other type is stored and shown as its label.
            if (viewModel.selectedHomeworkType != "pdf_assignment")
            {
                requireView().findViewById<TextView>(R.id.tvSelectAssignment)
                    .text = viewModel.selectedHomeworkType
            }
            else{
                requireView().findViewById<TextView>(R.id.tvSelectAssignment).text = "PDF Assignment"
            }

        }
        // Dates are kept raw in the view model and formatted through getFormattedDate only for
        // display.
        if (viewModel.selectedFromDate.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvDateRangeFrom)
                .text = viewModel.getFormattedDate(viewModel.selectedFromDate)
        }
        if (viewModel.selectedToDate.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvDateRangeTo)
                .text = viewModel.getFormattedDate(viewModel.selectedToDate)
        }
        // moveForward counts successful Generate taps, so this restyling happens only after at
        // least one report was started. Because it uses button-click validation, it also re-shows
        // the error label for the first field that is now missing.
        if (viewModel.moveForward>0)
        {
            if (validateAllFields(viewModel.selectedToDate,viewModel.selectedFromDate,viewModel.selectedFormat,viewModel.selectedHomeworkType,true))
            {
                requireView().findViewById<Button>(R.id.btnNGenerate).background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_primary_bg
                    )
            } else{
                requireView().findViewById<Button>(R.id.btnNGenerate).background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_button_disable_dark_gray
                    )
            }
        }
    }


    /**
     * Wires Generate, back and the four pickers. The Generate button is never disabled: its
     * background only signals the state, and a tap always runs the full validation.
     */
    fun setUpListeners() {
        // navigating to generate report
        requireView().findViewById<Button>(R.id.btnNGenerate).setOnClickListener {

            if (validateAllFields(viewModel.selectedToDate,viewModel.selectedFromDate,viewModel.selectedFormat,viewModel.selectedHomeworkType,true))
            {
                // Arms the error dialog in setupView's observer before leaving, and bumps
                // moveForward so that onResume restyles the button on return.
                viewModel.showError = true
                viewModel.moveForward += 1
                navController.navigate(
                    R.id.action_classReportDetailsFragment_to_classReportTransitionFragment,
                    viewModel.getBundle()
                )
                viewModel.trackGenerateReport()
            } else{
                // Failed validation greys the button; validateAllFields has already shown the
                // reason.
                requireView().findViewById<Button>(R.id.btnNGenerate).background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_button_disable_dark_gray
                    )
            }

        }
        // back button click listener
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            // Back closes the whole activity instead of popping the navigation stack.
            requireActivity().finish()
        }
        // date range from view click listener
        requireView().findViewById<ConstraintLayout>(R.id.clDateRangeFrom).setOnClickListener {
            // The current from date, possibly empty, is handed to the calendar dialog. The
            // listener below receives the chosen date as a string.
            CalenderDialogFragment.newInstance(
                viewModel.selectedFromDate,
                object : DialogPickerActionListener {
                    override fun onDataSaved(selectedData: String) {
                        viewModel.selectedFromDate = selectedData
                        requireView().findViewById<TextView>(R.id.tvDateRangeFrom).text =
                            viewModel.getFormattedDate(selectedData)
                        // A range error is shown only when both ends are set and validateDateRange
                        // rejects them in (from, to) order. The inner to-date test repeats the
                        // outer one, so it always holds here.
                        if (viewModel.selectedFromDate.isNotEmpty() && viewModel.selectedToDate.isNotEmpty() && !viewModel.validateDateRange(selectedData,viewModel.selectedToDate)) {

                            if (viewModel.selectedToDate.isNotEmpty()) {
                                requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvErrorDateRange).text=resources.getString(R.string.please_select_valid_date_range)
                                requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.bg_button_disable_dark_gray
                                    )
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.GONE
                            // With an accepted or half-set range, the button is restyled only once
                            // a homework type exists, and validateAllFields in non-click mode then
                            // checks just the range. Example: both dates set, a type chosen and
                            // the range accepted. All three error labels are hidden and the
                            // primary background is applied. With no type yet, the button keeps
                            // its previous look.
                            if (viewModel.selectedHomeworkType.isNotEmpty())
                            {
                                if (validateAllFields(viewModel.selectedToDate,viewModel.selectedFromDate,viewModel.selectedFormat,viewModel.selectedHomeworkType,false))
                                {
                                    requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.GONE
                                    requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.GONE
                                    requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.GONE
                                    requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.button_primary_bg
                                        )
                                } else{
                                    requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.button_primary_disabled_bg
                                        )
                                }
                            }

                        }
                        // Tracked after every saved from date, whether or not the range was
                        // accepted.
                        viewModel.trackFromDateSelected()
                    }
                    // Cancelling complains only when no from date was ever chosen; an earlier
                    // selection is kept unchanged.
                    override fun onCancel() {
                        if (viewModel.selectedFromDate.isEmpty())
                        {
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).text = resources.getString(R.string.please_select_date_range)
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.VISIBLE
                        }

                    }
                }).show(parentFragmentManager, "calendarPicker")
        }
        // date range to view click listener
        requireView().findViewById<ConstraintLayout>(R.id.clDateRangeTo).setOnClickListener {
            // Mirrors the from-date picker for the end of the range, starting from the current to
            // date.
            CalenderDialogFragment.newInstance(viewModel.selectedToDate,
                object : DialogPickerActionListener {
                    override fun onDataSaved(selectedData: String) {
                        viewModel.selectedToDate = selectedData
                        requireView().findViewById<TextView>(R.id.tvDateRangeTo).text =
                            viewModel.getFormattedDate(selectedData)
                        // The arguments stay in (from, to) order, with the newly saved date as the
                        // second one.
                        if (viewModel.selectedToDate.isNotEmpty() && viewModel.selectedFromDate.isNotEmpty() && !viewModel.validateDateRange(
                                viewModel.selectedFromDate,
                                selectedData
                            )
                        ) {

                            if (viewModel.selectedFromDate.isNotEmpty()) {
                                requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvErrorDateRange).text=resources.getString(R.string.please_select_valid_date_range)
                                requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.bg_button_disable_dark_gray
                                    )
                            }
                        } else {
                            // An accepted range, or one with the from date still missing, clears
                            // the range error.
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.GONE

                            // Requires a homework type and a from date before restyling; otherwise
                            // the button's look is left as it was.
                            if (viewModel.selectedHomeworkType.isNotEmpty() && viewModel.selectedFromDate.isNotEmpty() && viewModel.selectedHomeworkType.isNotEmpty())
                            {
                                if (validateAllFields(viewModel.selectedToDate,viewModel.selectedFromDate,viewModel.selectedFormat,viewModel.selectedHomeworkType,false))
                                {
                                    requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.GONE
                                    requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.GONE
                                    requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.GONE
                                    requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.button_primary_bg
                                        )
                                } else{
                                    requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.button_primary_disabled_bg
                                        )

                                }
                            }

                        }
                        viewModel.trackToDateSelected()





                    }
                    // As with the from date, only an empty to date triggers the "select date
                    // range" message.
                    override fun onCancel() {
                        if (viewModel.selectedToDate.isEmpty())
                        {
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).text = resources.getString(R.string.please_select_date_range)
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.VISIBLE
                        }

                    }
                })
                .show(parentFragmentManager, "calendarPicker")
        }
        // homework type view click listener
        requireView().findViewById<ConstraintLayout>(R.id.clSelectAssignment).setOnClickListener {
            // The current homework type is passed in; for PDF this is the stored key
            // "pdf_assignment", not the label.
            HomeworkTypeDialogFragment.newInstance(
                viewModel.selectedHomeworkType,
                object : DialogPickerActionListener {
                    override fun onDataSaved(selectedData: String) {

                        // The homework picker returns display labels. "PDF Assignment" is stored
                        // under the key "pdf_assignment", other labels are stored as given, and
                        // onResume reverses this mapping.
                        val areEqual=selectedData=="PDF Assignment"
                        if (!areEqual){
                            viewModel.selectedHomeworkType = selectedData
                            requireView().findViewById<TextView>(R.id.tvSelectAssignment).text =
                                selectedData

                        }
                        else{
                            requireView().findViewById<TextView>(R.id.tvSelectAssignment).text ="PDF Assignment"
                            viewModel.selectedHomeworkType="pdf_assignment"
                        }
                        requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.GONE

                        // Unlike the date pickers, this runs whichever dates are set, so a
                        // rejected range turns the date error back on here.
                        if (validateAllFields(viewModel.selectedToDate,viewModel.selectedFromDate,viewModel.selectedFormat,viewModel.selectedHomeworkType,false))
                        {
                            requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.GONE
                            requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.button_primary_bg
                                )
                        } else{
                            requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_button_disable_dark_gray
                                )

                        }

                        viewModel.trackAssignmentTypeSelected()
                    }
                    override fun onCancel() {
                        // Only an empty selection shows the assignment error, and its text is set
                        // at the same moment.
                        if (viewModel.selectedHomeworkType.isEmpty())
                        {
                            requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).text = resources.getString(R.string.please_select_assignment_type)
                        }

                    }


                })
                .show(parentFragmentManager, "assignmentTypePicker")
        }
        // format view click listener
        requireView().findViewById<ConstraintLayout>(R.id.clSelectFormat).setOnClickListener {
            // Opens the format picker on the current format, which setupView guarantees is "Excel"
            // for a new view.
            FormatTypeDialogFragment.newInstance(
                viewModel.selectedFormat,
                object : DialogPickerActionListener {
                    override fun onDataSaved(selectedData: String) {
                        // Any returned string is accepted as the format and replaces the "Excel"
                        // default.
                        viewModel.selectedFormat = selectedData
                        requireView().findViewById<TextView>(R.id.tvSelectFormatType).text =
                            viewModel.selectedFormat
                        requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.GONE

                        // Like the homework picker, this re-checks the range on every save, so the
                        // button can grey out because of the dates even though a format was just
                        // chosen.
                        if (validateAllFields(viewModel.selectedToDate,viewModel.selectedFromDate,viewModel.selectedFormat,viewModel.selectedHomeworkType,false))
                        {
                            requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvErrorAssignmentType).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvErrorDateRange).visibility = View.GONE
                            requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.button_primary_bg
                                )
                        } else{
                            requireView().findViewById<Button>(R.id.btnNGenerate).background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_button_disable_dark_gray
                                )

                        }

                        viewModel.trackFormatSelected()
                    }

                    // After setupView's default, this error appears only if a picker has saved an
                    // empty format.
                    override fun onCancel() {
                        if (viewModel.selectedFormat.isEmpty())
                        {
                            requireView().findViewById<TextView>(R.id.tvErrorFormat).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvErrorFormat).text = resources.getString(R.string.please_select_format)
                        }

                    }

                })
                .show(parentFragmentManager, "formatTypePicker")
        }

    }
}
