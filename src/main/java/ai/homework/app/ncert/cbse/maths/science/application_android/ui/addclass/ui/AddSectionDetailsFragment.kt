/*
 * Collects the section, number of students and academic session for a new class, after reading the
 * class name, subject, medium and board from the shared view model. The section and session lists
 * come from a config request, and the first session is posted to SessionManager.sessionLiveData,
 * which drives the session label. The options sheet posts its picks there too. The Continue
 * button's look is recomputed when the config arrives and on each edit of the student count.
 * Pressing it validates again, copies the values into the shared view model and navigates to the
 * progress screen. A failed config load sets isInvalidAppState, which blocks Continue and offers a
 * retry snackbar.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddSectionDetailsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet.OnOptionClick
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet.OptionsBottomSheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import java.util.Locale
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddSectionDetailsFragment : BaseFragment<AddSectionDetailsFragmentViewModel>(),
    View.OnClickListener {

    private lateinit var navController: NavController
    var strength: Int = 0
    var session: String = "2022-23"
    var section: String = ""
    var className: String = ""
    var subjectName: String = ""
    var teacherId: String = ""
    var flowType: String = ""
    var medium: String = ""
    var board: String = ""

    @Inject
    lateinit var sharedViewModel: AddNewClassroomViewModel

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddSectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_add_section_details
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * getDataFromShareViewModel must run before the tagging call, renderClassTopDetails and
     * trackSectionOpened, because all three read the class fields it fills.
     */
    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)
        getDataFromRC()
        getDataFromShareViewModel()
        AttributionUtil.tagScreenOnWebengage(
            "add_new_class_section_screen",
            className = className,
            subjectName = subjectName
        )
        setListener()
        observeSessionData()
        renderClassTopDetails()
        observeNoOfStudents()
        viewModel.trackSectionOpened(className, subjectName)
    }

    /**
     * Also called by the snackbar retry action, and each call adds another observer on the view
     * lifecycle.
     */
    private fun getDataFromRC() {
        context?.let {
            viewModel.getAddClassroomConfig(it).observe(viewLifecycleOwner) { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        // A success without data leaves the lists and the state flag unchanged.
                        val response = it.data ?: return@observe
                        viewModel.isInvalidAppState = false
                        viewModel.listOfAcademicSessions = response.academicSessions
                        viewModel.listOfSections = response.sections
                        // An empty session list leaves the label as it was, and validation then
                        // depends on whatever text it already has.
                        if (response.academicSessions.isNotEmpty()) {
                            val firstSession = response.academicSessions.first()
                            // postValue delivers the value on the main thread later, so the label
                            // updates after this callback returns.
                            SessionManager.sessionLiveData.postValue(firstSession)
                        }
                        // The spinner gets its items before enableButton, so a first section is
                        // selected when validity is checked.
                        buildSections()
                        enableButton()
                    }
                    Status.ERROR -> {
                        // Marking the state invalid makes every validity check fail and sends
                        // Continue to the snackbar path.
                        viewModel.isInvalidAppState = true
                        showSnackBarError(it.networkError)
                        enableButton()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: the config state, then a non-empty selected section with a positive
     * student count, then a non-empty session label.
     */
    private fun checkAllInputFieldsValid(): Boolean {
        if (viewModel.isInvalidAppState) {
            return false
        }
        val section = view!!.findViewById<Spinner>(R.id.edClassSection).selectedItem?.toString()
        if (section.isNullOrEmpty() || !isValidStudentStrength()) {
            return false
        }

        val academicSession = view!!.findViewById<TextView>(R.id.tvAcademicSessionValue).text
        return !academicSession.isNullOrEmpty()
    }

    /**
     * Only the button background changes; the button stays clickable, and validateFields gates the
     * action.
     */
    private fun enableButton() {
        val isValid = checkAllInputFieldsValid()
        if (isValid) {
            view?.findViewById<Button>(R.id.btnContinue)?.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.button_primary_bg) }
            // INVISIBLE keeps the error labels' space, while validateFields uses GONE for passing
            // fields.
            view!!.findViewById<TextView>(R.id.tvSectionError).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.tvStrengthError).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.tvAcademicSessionError).visibility = View.INVISIBLE
        } else {
            view?.findViewById<Button>(R.id.btnContinue)?.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.button_primary_disabled_bg) }
        }
    }

    private fun observeNoOfStudents() {
        view!!.findViewById<EditText>(R.id.edNoOfStudents).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Validity is recomputed after every change to the student count.
                enableButton()
            }
        })
    }

    private fun setListener() {
        view!!.findViewById<TextView>(R.id.tvAcademicSessionValue).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
    }

    /**
     * Each section from the config becomes one spinner row using the sections_spinner_row layout.
     */
    private fun buildSections() {
        val arrayAdapter = ArrayAdapter(
            requireContext(), R.layout.sections_spinner_row, viewModel.listOfSections
        )
        view!!.findViewById<Spinner>(R.id.edClassSection).adapter = arrayAdapter
    }

    private fun observeSessionData() {
        // The label always shows the latest session posted, whether it came from the config or
        // from the options sheet.
        SessionManager.sessionLiveData.observe(viewLifecycleOwner, { session ->
            view!!.findViewById<TextView>(R.id.tvAcademicSessionValue).text = session
        })
    }

    private fun getDataFromShareViewModel() {
        className = sharedViewModel.className
        subjectName = sharedViewModel.subject
        medium = sharedViewModel.medium
        board = sharedViewModel.board
    }

    private fun renderClassTopDetails() {
        // With class "Class 7", subject "Maths" and board "CBSE", the header reads "Class 7 Maths
        // | " and "CBSE | ".
        view!!.findViewById<TextView>(R.id.tvSubject).text = "$className $subjectName | "
        view!!.findViewById<TextView>(R.id.tvBoard).text = "$board | "

        // "english" in any case shows as "ENG"; other media are upper-cased, so "hindi" shows as
        // "HINDI".
        if (medium.equals("english", ignoreCase = true)) {
            view!!.findViewById<TextView>(R.id.tvMedium).text = "ENG"
        } else {
            view!!.findViewById<TextView>(R.id.tvMedium).text = medium.uppercase(Locale.ROOT)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the academic session options sheet.
            R.id.tvAcademicSessionValue -> openMediumDialog()
            R.id.ivBack -> navController.popBackStack()
            R.id.btnContinue -> validateFields()
        }
    }

    private fun showSnackBarError(networkError: NetworkError? = null) {
        rootView?.let {
            SnackBarUtils.handleErrorWithSnackBar(networkError, it) {
                getDataFromRC()
            }
        }
    }

    private fun validateFields() {
        val section =
            view!!.findViewById<Spinner>(R.id.edClassSection).selectedItem?.toString().orEmpty()
        val academicSession = view!!.findViewById<TextView>(R.id.tvAcademicSessionValue).text
        // The same checks as checkAllInputFieldsValid, combined in one condition.
        if (section.isNotEmpty() && isValidStudentStrength() && !academicSession.isNullOrEmpty() && !viewModel.isInvalidAppState) {
            // saveData runs first, so the tracking call reads the section, count and session just
            // stored in the shared view model.
            saveData()
            viewModel.trackAddSectionComplete(
                className,
                subjectName,
                sharedViewModel.section,
                sharedViewModel.noOfStudents,
                sharedViewModel.academicSession,
                false,
                ""
            )
            navController.navigate(R.id.action_addSectionDetailsFragment_to_addClassroomProgressFragment)
            return
        }
        // When the config failed, a retry snackbar replaces the per-field errors.
        if (viewModel.isInvalidAppState) {
            showSnackBarError()
            return
        }
        // Each failing field shows its error label and each passing one hides it.
        view!!.findViewById<TextView>(R.id.tvSectionError).visibility =
            if (section.isEmpty()) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.tvStrengthError).visibility =
            if (isValidStudentStrength()) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvAcademicSessionError).visibility =
            if (academicSession.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * "12" gives true and "0" gives false. "abc", or a number too large for Int, makes toInt
     * throw, and that also gives false. Without a view the text becomes "null", which also fails
     * to parse.
     */
    private fun isValidStudentStrength(): Boolean {
        return try {
            val noOfStudents =
                view?.findViewById<EditText>(R.id.edNoOfStudents)?.text.toString()
            if (noOfStudents.isBlank()) {
                false
            } else {
                noOfStudents.toInt() > 0
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Runs only after validation has passed, so the spinner has a selection and the student count
     * parses as a positive Int.
     */
    private fun saveData() {
        sharedViewModel.section =
            view!!.findViewById<Spinner>(R.id.edClassSection).selectedItem.toString()
        sharedViewModel.academicSession =
            view!!.findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString()
        sharedViewModel.noOfStudents =
            view!!.findViewById<EditText>(R.id.edNoOfStudents).text.toString().toInt()
    }

    /**
     * Shows the session list in a bottom sheet under SessionManager's tag. A pick is posted to the
     * shared session LiveData, and the sheet found under that tag is dismissed, with any exception
     * from the cast or dismiss ignored.
     */
    private fun openMediumDialog() {
        val listener = object : OnOptionClick {
            override fun onClick(value: String) {
                SessionManager.sessionLiveData.postValue(value)
                requireActivity().supportFragmentManager.findFragmentByTag(SessionManager.SESSION_BOTTOM_SHEET_TAG)?.also {
                    try {
                        (it as DialogFragment).dismiss()
                    } catch (ex: Exception) {
                    }
                }
            }
        }
        OptionsBottomSheet.newInstance(viewModel.listOfAcademicSessions, listener)
            .show(requireActivity().supportFragmentManager, SessionManager.SESSION_BOTTOM_SHEET_TAG)
    }
}
