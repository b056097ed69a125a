/*
 * Shows one student's submission for a homework, opened either from an in-app list or from a
 * notification, and marks that submission as viewed when the screen is created. onCreate reads the
 * intent extras into passData, which other screen parts fetch through returnHomeworkId. It then
 * picks a layout: a single SubjectiveFragment in pdfHomeworkContainer for "pdf_assignment", or a
 * tabbed ViewPager for other types. On the notification path that choice waits for the
 * studentHomeworkDetail callback, which may take homeworkType from the server first.
 * setDependencies must run before any oldRepository call, and closing from a notification opens a
 * fresh HomeActivity task instead of simply finishing.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldAppComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PassDataCaseStudy
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentProfileDetails
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main.SectionsPagerAdapter
import ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main.SubjectiveFragment
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.google.gson.JsonSyntaxException

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_student_submission.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class StudentSubmissionActivity : BaseActivity() {

    
    /**
     * Set from the "is_mcq" extra only on the non-notification path; when true, handleViewPager
     * opens the pager on its second page instead of the first.
     */
    var isMCQ = false
    /**
     * Forced to "notifications" when opened from a notification, otherwise taken from the required
     * "via" extra, and then copied into passData.
     */
    var via: String = ""  

    
    
    /**
     * Assigned once in onCreate; returnHomeworkId force-unwraps it, so it throws if called before
     * onCreate has built it.
     */
    private var passData: PassDataCaseStudy? = null
    private var isNotification = false

    /**
     * Filled by setDependencies; reading it earlier throws, since it is lateinit.
     */
    @Inject
    lateinit var oldRepository: OldRepository

    /**
     * Replaced in onCreate by the value stored in Paper under "user_state"; its server field goes
     * into the detail request.
     */
    private var state: State = InitState.state
    /**
     * Overwritten by the required "homework_type" extra in onCreate, and again by the server
     * response in the detail callbacks.
     */
    private var homeworkType = "pdf_assignment"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_submission)

        // Must come before getRCData and updateAsSubmissionViewed, which both use the injected
        // repository.
        setDependencies()

        AttributionUtil.tagScreenOnWebengage("student_submission_screen")
        AnalyticsTracker.init(applicationContext)
        // Paper must be initialised before the book read two lines below.
        Paper.init(applicationContext)
        getRCData()
        state = Paper.book().read("user_state", InitState.state)
        // Each extra read with !! is required, and a missing one crashes onCreate: homeworkId,
        // studentId, homework_type, name and studentHomeworkId always, plus context when
        // isNotification is true, or via when it is false.
        val homeworkId = intent.getStringExtra("homeworkId")!!
        val studentId = intent.getStringExtra("studentId")!!
        homeworkType = intent.getStringExtra("homework_type")!!
        isNotification = intent.getBooleanExtra("isNotification", false)

        // Only the context values "homework_completed" and "dummy_homework_submission" log an
        // event; any other value logs nothing but still sets via.
        if (isNotification) {
            val context = intent.getStringExtra("context")!!
            if (context == "homework_completed")
                AnalyticsTracker.logEvent("homework_completed_notification_opened", null)
            if (context == "dummy_homework_submission")
                AnalyticsTracker.logEvent("dummy_submission_notification_opened", null)
            via = "notifications"
        } else {
            if (intent.hasExtra("is_mcq")) isMCQ = intent.getBooleanExtra("is_mcq", false)
            via = intent.getStringExtra("via")!!
        }


        val name = intent.getStringExtra("name")!!
        findViewById<AppCompatTextView>(R.id.name).text = "Submission by $name"
        val studentHomeworkId = intent.getStringExtra("studentHomeworkId")!!

        passData = PassDataCaseStudy(
            homeworkId,
            studentHomeworkId,
            studentId,
            name,
            via,
            homeworkType
        )

        // Layout choice: a pdf_assignment not from a notification shows the PDF fragment at once,
        // any other type not from a notification builds the pager at once, and every notification
        // open waits for studentHomeworkDetail to decide.
        if (homeworkType == "pdf_assignment") {
            if (!isNotification) {
                handlePDFHomeworkFlow()
            } else {
                studentHomeworkDetail(view_pager, homeworkId, studentId)
            }
        } else {
            if (!isNotification) {
                handleViewPager(homeworkId, studentId)
            } else {
                studentHomeworkDetail(view_pager, homeworkId, studentId)
            }
        }

        // Closing mirrors onBackPressed: notification opens go to a new HomeActivity task, others
        // just finish.
        ivCloseSubmission.setOnClickListener {
            AnalyticsTracker.logEvent("clicked_cross_hw_details", null)
            if (isNotification) handlebackPress()
            else
                finish()
        }

        // Resets the shared static position to -1 on every creation of this screen.
        HomeWorkApp.submit_position = -1

        hideBottomSheetTryAgain()
        // Retry hides the sheet, then waits 1500 ms on the current looper before rebuilding the
        // pager; any exception from the rebuild is swallowed, so the screen stays as it was.
        tvTryAgain.setOnClickListener {

            hideShareBottomTryAgain()
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed(Runnable {
                try {
                    handleViewPager(homeworkId, studentId)
                } catch (e: Exception) {

                }
            }, 1500)

        }
        // The viewed mark is sent on every onCreate, whichever layout path was chosen above.
        updateAsSubmissionViewed(studentHomeworkId)
    }

    /**
     * Observes the repository's latex symbol config and stores it in the shared
     * QuestionBankConstants; a null data field leaves the earlier value in place. Called from both
     * onCreate and onResume.
     */
    private fun getRCData() {
        oldRepository.getLatexSymbolRc(this).observe(this) {
            val data = it.data
            data?.let { latexSymbolRc ->
                QuestionBankConstants.latexSymbolRc = latexSymbolRc
            }
        }
    }

    /**
     * Sends a one-item id list; only a SUCCESS status publishes refreshTab with refresh = true for
     * the CLASSROOM tab, and every other status is ignored.
     */
    private fun updateAsSubmissionViewed(submissionId:String) {
        val markAsViewedRequestBody = MarkAsViewedRequestBody(MarkAsViewedData(arrayListOf(submissionId)))
        oldRepository.markSubmissionsAsCorrected(markAsViewedRequestBody).observe(this) {
            when(it.status) {
                Status.SUCCESS -> EventBus.publish("refreshTab", ConsumableEvent(false, TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)))
                else -> {

                }
            }
        }
    }

    /**
     * Builds the component from the application-level one; the cast throws unless the application
     * is a HomeworkApplication.
     */
    private fun setDependencies() {
        DaggerOldAppComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .oldAppModule(OldAppModule(this@StudentSubmissionActivity))
            .build()
            .inject(this@StudentSubmissionActivity)
    }


    /**
     * Accessor through which other parts of this screen read the data built in onCreate; it throws
     * if passData is still null.
     */
    fun returnHomeworkId(): PassDataCaseStudy {

        return passData!!
    }

    /**
     * Same rule as the close icon: notification opens return to a fresh home task.
     */
    override fun onBackPressed() {
        if (isNotification) handlebackPress() else finish()
    }

    /**
     * Hides tabs and pager and places a new SubjectiveFragment in the PDF container;
     * commitAllowingStateLoss lets this run from the network callback even after the activity
     * state was saved.
     */
    private fun handlePDFHomeworkFlow() {
        tabs.visibility = View.GONE
        view_pager.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.pdfHomeworkContainer,
                SubjectiveFragment()
            )
            .commitAllowingStateLoss()
    }

    /**
     * NEW_TASK with CLEAR_TASK makes HomeActivity the only activity in the task, so leaving a
     * notification-opened screen lands inside the app.
     */
    private fun handlebackPress() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Creates a new adapter on each call, so a retry replaces the pages. For pdf_assignment the
     * tab row is hidden and the second tab removed. Outside the notification path, isMCQ selects
     * the second page, otherwise the submission view is shown directly.
     */
    private fun handleViewPager(homeworkId: String, studentId: String){
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        view_pager.adapter = sectionsPagerAdapter
        tabs.setupWithViewPager(view_pager)
        if (homeworkType == "pdf_assignment") {
            tabs.visibility = View.GONE
            tabs.removeTabAt(1)
        }

        if(!isNotification) {
            if(isMCQ){
                setCurrentItem(view_pager,1,false)
            }else {
                submission.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Moves the pager and then reveals the submission view; if moving throws, the exception is
     * swallowed and the view stays as it was.
     */
    private fun setCurrentItem(viewPager: ViewPager, item: Int, smoothScroll: Boolean) {
        try {
            viewPager.setCurrentItem(item, smoothScroll)
            submission.visibility = View.VISIBLE
        }catch (ex:Exception){}
    }


    /**
     * Used only on the notification path. Asks the server for this student's homework detail using
     * state.server, and lets the response choose between the PDF flow and the pager.
     */
    private fun studentHomeworkDetail(
        viewPager: ViewPager,
        homeworkId: String,
        studentId: String
    ) {
        val retrofit: Retrofit = ServerConfig.retrofit
        val signupApiConfig = retrofit.create(SignupApiConfig::class.java)
        signupApiConfig.studentHomeworkDetail(
            state.server,
            homeworkId,
            studentId
        )
            .enqueue(object : Callback<StudentProfileDetails> {
                override fun onFailure(call: Call<StudentProfileDetails>, t: Throwable) {
                    try {
                        // The else branch prints the trace and yields the exception's class
                        // name, which reaches the tracker via toString(). ConnectException must
                        // precede SocketException, and both must precede IOException, because they
                        // are subclasses and would otherwise never match.
                        val errName = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }
                        // Sends the full stack trace text to the tracker; an error while doing so
                        // is ignored so that the onFailure event below is still logged.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val stackTraceString = sw.toString()
                            AnalyticsTracker.printStackTrace(
                                "homeworkStudentProgress",
                                errName.toString(),
                                stackTraceString
                            )
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure("homeworkStudentProgress", errName.toString())
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: java.lang.Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }


                override fun onResponse(
                    call: Call<StudentProfileDetails>,
                    response: Response<StudentProfileDetails>
                ) {
                    // A 502 goes to the maintenance screen and is checked first, because it would
                    // otherwise fall into the non-success branch and open home.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    // A successful response with a null body does nothing, leaving the layout
                    // unset; any other non-success code returns to home.
                    if (response.isSuccessful) {
                        if (response.body() != null) {

                            // Only an empty "homework_type" extra reaches this; the server type
                            // then replaces it and is copied into passData so the rest of the
                            // screen reads the same value.
                            if (homeworkType.isEmpty()) {
                                homeworkType = response.body()!!.homework_type
                                passData?.let {
                                    it.homeworkType = homeworkType
                                }
                            }
                            if (homeworkType == "pdf_assignment") {
                                handlePDFAssignment(homeworkId, response)
                            } else {
                                handleResponseHomework(viewPager, homeworkId, response)
                            }
                        }
                    } else {
                        handlebackPress()
                    }
                }
            })
    }

    /**
     * Takes the type from the response body again, then shows the PDF fragment.
     */
    fun handlePDFAssignment(
        homeworkId: String,
        response: Response<StudentProfileDetails>
    ) {
        homeworkType = response.body()!!.homework_type
        handlePDFHomeworkFlow()

    }

    /**
     * The pager is built only when the body's homework_id matches the requested one; otherwise the
     * pager is skipped but the type is still taken and the submission view still shown.
     */
    fun handleResponseHomework(
        viewPager: ViewPager,
        homeworkId: String,
        response: Response<StudentProfileDetails>
    ) {
        try {

            if (homeworkId == response.body()!!.homework_id) {
                handleViewPager(homeworkId, response.body()!!.student_id)
                val questionWithType = response.body()!!.questions_with_type
                val questionList = response.body()!!.questions
                // Switch to the second tab when a question type has no entries
                if (!questionWithType.isNullOrEmpty() || !questionList.isNullOrEmpty()) {
                    if (!questionWithType.isNullOrEmpty()) {
                        // Example: types [SUBJECTIVE, MCQ] give iCount 1 and iCompCount 0, so the
                        // pager moves to page 1; if both counts are 0, the same move simply runs
                        // twice.
                        var iCount = 0
                        var iCompCount = 0
                        for (questionWithType in questionWithType) {
                            if (questionWithType.type == "SUBJECTIVE") ++iCount
                            if (questionWithType.type == "CASE_STUDY") ++iCompCount
                        }
                        if (iCount == 0) setCurrentItem(viewPager, 1, false)
                        if (iCompCount == 0) setCurrentItem(viewPager, 1, false)
                    } else if (questionList.isNotEmpty()) {
                        var iCount = 0
                        for (questionList1 in questionList.indices) {
                            if (questionList[questionList1].type == "SUBJECTIVE") ++iCount
                        }
                        if (iCount == 0) setCurrentItem(viewPager, 1, false)
                    }
                } else setCurrentItem(viewPager, 1, false)
            }
            homeworkType = response.body()!!.homework_type
            submission.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the latex symbol config again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getRCData()
    }

    /**
     * Opens the maintenance screen with SINGLE_TOP and closes this one, so back does not return
     * here.
     */
    fun showMaintenancePage(){
        val intent = Intent(this@StudentSubmissionActivity, MaintenanceActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }


}
