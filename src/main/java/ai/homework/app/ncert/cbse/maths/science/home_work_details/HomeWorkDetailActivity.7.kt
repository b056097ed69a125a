package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.StudentListFragment
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.paperdb.Paper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    private var allowLateSubmission = false
    private var extendedTimeData: SelectedDeadlineData? = null
    var homework: Homework? = null
    var creationFlow = ""
    var mediumClicke: String? = null
    var typeEvent: String? = null
    private var setId = 0
    private lateinit var previouslySent: String
    var clickedVia: String? = null
    val EVENT_DEADLINE_PASSED_CLICKED: String
    val EVENT_DEADLINE_APPROACHING_CLICKED: String
    val EVENT_STUDENT_SUBMITTED_CLICKED: String
    val EVENT_ALL_SUBMISSION_BEFORE_DEADLINE_CLICKED: String
    val EVENT_STUDENT_VIEWED_CLICKED: String
    val EVENT_HW_CREATED_CLICKED: String
    val EVENT_DUMMY_SUB_CLICKED: String
    val EVENT_HW_SHARE_CLICKED: String

    private fun onCopyLinkClicked(view: View) {
        mediumClicke = "link_share"
        findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvWhatsapHeader).text = "Homework link copied"
        findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.VISIBLE
        showErrorAnimation()
        val message_properties: String? = if (typeEvent == "extend_deadline") {
            val message = handleMessage()
            clickedVia = "extend_deadline"
            message
        } else {
            try {
                // homework!! throws when homework is null, which lands in the catch and falls back
                // to handleMessage().
                getMessageText(homework!!)
            } catch (e: Exception) {
                handleMessage()
            }
        }
        if (message_properties != null && message_properties != "") {
            setClipBoard("label", message_properties, false)
            // The previously-sent flag is stored only when a non-empty message went to the
            // clipboard.
            Paper.book().write(previouslySent, true)
        }

        // eventProperties is a shared map; a key added here stays in every later event until it is
        // removed.
        UpdatesConst.eventProperties["clicked_via"] = clickedVia
        UpdatesConst.eventProperties["sharing_via"] = mediumClicke
        AnalyticsTracker.logEvent("share_clicked", UpdatesConst.eventProperties)
        UpdatesConst.eventProperties["allow_late_submission"] =
            (homework?.allowLateSubmission ?: false).toString()
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_HOMEWORK_SHARE,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.trackGenericEventWithParamsWE(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties
        )
        // Only clicked_via is taken out; sharing_via and allow_late_submission remain in the map.
        UpdatesConst.eventProperties.remove("clicked_via")
        recordHomeworkSharing("copy_link")
    }

    private fun onChangeDeadlineClicked(view: View) {
        // A deadline still in the future is sent straight away, otherwise the picker is shown again
        if (checkDeadline()) {
            sendRequestHereToChangeDate(homeworkId)
        } else {
            showDialogHere(true)
        }
    }

    // True when the selected deadline lies after the current time
    private fun checkDeadline(): Boolean {
        return try {
            val sdf = java.text.SimpleDateFormat("hh:mm a, yyyy-MM-dd", Locale.ENGLISH)
            // Joins time and date into the text the pattern expects; Locale.ENGLISH lets the AM/PM
            // marker parse on any device locale. With null extendedTimeData the text holds "null"
            // and parsing throws.
            val date = sdf.parse(extendedTimeData?.time + ", " + extendedTimeData?.value)
            //Extended Date
            val cal = Calendar.getInstance()
            //Current
            val cal2 = Calendar.getInstance()
            cal.time = date

            when {
                cal.before(cal2) -> {
                    false
                }

                // An equal time counts as not in the future, the same as an earlier one.
                cal == cal2 -> {
                    false
                }

                else -> {
                    true
                }
            }
        } catch (e: Exception) {
            // Any parse failure counts as a deadline not in the future, so the picker is shown
            // again.
            false
        }
    }


    fun copyLinkToClipboard() {
        mediumClicke = "link_share"

        val label = "label"
        val message_properties: String? = if (typeEvent == "extend_deadline") {
            handleMessage()
        } else {
            try {
                getMessageText(homework!!)
            } catch (e: Exception) {
                handleMessage()
            }
        }
        if (!message_properties.isNullOrEmpty()) setClipBoard(
            label, message_properties, true
        )
        // Unlike onCopyLinkClicked, the flag is written even when no message was copied.
        Paper.book().write(previouslySent, true)
        recordHomeworkSharing("copy_link")

        UpdatesConst.eventProperties["sharing_via"] = mediumClicke
        UpdatesConst.eventProperties["allow_late_submission"] =
            (homework?.allowLateSubmission ?: false).toString()
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_HOMEWORK_SHARE,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.trackGenericEventWithParamsWE(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties
        )
        // Only sharing_via is removed; allow_late_submission remains in the map.
        UpdatesConst.eventProperties.remove("sharing_via")
    }

    private fun getTimeStamp(shareddate: String, sharedTime: String): Long {

        return try {
            // These formats use the device's default locale and time zone, unlike checkDeadline.
            val formattedTime: DateFormat = SimpleDateFormat("HH:mm")
            val df: DateFormat = SimpleDateFormat("hh:mm a")

            val parsedDate: Date = df.parse(sharedTime)!!

            val mDate = formattedTime.format(parsedDate)
            // Turns the 12-hour time into 24-hour and adds seconds: "02:30 PM" becomes "14:30", so
            // the parsed text is "<shareddate> 14:30:00".
            val mTime = "$shareddate $mDate:00"

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mDate_ = sdf.parse(mTime)
            mDate_.time


        } catch (e: Exception) {
            AnalyticsTracker.printStackTrace("exception", e.toString(), e.toString())
            // Zero stands for a date or time that could not be parsed.
            0
        }


    }

    fun handleActionsFromFragments(eventName: String, homeworkId: String) {

        when (eventName) {
            "deadline_extended" -> {
            }

            "homework_shared" -> {

                clickedVia = "timeline_sharing"
                // shareHwLink() runs with clickedVia already set, but before "clicked_via" is in
                // the event map.
                shareHwLink()
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                AnalyticsTracker.logEvent(EVENT_HW_SHARE_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "homework_created" -> {

                clickedVia = "timeline_creation"
                shareHwLink()
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                AnalyticsTracker.logEvent(EVENT_HW_CREATED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "deadline_approaching" -> {
                clickedVia = "timeline_deadline_coming"
                // Added before extendDeadline(), so the key is present during that call and is
                // removed only after the event is logged.
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                extendDeadline()
                AnalyticsTracker.logEvent(EVENT_DEADLINE_APPROACHING_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "deadline_passed" -> {
                clickedVia = "timeline_deadline_passed"
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                viewPager.setCurrentItem(2, true)
                AnalyticsTracker.logEvent(EVENT_DEADLINE_PASSED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "system_generated_submission" -> {
                // This flag is only set here; nothing in this method resets it.
                UpdatesConst.dummySubmissionTimelineCardClicked = true
                viewPager.setCurrentItem(1, true)
                UpdatesConst.changeTabsInSubmissionFragment.postValue(1)
                HomeWorkApp.tabPosition = 1
                AnalyticsTracker.logEvent(EVENT_DUMMY_SUB_CLICKED, UpdatesConst.eventProperties)
            }

            "students_submitted_homework", "sg_worksheet_submitted" -> {
                val event: TimelineEvent? = UpdatesConst.timelineEventClicked

                // A subjective value of 0 selects submission tab 1, any other value selects tab 0.
                if (UpdatesConst.question.subjective == 0) {
                    UpdatesConst.changeTabsInSubmissionFragment.postValue(1)
                } else {
                    UpdatesConst.changeTabsInSubmissionFragment.postValue(0)
                }
                viewPager.setCurrentItem(1, true)
                Log.d("TAG", "handleActionsFromFragments: Value : $event")
                // A null count is logged as the text "null", because toString() is called on the
                // nullable value.
                UpdatesConst.eventProperties["student_count"] = event?.event_data?.total_count.toString()
                UpdatesConst.eventProperties["total_student_count"] =
                    UpdatesConst.summary?.status?.summary_data?.no_of_students.toString()
                AnalyticsTracker.logEvent(EVENT_STUDENT_SUBMITTED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }

            "sg_worksheet_opened", "students_viewed_homework" -> {
                val event: TimelineEvent? = UpdatesConst.timelineEventClicked
                supportFragmentManager.beginTransaction()
                    .replace(R.id.clShowStudentsListFrag, StudentListFragment())
                    .commitAllowingStateLoss()
                findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility = View.VISIBLE
                Log.d("TAG", "handleActionsFromFragments: Value : $event")
                UpdatesConst.eventProperties["student_count"] = event?.event_data?.total_count.toString()
                UpdatesConst.eventProperties["total_student_count"] =
                    UpdatesConst.summary?.status?.summary_data?.no_of_students.toString()
                AnalyticsTracker.logEvent(EVENT_STUDENT_VIEWED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }

            "sg_student_examples_learning", "sg_student_learning", "sg_student_improving",
            "sg_student_trophy", "sg_student_trophy_all", "sg_student_quizzing" -> {
                val event: TimelineEvent? = UpdatesConst.timelineEventClicked
                // With no clicked event nothing is opened and no event is logged.
                if (event != null) {
                    // A card about one student opens that student's submission directly
                    val isSOKT = event.event_data?.students?.size == 1
                    if (isSOKT) {
                        // The size check proves event_data is non-null here, so the !! cannot
                        // fail.
                        handleStudentSubmission(setId, event.event_data!!.students.first().student_id)

                    } else {
                        viewPager.setCurrentItem(1, true)
                        HomeWorkApp.tabPosition = 1
                    }
                    AnalyticsTracker.logEvent(
                        event.event_name.replace("sg_", ""),
                        UpdatesConst.eventProperties
                    )
                }
            }

            "all_submissions_before_deadline" -> {
                viewPager.setCurrentItem(2, true)
                AnalyticsTracker.logEvent(EVENT_ALL_SUBMISSION_BEFORE_DEADLINE_CLICKED, UpdatesConst.eventProperties)
            }
        }
    }


}
