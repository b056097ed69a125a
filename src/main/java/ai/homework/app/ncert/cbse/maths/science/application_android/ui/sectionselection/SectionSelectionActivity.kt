/*
 * Lets the user pick a classroom section for the class and subject passed in the intent, then
 * creates a homework for that section and opens its detail screen. setupView reads the extras into
 * fields and the view model. It then resolves an owner id, from the profile that matches the user
 * type or from the stored "user_state", and posts it to teacherIdForRequest. The observer of that
 * value runs the section lookup. A successful lookup drops archived classrooms and posts the rest
 * to classRoomLiveData, whose observer rebuilds the list. Tapping a section stores it and shows
 * the continue button, and continue sends either a PDF assignment or a regular homework request
 * depending on homeworkType. A true SessionManager refresh re-runs the lookup, and the
 * "add_new_classroom" event marks a section for highlighting.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.adapter.SectionAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.listener.SectionListener
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.dbmanager.PaperDBManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_section_selection.*

class SectionSelectionActivity : BaseActivity<SectionSelectionViewModel>(), SectionListener,
    View.OnClickListener {
    // Homework payload from the previous screen, passed unchanged to
    // viewModel.createHomeworkRequest on the regular (non-PDF) path.
    var homeworkRequest: CreateHomeworkRequest? = null
    // Section last tapped in the list. Its classroomSection and academicYear feed the header, the
    // tracking calls and the detail bundle.
    var selectedClassroom: Classroom? = null
    var className = ""
    var subjectName = ""
    var schoolName = ""
    // Set only by the teacherIdForRequest observer, so it stays "" until the id lookup posts a
    // value. It is sent with the regular homework request and the new-section bundle.
    var teacherId = ""
    var creationFlow = ""
    // Code received from the last onSectionClicked call and passed to createHomework when continue
    // is tapped.
    var classRoomCode = ""
    var classCode = ""
    var flowType = ""
    var flow = ""
    var hwTypeWebengage = ""
    // Id received through the "add_new_classroom" event. It stays set until animateAtPosition has
    // run for it, so only one highlight follows each event.
    private var newlyCreatedClassId = ""

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Must run first, because the tagging call and setViewData read className, subjectName and
        // hwTypeWebengage that this fills in.
        getIntentData()
        AttributionUtil.tagScreenOnWebengage(
            "section_selection_screen",
            hwTypeWebengage,
            className,
            subjectName
        )
        setViewData()
        setOnClickListener()
        // The id may be posted before the next line registers its observer; LiveData still hands
        // the latest value to an observer once it becomes active.
        getTeacherId()
        observeTeacherIds()
        observeArrayListForSections()
        observeRefresh()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_section_selection
    }

    // Back closes the screen in every flow, "" included when the extra is missing.
    override fun onBackPressed() {
        when (flowType) {
            "interactive_quiz" -> super.onBackPressed()
            "homework" -> super.onBackPressed()
            "quiz" -> super.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    private fun observeRefresh() {
        // A true value re-runs the whole id lookup, which in turn re-runs the section call.
        SessionManager.toRefreshSections.observe(this) {
            if (it == true) {
                getTeacherId()
            }
        }
        EventBus.subscribe("add_new_classroom", this) { event ->
            try {
                // A value that is not a String throws here and is swallowed, so the previous id is
                // kept.
                newlyCreatedClassId = event.value as String
            } catch (e: Exception) {
            }
        }
    }

    private fun observeArrayListForSections() {
        // Fires for each list posted by handleSectionData. The body is shown and the no-section
        // view hidden every time, so this undoes an earlier showNoSectionView.
        viewModel.classRoomLiveData.observe(this) { classRooms ->
            clBody.visibility = View.VISIBLE
            cl_errorBody.visibility = View.GONE
            // With an empty list the school label keeps whatever it already shows.
            if (classRooms.isNotEmpty()) {
                tvSchool.text = classRooms[0].schoolName
            }
            showSectionView(classRooms)
        }
    }

    private fun getIntentData() {
        // Keys read with orEmpty give "" when absent, and partialSubmission is false unless the
        // extra is exactly true.
        intent?.let {
            val bundle = it.extras
            // The "flow" extra fills both creationFlow and flow; the former goes into detail
            // bundles, the latter only into the open event.
            creationFlow = bundle?.getString("flow", "").toString()
            hwTypeWebengage = bundle?.getString("hwTypeWebengage", "").toString()
            className = bundle?.getString("className").orEmpty()
            subjectName = bundle?.getString("subject").orEmpty()
            homeworkRequest =
                bundle?.getSerializable("homeworkCreationRequest") as? CreateHomeworkRequest
            flowType = bundle?.getString("flowType").orEmpty()
            flow = bundle?.getString("flow").orEmpty()
            viewModel.homeworkType = bundle?.getString("homework_type", "").toString()
            viewModel.title = bundle?.getString("title", "").toString()
            // The URI and the other fields set on the view model here are the inputs that
            // createPDFHomework reads from it.
            viewModel.selectedFileUri = bundle?.getParcelable<Uri>("fileUri")
            viewModel.isPartialSubmissionAllowed =
                bundle?.getBoolean("partialSubmission") == true
            viewModel.deadlineDate = bundle?.getString("deadline", "").toString()
            viewModel.deadlineTime = bundle?.getString("due_time_string", "").toString()
            viewModel.state = bundle?.getString("state", "").toString()
            viewModel.teacherID = bundle?.getString("teacherId", "").toString()
            viewModel.uniqueHomeworkId = bundle?.getString("homework_id", "").toString()
        }
        viewModel.trackSectionSelectionOpen(className, subjectName, true, flowType, flow)
    }

    private fun setOnClickListener() {
        btnContinue.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        btnCreateNewSection.setOnClickListener(this)
    }

    private fun setViewData() {
        tvClassName.text = className
        tvSubject.text = subjectName
        tvSchool.text = schoolName

        tvClass.text = className
        tvSubjectName.text = subjectName
        tvSchoolName.text = schoolName
    }

    private fun observeTeacherIds() {
        viewModel.teacherIdForRequest.observe(this) {
            teacherId = it
            checkIfAnySectionExists(it.orEmpty())
        }
    }

    private fun getTeacherId() {
        // 1: teacher, 2: tutor, 5: school, 4: parent
        when (viewModel.getUserType()) {
            1 -> {
                viewModel.getTeacherProfile().observe(this) {
                    if (it.teacherId.isNullOrEmpty()) {
                        getIdFromPaper(true)
                    } else {
                        viewModel.teacherIdForRequest.postValue(it.teacherId)
                    }
                }
            }

            2 -> {
                viewModel.getTutorProfile().observe(this) {
                    if (it.tutorId.isNullOrEmpty()) {
                        getIdFromPaper(true)
                    } else {
                        viewModel.teacherIdForRequest.postValue(it.tutorId)
                    }
                }
            }

            5 -> {
                viewModel.getSchoolProfile().observe(this) {
                    if (it == null) {
                        getIdFromPaper(true)
                    } else if (it.schoolId.isNullOrEmpty()) {
                        getIdFromPaper(true)
                    } else {
                        viewModel.teacherIdForRequest.postValue(it.schoolId)
                    }
                }
            }

            4 -> {
                viewModel.getParentProfile().observe(this) {
                    if (it.parentId.isNullOrEmpty()) {
                        getIdFromPaper(true)
                    } else {
                        viewModel.teacherIdForRequest.postValue(it.parentId)
                    }
                }
            }

            else -> {
                // Unknown user types skip the profile call and use the stored state directly.
                getIdFromPaper(true)
            }
        }
    }

    // Returns the stored user's teacherId, or "" if the stored state is not initialized or has no
    // id. With true it also posts the id, which re-enters observeTeacherIds and starts a section
    // call. createPDFHomework passes false so that no lookup is triggered.
    private fun getIdFromPaper(postValueToObserver: Boolean): String {
        val defaultState = InitState.state
        // InitState.state is the fallback when nothing is stored under "user_state".
        val state = Paper.book().read("user_state", defaultState)
        var teacherId = ""
        if (state.isInitialized && state.user.teacherId.isNotEmpty()) {
            if (postValueToObserver) {
                viewModel.teacherIdForRequest.postValue(state.user.teacherId)
            }
            teacherId = state.user.teacherId
        }
        return teacherId
    }

    private fun checkIfAnySectionExists(teacherId: String) {
        // Example: if an empty id arrives and "T1" is stored, "T1" is posted and used right away.
        // The posted "T1" then reaches the observer and runs a second call with "T1". If nothing
        // is stored, the call is made with "".
        val teacherIdForSectionCall = teacherId.ifEmpty {
            getIdFromPaper(true)
        }
        doSectionCall(teacherIdForSectionCall)
    }

    private fun doSectionCall(teacherId: String) {
        val nestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
        // Scrolls back to the top before each lookup, so a refreshed list starts in view.
        nestedScrollView?.scrollTo(0, 0)
        viewModel.checkIfSectionExists(className, subjectName, teacherId).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val classRooms = it.data?.data?.classRooms
                    // only an empty list means that no section exists yet
                    if (classRooms != null && classRooms.isEmpty()) {
                        showNoSectionView()
                    } else {
                        handleSectionData(classRooms)
                    }
                    // The loader is hidden on success and on error alike; the LOADING state is the
                    // only one that shows it.
                    LoadingUtils.hideLoader()
                }

                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                }

                Status.LOADING -> {
                    LoadingUtils.showLoader(this, false, "progressBar")
                }
            }
        }
    }

    private fun handleSectionData(classRooms: ArrayList<Classroom>?) {
        if (classRooms != null) {
            // Example: [A active, B archived, C active] becomes [A, C]. Any status other than
            // exactly "archived" is kept.
            val filteredItems = ArrayList(classRooms.filter { it.classroomStatus != "archived" })
            viewModel.classRoomArrayList = filteredItems
            // The same list object is stored and posted, so the placeholder that showSectionView
            // appends also appears in viewModel.classRoomArrayList.
            viewModel.classRoomLiveData.postValue(filteredItems)
            if (newlyCreatedClassId.isNotBlank()) {
                val position =
                    viewModel.classRoomArrayList.indexOfFirst { it.classRoomId == newlyCreatedClassId }
                if (position != -1) {
                    animateAtPosition(position)
                }
            }
        }
    }

    private fun showNoSectionView() {
        clBody.visibility = View.GONE
        cl_errorBody.visibility = View.VISIBLE
    }

    private fun showSectionView(classRooms: ArrayList<Classroom>) {
        // A row with "empty" fields and -1 is appended as the last item of every list handed to
        // the adapter. The contains check skips it when the list already holds an equal item, such
        // as when the same list is posted again.
        val classroom = Classroom(
            "empty", "empty", -1, "empty", null, "", "", 0
        )
        if (!classRooms.contains(classroom)) {
            classRooms.add(classroom)
        }
        // A new layout manager and adapter are built each time a list is posted, so tap state held
        // by an earlier adapter is not carried over.
        rvClassSections.layoutManager = LinearLayoutManager(this)
        val sectionAdapter = SectionAdapter(classRooms, this@SectionSelectionActivity, className, subjectName)
        rvClassSections.adapter = sectionAdapter
    }

    private fun animateAtPosition(position: Int) {
        // The delay lets the adapter from the posted list be attached before the row is animated.
        // myLooper() must be non-null, which holds on the main thread where the LiveData observers
        // call this.
        Handler(Looper.myLooper()!!).postDelayed({
            val recyclerView = findViewById<RecyclerView>(R.id.rvClassSections)
            // Looked up inside the delayed block so that it uses whichever adapter is set when the
            // block runs.
            val adapter = recyclerView?.adapter as? SectionAdapter
            adapter?.animateAtPosition(position)
            // Cleared once the animation has been requested, so a later refresh does not highlight
            // the same row again.
            newlyCreatedClassId = ""
        }, 300)
    }

    override fun onSectionClicked(classRoomCode: String, classSection: String, classroom: Classroom) {
        // The view model's selection is updated before the local fields, so both hold the same
        // classroom by the time continue can be tapped.
        viewModel.updateData(classroom)
        viewModel.trackSectionSelect(className, subjectName, classroom.classroomSection.toString())
        selectedClassroom = classroom
        classCode = classroom.classCode.toString()
        // Example: class "8" and section "B" give "Share with 8 B". The button is made visible
        // only from here, once a section has been tapped.
        btnContinue.text = "Share with $className $classSection"
        btnContinue.visibility = View.VISIBLE
        this.classRoomCode = classRoomCode
    }

    private fun onClickContinueButton() {
        // classroomSection comes out as "null" here if no section has been selected yet.
        viewModel.trackSectionSelectionShareClick(className, subjectName, selectedClassroom?.classroomSection.toString(), true, flowType)
        createHomework(classRoomCode)
    }

    private fun createPDFHomework() {
        // Reads the id without posting it, so creating the homework does not start another section
        // lookup.
        viewModel.teacherID = getIdFromPaper(false)
        viewModel.createPDFHomework(this).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    LoadingUtils.hideLoader()
                    val response = it.data
                    if (response != null) {
                        // Only code "201" with a homework body leads to the detail screen; any
                        // other response just leaves the loader hidden.
                        if (response.code == "201") {
                            response.data?.homework?.let { homework ->
                                val classroomId = homework.classRoomId
                                val ordinalTag = homework.ordinalTag
                                val header =
                                    className + "-" + selectedClassroom?.classroomSection.toString() + " " + subjectName
                                val bundle = BundleProvider.getBundleForHomeworkDetailActivity(
                                    classroomId,
                                    ordinalTag,
                                    header,
                                    homework.homeworkId,
                                    homework.title,
                                    classCode,
                                    "homeScreen",
                                    "pdf_assignment",
                                    true,
                                    creationFlow,
                                    className = className,
                                    section = selectedClassroom?.classroomSection ?: "",
                                    subjectName = subjectName
                                )
                                // Uses the in-memory InitState user, while the regular path reads
                                // the stored "user_state".
                                viewModel.trackHomeworkCreate(
                                    className,
                                    subjectName,
                                    selectedClassroom?.classroomSection.toString(),
                                    selectedClassroom?.academicYear.toString(),
                                    "",
                                    true,
                                    flowType,
                                    creationFlow,
                                    InitState.state.user.id,
                                    deadline = homework.deadline,
                                    duration = "${homework.quizDuration} mins",
                                    partialSubmission = homework.partialSubmission,
                                    startTime = homework.startTimeString,
                                    userName = InitState.state.user.firstName,
                                    userId = InitState.state.user.id,
                                    classroomId = homework.classRoomId,
                                    allowLateSubmission = false
                                )
                                openHomeworkDetails(bundle)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                }

                Status.LOADING -> {
                    LoadingUtils.showLoader(this, false, "progressBar")
                }
            }
        }
    }

    private fun createHomework(classRoomCode: String) {
        // PDF assignments identify the classroom through viewModel.classroomId; the regular
        // request carries the code inside the request built below.
        if (viewModel.homeworkType == "pdf_assignment") {
            viewModel.classroomId = classRoomCode
            createPDFHomework()
        } else {
            viewModel.createHomework(
                viewModel.createHomeworkRequest(
                    teacherId, classRoomCode,
                    homeworkRequest!!
                )
            ).observe(this) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        LoadingUtils.hideLoader()
                        resource.data?.data?.homework?.let { homework ->
                            val ordinalTag = homework.ordinalTag ?: ""
                            val bundle = bundleOf(
                                "homeworkId" to homework.homeworkId,
                                "classroom_id" to homework.classRoomId,
                                "homework_type" to homework.homeworkType,
                                "comingFromHomeworkSharing" to true,
                                "isNotification" to true,
                                "contextNotification" to "commingFromHomeworkSharingActivity",
                                "header" to className + "-" + selectedClassroom?.classroomSection
                                    .toString() + " " + subjectName,
                                "className" to className,
                                "flow" to creationFlow,
                                "subject" to subjectName,
                                "section" to selectedClassroom?.classroomSection,
                                "classCode" to classCode,
                                "academicYear" to selectedClassroom?.academicYear,
                                "fromNewFlow" to true,
                                "homeworkQuestionStat" to homework.metadata?.questionStat
                            )
                            // Falls back to InitState.state when no state is stored, so the id and
                            // name tracked may come from the default state.
                            val userState = Paper.book().read("user_state", InitState.state)
                            viewModel.trackHomeworkCreate(
                                className,
                                subjectName,
                                selectedClassroom?.classroomSection.toString(),
                                selectedClassroom?.academicYear.toString(),
                                ordinalTag,
                                true,
                                flowType,
                                creationFlow,
                                userState.user.id,
                                deadline = homework.deadline,
                                duration = homework.quizDuration?.let { "$it mins" },
                                partialSubmission = homework.partialSubmission,
                                startTime = homework.startTimeString,
                                userName = userState.user.firstName,
                                userId = userState.user.id,
                                classroomId = homework.classRoomId,
                                allowLateSubmission = homework.allowLateSubmission
                            )
                            openHomeworkDetails(bundle)
                            // Runs only after a successful regular creation; the PDF path does not
                            // clear this book.
                            purgeAnySavedDataOnPaper()
                        }
                    }

                    Status.ERROR -> {
                        LoadingUtils.hideLoader()
                    }

                    Status.LOADING -> {
                        LoadingUtils.showLoader(this, false, "progressBar")
                    }
                }
            }
        }

    }

    private fun purgeAnySavedDataOnPaper() {
        // Removes the TEMP_SAVE_INSTANCE book through PaperDBManager.
        PaperDBManager.deleteBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
    }

    private fun openHomeworkDetails(bundle: Bundle) {
        val intent = Intent(this, HomeWorkDetailActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the current task, so back from the detail screen does
        // not return here or to the screens before it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtras(bundle)
        startActivity(intent)
        // Hides the loader again after launching, even though both success branches already hid
        // it.
        LoadingUtils.hideLoader()
    }

    override fun onAddNewSectionClicked() {
        // Called from SectionListener, as opposed to the button handled in onClick; both open the
        // same screen.
        openCreateNewSectionScreen()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnCreateNewSection -> {
                openCreateNewSectionScreen()
            }
            R.id.btnContinue -> {
                onClickContinueButton()
            }
            R.id.ivBack -> {
                // Finishes directly instead of going through onBackPressed.
                finish()
            }
        }
    }

    private fun openCreateNewSectionScreen() {
        viewModel.trackAddSectionOpen(className, subjectName)
        ActivityLauncher.launchScreen(
            "addNewSectionScreen",
            this,
            BundleProvider.getBundleForNewSection(className, subjectName, teacherId, flowType),
        )
    }

    override fun getScreenName(): String {
        return "sectionSelectionScreen"
    }
}
