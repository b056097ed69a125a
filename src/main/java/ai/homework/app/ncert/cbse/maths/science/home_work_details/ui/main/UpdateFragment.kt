/*
 * Shows the updates tab for one homework: summary counts for student status, submissions and
 * corrections, and a sectioned list of timeline activity. getTimelineEvents starts two Retrofit
 * calls. The timeline response is stored in UpdatesConst and posted to renderViewsUpdatesTab, and
 * the observer for that value calls renderViews, which fills the views, wires the card clicks and
 * builds the list. UpdatesConst is shared state with observable values that this fragment both
 * watches and posts to. The homework id must be read in onCreate and the user state loaded in
 * onActivityCreated before any request is made.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.home_work_details.adapter.OnTimelineClickedListener
import ai.homework.app.ncert.cbse.maths.science.home_work_details.adapter.TimelineRVAdapter
import ai.homework.app.ncert.cbse.maths.science.model.HomeWorkTimeline
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel
import ai.homework.app.ncert.cbse.maths.science.model.Timeline
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import ai.homework.app.ncert.cbse.maths.science.model.TimelineQuestion
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cruxlab.sectionedrecyclerview.lib.SectionDataManager

import io.paperdb.Paper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also serves as the click listener passed to every TimelineRVAdapter section it creates; those
 * clicks are forwarded to UpdatesConst.
 */
class UpdateFragment : Fragment(), OnTimelineClickedListener {
    /**
     * Stays empty when arguments or the key are missing, and is sent unchanged in both requests.
     */
    private var homeworkId: String = ""
    private var homeworkType: String? = null
    private var sectionDataManager: SectionDataManager? = null
    /**
     * Replaced in onActivityCreated by the stored "user_state" value, falling back to
     * InitState.state; its server field is sent with every request.
     */
    private var state: State = InitState.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is not built through newInstance, and the fields
        // then keep their defaults.
        arguments?.let {
            homeworkId = it.getString(HOMEWORK_ID) ?: ""
            homeworkType = it.getString(HOMEWORK_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_update, container, false)
    }

    /**
     * Asks for a scroll to the top each time the tab resumes; the scrollToTop observer performs it
     * and posts false.
     */
    override fun onResume() {
        super.onResume()
        UpdatesConst.scrollToTop.postValue(true)
        UpdatesConst.dummySubmissionTimelineCardClicked = false
    }

    override fun onStart() {
        super.onStart()
        // The tracker is initialised with the application context before the start event is
        // logged.
        AnalyticsTracker.init(requireContext().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_UPDATES_TAB, "")
    }

    override fun onStop() {
        super.onStop()
        // Any exception thrown while logging the stop event is caught, so onStop still completes.
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_UPDATES_TAB, "kill");
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_UPDATES_TAB, "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paper must be initialised before reading, and state must be loaded before
        // getTimelineEvents because both requests use state.server.
        Paper.init(requireContext())
        state = Paper.book().read("user_state", InitState.state)
        getTimelineEvents()

        // The observer is bound to this fragment's view lifecycle and is removed with the view.
        // Each true triggers one reload and the flag is posted back to false.
        UpdatesConst.updateTimeline.observe(viewLifecycleOwner) {
            if (it) {
                getTimelineEvents()
                UpdatesConst.updateTimeline.postValue(false)
            }
        }

        // Scrolls only when a view exists; posting false afterwards lets a later true trigger
        // another scroll.
        UpdatesConst.scrollToTop.observe(viewLifecycleOwner) {
            if(it){
                if (view != null) {
                    try {
                        view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                            ?.fullScroll(View.FOCUS_UP)
                    } catch (e: Exception) {

                    }
                }
                UpdatesConst.scrollToTop.postValue(false)
            }
        }

        // Receives the timeline posted by the getTimelineEvents callback; the null check skips
        // rendering when no view is attached.
        UpdatesConst.renderViewsUpdatesTab.observe(viewLifecycleOwner) {
            if (view != null)
                renderViews(it)
        }
    }

    /**
     * Both requests run asynchronously, so there is no fixed order between the submission-detail
     * callback and the timeline callback.
     */
    private fun getTimelineEvents(){
        getHomeworkSubmissionsDetail(homeworkId)
        view?.findViewById<ProgressBar>(R.id.progressBarUpdate)?.visibility = View.VISIBLE
        val api = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val call = api.getHomeworkTimeline(
            state.server, homeworkId, 215
        )
        call.enqueue(object : Callback<HomeWorkTimeline> {
            override fun onResponse(
                call: Call<HomeWorkTimeline>,
                response: Response<HomeWorkTimeline>
            ) {
                // An unsuccessful response or a null body leaves UpdatesConst unchanged and
                // renders nothing.
                if (response.isSuccessful) {
                    val homeWorkTimeline = response.body()
                    if (homeWorkTimeline != null) {
                        // question is stored before the render is posted because renderViews reads
                        // UpdatesConst.question to choose the corrected label.
                        UpdatesConst.question = homeWorkTimeline.question
                        UpdatesConst.summary = homeWorkTimeline.summary
                        UpdatesConst.addMixpanelCommonProperties.postValue(true)
                        UpdatesConst.renderViewsUpdatesTab.postValue(homeWorkTimeline)
                    }
                }
                // view? is used because the callback can arrive after the view is gone, and the
                // progress bar is hidden whether or not the body was usable.
                view?.findViewById<ProgressBar>(R.id.progressBarUpdate)?.visibility = View.GONE
            }

            override fun onFailure(call: Call<HomeWorkTimeline>, t: Throwable) {
                // A failed call only hides the progress bar, so the views keep whatever they
                // showed before.
                view?.findViewById<ProgressBar>(R.id.progressBarUpdate)?.visibility = View.GONE
            }
        })
    }

    /**
     * Each card shows a count plus "/total"; for example, total_submissions 12 and no_of_students
     * 30 display as "12" and "/30".
     */
    fun renderViews(homeWorkTimeline: HomeWorkTimeline) {
        view?.findViewById<TextView>(R.id.tvStudentStatus)?.text =
            homeWorkTimeline.summary.status.summary_data.student_viewed.toString()
        view?.findViewById<TextView>(R.id.tvTotalCorrected)?.text =
            homeWorkTimeline.summary.corrected.summary_data.total_corrected.toString()
        view?.findViewById<TextView>(R.id.tvTotalSubmissions)?.text =
            "/${homeWorkTimeline.summary.submission.summary_data.no_of_students}"
        view?.findViewById<TextView>(R.id.tvTotalStudents)?.text =
            "/${homeWorkTimeline.summary.status.summary_data.no_of_students}"
        view?.findViewById<TextView>(R.id.tvSubmissions)?.text =
            homeWorkTimeline.summary.submission.summary_data.total_submissions.toString()
        view?.findViewById<TextView>(R.id.tvCorrected)?.text =
            "/${homeWorkTimeline.summary.corrected.summary_data.no_of_students}"

        view?.findViewById<RecyclerView>(R.id.rvTimeline)?.layoutManager =
            LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.rvTimeline)?.setHasFixedSize(false)
        // A new SectionDataManager is made on every render, so sections from an earlier render are
        // not reused; it must exist before extractEvents adds sections.
        sectionDataManager = SectionDataManager()


        view?.findViewById<RecyclerView>(R.id.rvTimeline)?.adapter = sectionDataManager!!.adapter

        // Each card click posts a navigation flag and logs an event with counts added to the
        // shared eventProperties map; the keys are removed after logging so they do not appear in
        // later events.
        requireView().findViewById<ConstraintLayout>(R.id.clStudentStatus)
            .setOnClickListener {
                UpdatesConst.goToStudentsPage.postValue(true)
                UpdatesConst.eventProperties.put("student_count", homeWorkTimeline.summary.status.summary_data.student_viewed.toString())
                UpdatesConst.eventProperties.put("total_student_count", homeWorkTimeline.summary.status.summary_data.no_of_students.toString())
                AnalyticsTracker.logEvent(DASHBOARD_STUDENTS_STATUS_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }
        requireView().findViewById<ConstraintLayout>(R.id.clSubmission)
            .setOnClickListener {
                UpdatesConst.navigateToAllSubmissionTab.postValue(true)
                UpdatesConst.eventProperties.put("student_count", homeWorkTimeline.summary.submission.summary_data.total_submissions.toString())
                UpdatesConst.eventProperties.put("total_student_count", homeWorkTimeline.summary.submission.summary_data.no_of_students.toString())
                AnalyticsTracker.logEvent(DASHBOARD_SUBMISSION_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }

        // If subjective is 0 the label is "View"; otherwise it is "View" when no submissions await
        // correction and "Check" when some do. For example, subjective 1 with
        // submissionsToBeCorrected 3 gives "Check".
        if (UpdatesConst.question.subjective == 0) {
            requireView().findViewById<TextView>(R.id.tvViewCorrected).text = "View"
        } else {
            if (UpdatesConst.submissionsToBeCorrected == 0)
                requireView().findViewById<TextView>(R.id.tvViewCorrected).text = "View"
            else
                requireView().findViewById<TextView>(R.id.tvViewCorrected).text = "Check"
        }
        requireView().findViewById<ConstraintLayout>(R.id.clCorrected)
            .setOnClickListener {
                // Follows the same rule as the label choice above, using the current count, and
                // refreshes the label: "Check" opens the to-be-corrected tab, and "View" opens all
                // submissions.
                val label = if (UpdatesConst.question.subjective == 0 || UpdatesConst.submissionsToBeCorrected == 0) "View" else "Check"
                requireView().findViewById<TextView>(R.id.tvViewCorrected).text = label
                if (label == "View")
                    UpdatesConst.navigateToAllSubmissionTab.postValue(true)
                else
                    UpdatesConst.navigateToBeCorrectedTab.postValue(true)

                UpdatesConst.eventProperties.put("student_count", homeWorkTimeline.summary.corrected.summary_data.total_corrected.toString())
                UpdatesConst.eventProperties.put("total_student_count", homeWorkTimeline.summary.corrected.summary_data.no_of_students.toString())
                // clicked_via records the label that was just set above.
                UpdatesConst.eventProperties.put("clicked_via", requireView().findViewById<TextView>(R.id.tvViewCorrected).text.toString())
                AnalyticsTracker.logEvent(DASHBOARD_CORRECTED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }

        extractEvents(
            homeWorkTimeline.activity,
            homeWorkTimeline.total_events,
            homeWorkTimeline.question
        )
    }

    /**
     * Adds one section per Timeline in list order, with section type i + 11, so the first is 11
     * and the second is 12. An empty list adds no sections.
     */
    private fun extractEvents(timelines: List<Timeline>, totalEvents: Int, question: TimelineQuestion) {
        for (i in timelines.indices) {
            sectionDataManager?.addSection(
                TimelineRVAdapter(
                    timelines[i].activites,
                    timelines[i].updated_date,
                    question,
                    totalEvents,
                    true,
                    true,
                    this
                ),
                (10 + i + 1).toShort()
            )
        }
    }

    /**
     * Its result drives the corrected label and the submissions shared through the EventBus.
     */
    private fun getHomeworkSubmissionsDetail(homeworkId: String) {
        val api = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val call = api.getHomeworkDetail(
            state.server, homeworkId
        )
        call.enqueue(object : Callback<StudentSubmissionModel> {
            override fun onResponse(
                call: Call<StudentSubmissionModel>,
                response: Response<StudentSubmissionModel>
            ) {
                if (response.isSuccessful) {
                    val studentSubmissionModel = response.body()
                    if (studentSubmissionModel != null) {
                        // Only the size of to_be_corrected is kept; the list itself is not stored.
                        UpdatesConst.submissionsToBeCorrected = studentSubmissionModel.to_be_corrected.size
                        // Submissions are published under "student_submissions" wrapped in a
                        // ConsumableEvent for subscribers elsewhere.
                        EventBus.publish("student_submissions", ConsumableEvent(value = studentSubmissionModel.submissions))
                    }
                } else {
                    // An unsuccessful response resets submissionTabPosition and leaves
                    // submissionsToBeCorrected as it was.
                    UpdatesConst.submissionTabPosition = 0
                }
            }

            override fun onFailure(call: Call<StudentSubmissionModel>, t: Throwable) {
                // A failed call resets the count to 0, so later label choices fall back to "View".
                UpdatesConst.submissionsToBeCorrected = 0
            }
        })
    }


    companion object {
        /**
         * Stores both values under the private keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(homeworkId: String, homeworkType: String) =
            UpdateFragment().apply {
                arguments = Bundle().apply {
                    putString(HOMEWORK_ID, homeworkId)
                    putString(HOMEWORK_TYPE, homeworkType)
                }
            }
    }

    override fun onClickShare(event: String) {
        // Passes the share string on through UpdatesConst.shareLink.
        UpdatesConst.shareLink.postValue(event)
    }

    override fun onClick(event: TimelineEvent){
        // The event is stored before it is posted, so observers of handleUpdatesAction can also
        // read it from timelineEventClicked.
        UpdatesConst.timelineEventClicked = event
        UpdatesConst.handleUpdatesAction.postValue(event)
    }
}

/**
 * These bundle keys are shared by newInstance and onCreate.
 */
private const val HOMEWORK_ID = "param1"

private const val HOMEWORK_TYPE = "param2"

/**
 * Event names passed to AnalyticsTracker.logEvent by the card click handlers.
 */
private const val DASHBOARD_STUDENTS_STATUS_CLICKED = "dashboard_student_status_clicked"

private const val DASHBOARD_SUBMISSION_CLICKED = "dashboard_submissions_clicked"

private const val DASHBOARD_CORRECTED_CLICKED = "dashboard_corrected_clicked"
