/*
 * Runs the screen for adding a section to a class, where the section comes from a spinner, the
 * student count is typed in and the academic session is picked from a bottom sheet. Setup loads
 * config through the view model, fills the spinner and posts the first session to
 * SessionManager.sessionLiveData, which the screen observes to show the chosen session. Every
 * config result, session change or student-count edit calls enableButton, which restyles Continue
 * from checkAllInputFieldsValid. Continue runs validateFields, which either shows error labels or
 * calls createClass. On success, flowType decides which events are published and whether the
 * screen finishes or opens the home screen's classrooms tab.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet.OnOptionClick
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet.OptionsBottomSheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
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
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * Gets its view model from BaseActivity and handles the back, session and Continue clicks itself
 * through onClick.
 */
class AddNewSectionActivity : BaseActivity<AddNewSectionViewModel>(), View.OnClickListener {
    var session: String = "2022-23"
    var section: String = ""
    var strength: Int = 0
    /**
     * className, subjectName, teacherId and flowType are read from intent extras and end up as ""
     * when an extra is absent.
     */
    var className: String = ""
    var subjectName: String = ""
    var teacherId: String = ""
    companion object {
        const val FLOW_MANUAL_CLASS_CREATION = "manual_class_creation"
        /**
         * These two values are compared with flowType in createClass, and any other value, ""
         * included, takes the default add-section path.
         */
        const val FLOW_OPEN_CLASSROOM_SCREEN_AFTER_CREATION = "open_classroom_screen_after_creation"
    }
    var flowType: String = ""
    /**
     * Filled by the board and medium observers in renderClassTopDetails and passed to
     * trackClassSetup, with "" used while they are null.
     */
    private var board: String? = ""
    private var medium: String? = ""

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_add_new_section
    }

    override fun getScreenName(): String {
        return "addNewSectionScreen"
    }

    /**
     * getIntentData must run before the tagging call, because that call reads flowType, className
     * and subjectName, which would still be "" otherwise.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        getDataFromRC()
        getIntentData()
        AttributionUtil.tagScreenOnWebengage(
            "add_new_class_section_screen",
            flowType ,className, subjectName
        )
        setOnClickListener()
        observeSessionData()
        observeNoOfStudents()
    }

    private fun observeNoOfStudents() {
        findViewById<EditText>(R.id.edNoOfStudents).addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
                // Re-checks the form after every edit, so Continue changes style as soon as the
                // count becomes valid or invalid.
                override fun afterTextChanged(p0: Editable?) {
                    enableButton()
                }
            }
        )
    }

    /**
     * Also runs again as the snackbar retry callback, so a failed config load can be retried from
     * the error message.
     */
    private fun getDataFromRC() {
        viewModel.getAddClassroomConfig(this).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    val dataModel = it.data
                    // A success with no data returns early, so isInvalidAppState and both lists
                    // keep their previous values.
                    if (dataModel == null) return@observe
                    viewModel.isInvalidAppState = false
                    viewModel.listOfAcademicSessions = dataModel.academicSessions
                    viewModel.listOfSections = dataModel.sections
                    // The spinner needs listOfSections, so it is built only after the list is
                    // stored.
                    buildSections()
                    if (dataModel.academicSessions.isNotEmpty()) {
                        // Posting the first session fills the session text through
                        // observeSessionData, which also re-checks the button.
                        SessionManager.sessionLiveData.postValue(dataModel.academicSessions.first())
                    }
                    enableButton()
                }
                Status.ERROR -> {
                    // Setting this flag makes checkAllInputFieldsValid return false, so Continue
                    // leads to the snackbar until a reload succeeds.
                    viewModel.isInvalidAppState = true
                    enableButton()
                    showSnackBarError(it.networkError)
                }

            }
        }
    }

    /**
     * With no argument, as validateFields calls it, the snackbar gets a null network error, and
     * its retry reloads the config.
     */
    private fun showSnackBarError(networkError: NetworkError? = null) {
        val rootLayout = findViewById<ConstraintLayout>(R.id.rootLayout)
        // The safe call skips the snackbar if the layout has no rootLayout.
        rootLayout?.let { view ->
            SnackBarUtils.handleErrorWithSnackBar(networkError, view, callBack = {
                getDataFromRC()
            })
        }
    }

    private fun buildSections() {
        // Each string in listOfSections becomes one spinner row laid out with
        // sections_spinner_row.
        val adapter = ArrayAdapter(this, R.layout.sections_spinner_row, viewModel.listOfSections)
        findViewById<Spinner>(R.id.edClassSection).adapter = adapter
    }

    private fun setOnClickListener() {
        findViewById<TextView>(R.id.tvAcademicSessionValue).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
    }

    private fun getIntentData() {
        val intent = this.intent
        if (intent != null) {
            // getString with a default gives "" for a missing key, and the elvis gives "" when the
            // intent has no extras.
            className = intent.extras?.getString("className", "") ?: ""
            subjectName = intent.extras?.getString("subject", "") ?: ""
            teacherId = intent.extras?.getString("teacherId", "") ?: ""
            flowType = intent.extras?.getString("flowType", "") ?: ""
        }
        renderClassTopDetails()
    }

    private fun renderClassTopDetails() {
        // For example, className "10" and subjectName "Maths" show as "10 Maths | ".
        findViewById<TextView>(R.id.tvSubject).text = "$className $subjectName | "
        viewModel.getBoard().observe(this) {
            findViewById<TextView>(R.id.tvBoard).text = "$it | "
            board = it.toString()
        }
        viewModel.getMedium().observe(this) {
            // The match ignores case, so "English" or "ENGLISH" shows as "ENG", and any other
            // medium is shown as given.
            if (it.equals("english", true)) {
                findViewById<TextView>(R.id.tvMedium).text = "ENG"
            } else findViewById<TextView>(R.id.tvMedium).text = it
            medium = it.toString()
        }
    }

    private fun observeSessionData() {
        SessionManager.sessionLiveData.observe(this) {
            findViewById<TextView>(R.id.tvAcademicSessionValue).text = it
            enableButton()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The academic session text opens the session picker, not a text field.
            R.id.tvAcademicSessionValue -> {
                openMediumDialog()
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.btnContinue -> {
                validateFields()
            }
        }
    }

    /**
     * Checks run in order: config state, a non-empty section, a positive student count and a
     * non-empty session, and the first failure returns false.
     */
    private fun checkAllInputFieldsValid():Boolean {
        if (viewModel.isInvalidAppState) return false
        if (findViewById<Spinner>(R.id.edClassSection).selectedItem == null
            || findViewById<Spinner>(R.id.edClassSection).selectedItem.toString().isEmpty()
        ) return false
        if (!isValidStudentStrength()) return false
        if (findViewById<TextView>(R.id.tvAcademicSessionValue).text.isEmpty()) return false
        return true
    }

    private fun validateFields() {
        // A valid form goes straight to createClass. When invalid, each failing field shows its
        // error label and each passing one hides it.
        if (viewModel.isInvalidAppState || !checkAllInputFieldsValid()) {
            if (viewModel.isInvalidAppState) {
                showSnackBarError()
            } else {
                findViewById<TextView>(R.id.tvSectionError).visibility =
                    if (findViewById<Spinner>(R.id.edClassSection).selectedItem.toString().isEmpty()) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.tvStrengthError).visibility =
                    if (isValidStudentStrength()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tvAcademicSessionError).visibility =
                    if (findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString().isEmpty()) View.VISIBLE else View.GONE
            }
            return
        }

        createClass()
    }

    /**
     * For example, "25" is valid, while "0" and "-3" fail the positive check and "" or "   " fail
     * the blank check. "abc", " 5" and numbers too large for an Int make toInt throw, and the
     * catch returns false.
     */
    private fun isValidStudentStrength(): Boolean {
        return try {
            val strength = findViewById<EditText>(R.id.edNoOfStudents).text.toString()
            if (strength.isBlank()) {
                return false
            }
            val noOfStudents = strength.toInt()
            noOfStudents > 0
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The student-count conversion here relies on validateFields having just passed
     * isValidStudentStrength, so the text should parse as a positive Int.
     */
    private fun createClass() {
        viewModel.createAClass(
            teacherId,
            className,
            subjectName,
            findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
            findViewById<EditText>(R.id.edNoOfStudents).text.toString().toInt(),
            findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString(),
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // The loader stays up until a success handler or the error branch hides it.
                    LoadingUtils.showLoader(this, false, "progressBar")
                }
                Status.SUCCESS -> {
                    val dataModel = it.data
                    // Becomes "" if the response, its class data or its classroom is missing.
                    val classroomId = dataModel?.classData?.classroom?.classroomId ?: ""
                    // The manual flow publishes a tab refresh and finishes, while the
                    // open-classroom flow skips that event and opens the home screen instead.
                    if (flowType == FLOW_MANUAL_CLASS_CREATION) {
                        handleClassCreationFromClassroomFragment(classroomId)
                    } else if (flowType == FLOW_OPEN_CLASSROOM_SCREEN_AFTER_CREATION) {
                        handleClassCreationFromClassroomFragment(classroomId, true)
                    } else {
                        // The default flow announces the new classroom id on the bus and then
                        // refreshes the sections.
                        EventBus.publish("add_new_classroom", ConsumableEvent(false, classroomId))
                        handleSectionCreation()
                    }
                }
                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                    // 409: the section already exists for this class
                    if (it.networkError?.statusCode == NetworkConstants.CONFLICT_RESPONSE) {
                        Toast.makeText(this, "This section already exists.", Toast.LENGTH_LONG).show()
                    } else {
                        finish()
                    }
                }
            }
        }
    }
    /**
     * Tells section lists to reload, hides the loader, records both analytics events with the
     * values still on screen, and then closes.
     */
    private fun handleSectionCreation() {
        // Uses postValue, so observers receive the flag on the main thread, even when this runs
        // elsewhere.
        SessionManager.toRefreshSections.postValue(true)
        LoadingUtils.hideLoader()
        viewModel.trackAddSectionComplete(
            className,
            subjectName,
            findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
            findViewById<EditText>(R.id.edNoOfStudents).text.toString().toInt(),
            findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString(),
            true,
            flowType
        )
        viewModel.trackClassSetup(
            teacherId,
            className,
            subjectName,
            findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
            findViewById<EditText>(R.id.edNoOfStudents).text.toString().toInt(),
            findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString(),
            board ?: "",
            medium ?: ""
        )
        finish()
    }

    /**
     * Used by both flow-specific branches, where navigateToClassroomFrag selects navigation to the
     * home screen over a refresh event and finish.
     */
    private fun handleClassCreationFromClassroomFragment(
        classroomId: String,
        navigateToClassroomFrag: Boolean = false
    ) {
        if (!navigateToClassroomFrag) {
            // The refreshTab event carries the new classroom id, class, section and subject, with
            // the classroom tab selected.
            EventBus.publish(
                "refreshTab", ConsumableEvent(
                    false,
                    TabChangeDataModel(
                        classroomId, className,
                        findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
                        subjectName,
                        SelectedTab.CLASSROOM,
                        true
                    )
                )
            )
        }

        // Unlike handleSectionCreation, this path passes "" instead of flowType as the last
        // tracking argument.
        viewModel.trackAddSectionComplete(
            className,
            subjectName,
            findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
            findViewById<EditText>(R.id.edNoOfStudents).text.toString().toInt(),
            findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString(),
            true,
            "",
        )
        viewModel.trackClassSetup(
            teacherId,
            className,
            subjectName,
            findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
            findViewById<EditText>(R.id.edNoOfStudents).text.toString().toInt(),
            findViewById<TextView>(R.id.tvAcademicSessionValue).text.toString(),
            board ?: "",
            medium ?: ""
        )

        LoadingUtils.hideLoader()
        if (navigateToClassroomFrag) {
            // Opens or raises the home activity on its classrooms tab with the new classroom
            // preselected. This activity is not finished on this path.
            ActivityLauncher.bringToFrontOrNewTask(
                "homeActivity",
                this,
                BundleProvider.getBundleForHomeActivity(
                    isTabNavigation = true,
                    tabName = "classrooms",
                    classRoomId = classroomId,
                    className = className,
                    section = findViewById<Spinner>(R.id.edClassSection).selectedItem.toString(),
                    subjectName = subjectName
                )
            )
        } else {
            finish()
        }
    }

    /**
     * Shows the academic-session options in a bottom sheet and writes the chosen value to
     * sessionLiveData, which updates the text.
     */
    private fun openMediumDialog() {
        OptionsBottomSheet.newInstance(
            viewModel.listOfAcademicSessions,
            object : OnOptionClick {
                override fun onClick(value: String) {
                    SessionManager.sessionLiveData.postValue(value)
                    // The sheet is found by the same tag it was shown with, so it can be dismissed
                    // after a choice.
                    val frag = supportFragmentManager.findFragmentByTag(SessionManager.SESSION_BOTTOM_SHEET_TAG)
                    frag?.let {
                        // A failed cast or dismiss is caught and ignored, so the chosen session is
                        // still posted.
                        try {
                            (it as DialogFragment).dismiss()
                        } catch (e: Exception) {}
                    }
                }
            }).show(
            supportFragmentManager, SessionManager.SESSION_BOTTOM_SHEET_TAG
        )
    }

    /**
     * A valid form hides every error label with INVISIBLE, which keeps its space, while
     * validateFields uses GONE.
     */
    private fun enableButton() {
         if (checkAllInputFieldsValid()) {
             findViewById<Button>(R.id.btnContinue)?.background = ContextCompat.getDrawable(this, R.drawable.button_primary_bg)
             findViewById<TextView>(R.id.tvSectionError).visibility = View.INVISIBLE
             findViewById<TextView>(R.id.tvStrengthError).visibility = View.INVISIBLE
             findViewById<TextView>(R.id.tvAcademicSessionError).visibility = View.INVISIBLE
         } else {
             // Only the background changes here. The button stays clickable, so tapping it still
             // reaches validateFields and shows the errors.
             findViewById<Button>(R.id.btnContinue)?.background = ContextCompat.getDrawable(this, R.drawable.button_primary_disabled_bg)
         }
    }
}
