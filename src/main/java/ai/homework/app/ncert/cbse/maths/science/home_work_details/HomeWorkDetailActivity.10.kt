package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.SectionsPagerAdapter
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PassData1
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.paperdb.Paper
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    private var isNotification:Boolean = false
    private var dateSelectedStr: String? = null
    lateinit var parsedDate: String
    private lateinit var formattedDate: String
    private var dueTimestamp: Long = 0
    private var isQuiz: Boolean = false
    lateinit var homeworkType: String
    private var isDeeplink: Boolean = false
    private var isWorkSheet: Boolean = false
    private var isOpenedFromClassroomScreen: Boolean = false
    private lateinit var header: String
    private lateinit var homeworkId: String
    private lateinit var ordinalTags: String
    private lateinit var title: String
    private var deadlineOver=false
    private var comingFromHomeWorkSharingActivity = false
    private lateinit var contextNotification: String
    private lateinit var homeworkFile : String
    private var homework: Homework? = null

    private fun handleUI() {


        findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.VISIBLE

        // Quiz takes precedence over worksheet when both flags are set.
        if (isQuiz)
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                "Quiz shared\non WhatsApp"
        else if (isWorkSheet)
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                "Worksheet shared\non WhatsApp"
        else
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                "Homework shared\non WhatsApp"

        findViewById<TextView>(R.id.tvReshareInWhatsapp).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.GONE
        showErrorAnimation()
    }
    private lateinit var classroomId: String
    lateinit var submittedOnDate: String
    lateinit var initTime: String
    var questionStat: String? = null
    private var setId: Int=0
    private lateinit var strSsubject: String
    private lateinit var classCode:String
    private lateinit var board: String
    private var allowLateSubmission: Boolean = false
    private lateinit var ordinalTag: String
    private var totalCompleted = 0
    private lateinit var academicYear: String
    private lateinit var section : String
    private var noOfStudents: Int = 0
    private lateinit var subject: String
    private lateinit var className: String
    lateinit var strClasses: String
    private fun getTimeAndDate() {
        try{
        // Any exception anywhere below is swallowed, leaving initTime, deadlineOver and parsedDate
        // as they were before the call.
        val timestampArray = formattedDate.split(",")

        val time = timestampArray[0].lowercase(Locale.getDefault())
        initTime = time


        // The pattern includes the year, so formatting the due timestamp and parsing it back cuts
        // it to the minute. The deadline and the current time can then be compared as Dates.
        val outputFormat = SimpleDateFormat("hh:mm a, EEEE(dd MMM) yyyy")
        // formattedDate carries no year, so dt is only used below for its day of month, time and
        // "dd MMMM" label, never for comparing against now.
        val dt = SimpleDateFormat("hh:mm a, EEEE(dd MMM)").parse(formattedDate)
        val dateDL = outputFormat.format(Timestamp(dueTimestamp))


        val dateFormatDL: Date = outputFormat.parse(dateDL)


        val currentDate = outputFormat.format(Date())


        val dateFormatCurrent: Date = outputFormat.parse(currentDate)
        var isSameDate = false
        // compareTo is 0 only when both fall in the same minute. That case is settled below by day
        // of month and HHmm.
        if (dateFormatDL.compareTo(dateFormatCurrent) > 0) {
            deadlineOver = false
        } else if (dateFormatDL.compareTo(dateFormatCurrent) < 0) {
            deadlineOver = true
        } else if (dateFormatDL.compareTo(dateFormatCurrent) == 0) {
            isSameDate = true
        }

        val outputFormatDay = SimpleDateFormat("dd")

        val outputFormatDayime = SimpleDateFormat("HHmm")
        val outputFormatMonth = SimpleDateFormat("dd MMMM")
        var apt = outputFormatMonth.format(dt)
        val day = outputFormatDay.format(dt)
        val time1 = outputFormatDayime.format(dt)


        val c: Calendar = Calendar.getInstance()
        val currentDay: Int = c.get(Calendar.DAY_OF_MONTH)
        val hour = c.get(Calendar.HOUR_OF_DAY);
        val min = c.get(Calendar.MINUTE);
        // Builds an HHmm-style number, e.g. 9:05 gives "905" and 14:07 gives "1407". The hour is
        // not padded, but toInt() makes this comparable with time1 (e.g. "0905" becomes 905).
        var currentTime = "" + hour + min
        if (min < 10) {
            currentTime = hour.toString() + "0" + min
        }

        if (isSameDate) {

            if (currentDay > (day.toInt())) {
                deadlineOver = true
            } else if (currentDay == ((day.toInt()))) {


                if (currentTime.toInt() > (time1.toInt())) {
                    //In case duedate is of Today and it is over as well.
                    deadlineOver = true
                } else {
                    //Just put it Active as duedate is Today but the time is left.
                    deadlineOver = false
                }
            } else {
                //Even if the date is same but under the currentDay it means due date is still left, so keeping it active.
                deadlineOver = false
            }
        }


        // The Today/Tomorrow labels compare only the day of month against today's, e.g. a due day
        // of currentDay + 1 becomes "Tomorrow(dd MMMM)".
        if (currentDay == ((day.toInt()))) {
            apt = "Today(${apt})"
        } else if (1 + currentDay == ((day.toInt()))) {
            apt = "Tomorrow(${apt})"
        } else if (2 + currentDay == ((day.toInt()))) {
            apt = "Day after tomorrow(${apt})"
        }

        parsedDate = apt
        }catch (ex:Exception){

        }
    }

    /**
     * valueDate must be "yyyy-MM-dd"; inputFormat.parse throws on anything else. Only the three
     * exact dateSelectedStr values add a prefix; any other value, including null, leaves the plain
     * "dd MMMM".
     */
    private fun handleParsingDate(valueDate: String) {

        val outputFormat = SimpleDateFormat("dd MMMM")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val dt = inputFormat.parse(valueDate)
        var dateAndMonth = outputFormat.format(dt)


        when (dateSelectedStr) {
            "Today" -> {
                dateAndMonth = "Today($dateAndMonth)"
            }
            "Tomorrow" -> {
                dateAndMonth = "Tomorrow($dateAndMonth)"
            }
            "Day after" -> {
                dateAndMonth = "Day after tomorrow($dateAndMonth)"
            }
        }

        parsedDate = dateAndMonth
    }


    private fun getHomeworkType(homeworkType: String): String {

        // Unknown and empty types both fall back to "Homework".
        return when (homeworkType) {
            "quiz" -> {
                "Quiz"

            }
            "interactive_quiz" -> {
                "Interactive Quiz"

            }

            "interactive_rapid_quiz" -> {
                "Interactive Rapid Quiz"

            }

            "worksheet" -> {
                "WorkSheet"

            }

            "homework" -> {
                "Homework"

            }

            "pdf_assignment" -> {
                "PDF Assignment"

            }

            else -> {
                "Homework"
            }
        }
    }

    private fun handleView() {

        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        try {
            // Expects a header like "8-A Maths": "8" is the class, "A" the section, "Maths" the
            // subject. A header without "-", or without a space after the section, throws here and
            // is swallowed. The fields then keep whatever they held before.
            val classSubject = header.split("-")
            val classSubject2 = classSubject[1].split(" ")
            strSsubject = classSubject2[1]
            strClasses = classSubject[0]
            strSsubject=strSsubject.trim()
            section = classSubject2[0]

        }
        catch (ex:Exception){

        }


        findViewById<TextView>(R.id.tvHomeworkType).text=getHomeworkType(homework?.homework_type?:"")



        if (!isQuiz)
            findViewById<TextView>(R.id.dateHw).text =
                "${"Deadline: "}${formattedDate}"
        else {
            try {

                // Quizzes show the deadline from due_timestamp rather than formattedDate. The
                // replacements upper-case the am/pm marker, whose case SimpleDateFormat takes from
                // the default locale.
                val cos = homework!!.due_timestamp
                val outputFormat = SimpleDateFormat("hh:mm a, EEE(dd MMMM)")
                var formattedTime = outputFormat.format(Date(cos))
                formattedTime = formattedTime.replace("am", "AM")
                formattedTime = formattedTime.replace("pm", "PM")
                findViewById<TextView>(R.id.dateHw).text =
                    "${"Deadline: "}${formattedTime}"
            }catch (ex:Exception){

            }
        }

        findViewById<TextView>(R.id.assignedon).text = "$submittedOnDate | "

        findViewById<TextView>(R.id.titles).text=title


        // Snapshot of the current fields for fragments that read them through returnHomeworkId().
        // handleTabChange rebuilds it when deadlineOver may have changed.
        val etHeader = header

        val etHomeworkId = homeworkId
        val etSubmittedOnDate = submittedOnDate
        val etOrdinalTags = ordinalTags
        val isNotification = isNotification
        val homeworkFile = homeworkFile
        val homeworkType = homeworkType
        val deadlineOver = deadlineOver

        passData =
            PassData1(etHeader, etHomeworkId, etSubmittedOnDate, etOrdinalTags, isNotification,homeworkFile,homeworkType,deadlineOver)
        // The share sheet opens at most once while the flag is true. finishActivity() posts false
        // so a later visit can show it again.
        if (UpdatesConst.isShareBottomSheetshown().value == false && (contextNotification == "share")) {
            showSharingBottomSheet()
            UpdatesConst.isShareBottomSheetshown().value = true
        }

        // Reset to the first submission tab before notification routing, which may move it to 1.
        UpdatesConst.setSubmissionTabPosition(0)

        val newDate = DateTimeHelper.getFormattedDateTime("hh:mm a, EEEE(dd MMM)", "hh:mm a, dd MMM",formattedDate)

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager, homeworkId,
            questionStat, homeworkType, if (className == "null") strClasses else className, section ,if(subject.isNotEmpty() && subject != "null") subject else strSsubject,deadlineOver ,setId,newDate,allowLateSubmission)

        val viewPager: ViewPager = findViewById(R.id.view_pager)
        this.viewPager = viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                handleTabChange(position)
            }
        })

        // Each notification context opens a fixed tab (0, 1 or 2). Contexts not listed keep the
        // tab selected by the adapter.
        if (isNotification) {
            when (contextNotification) {
                "homework_started" -> {
                    UpdatesConst.goToStudentsPage.postValue(true)
                }
                "homework_deadline_passed" -> {
                    // Same tab as "homework_reports" and the difficulty contexts below, which also
                    // set the report scroll state.
                    viewPager.setCurrentItem(2, true)
                }
                "todays_homework_overview" -> {
                    UpdatesConst.goToStudentsPage.postValue(true)
                }
                "homework_reports" -> {
                        viewPager.setCurrentItem(2, true)
                }
                "all_submissions_before_deadline" -> {
                    HomeWorkApp.tabPosition = 1
                    UpdatesConst.setSubmissionTabPosition(1)
                    viewPager.setCurrentItem(1, false)
                }
                "questions_difficulty_50_above" -> {
                    viewPager.setCurrentItem(2, true)
                    HomeworkReportManager.setHomeworkReportScrollState(3)
                }
                "questions_difficulty_50_below" -> {
                    viewPager.setCurrentItem(2, true)
                    HomeworkReportManager.setHomeworkReportScrollState(2)
                }
                "hw_submissions" -> {
                    HomeWorkApp.tabPosition = 1
                    UpdatesConst.setSubmissionTabPosition(1)
                    viewPager.setCurrentItem(1, false)
                }
            }

        } else {
            // Both branches open the first tab, whatever totalCompleted is.
            if (totalCompleted == 0) {
                viewPager.setCurrentItem(0, false)
                HomeWorkApp.tabPosition = 0
            } else {
                viewPager.setCurrentItem(0, false)
                HomeWorkApp.tabPosition = 0
            }

        }

    }

    lateinit var passData : PassData1

private fun handleTabChange(position: Int) {
    when(position) {
        0 -> {// Refresh the homework timeline when the first tab is selected.
            UpdatesConst.updateTimeline.postValue(true)
        }
        1 -> {
            if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
                UpdatesConst.navigateToInteractiveSubmission.postValue(true)
                // The deadline is recomputed on every visit to this tab because it may have passed
                // since the screen opened. passData is rebuilt so fragments see the fresh
                // deadlineOver.
                getTimeAndDate()
                passData =
                    PassData1(header, homeworkId, submittedOnDate, ordinalTags, isNotification,homeworkFile,homeworkType,deadlineOver)
                // Only a passed deadline is published; nothing is sent to switch it back.
                if(deadlineOver){
                    EventBus.publish("update_homework_deadline",ConsumableEvent(false,true))
                }
            }
        }
    }

}

    private fun openHomeworkReport() {
        ActivityLauncher.launchScreen(
            "homeworkReportScreen",
            this,
            BundleProvider.getBundleForHomeworkReportScreen(
                classroomId,
                homeworkId,
                homeworkType,
                strClasses,
                section.toString(),
                strSsubject
            ))
    }



    fun returnHomeworkId(): PassData1{
        return passData
    }

    fun getHomeworkTypeFromActivity(): String {
        return homeworkType
    }

    override fun onBackPressed() {
        // One press closes one overlay, in this order. Leaving the screen happens only once no
        // overlay is visible.
        if(findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility==View.VISIBLE) {
            hideShareSheet()
        }else if(findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).visibility==View.VISIBLE)
            hideDuplicateBottomSheet()
        else if(findViewById<ConstraintLayout>(R.id.bottomSheetDelete).visibility==View.VISIBLE)
            hideDelBottomSheet()
        else if(findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility==View.VISIBLE){
            findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility=View.GONE

        }
        else if(isNotification)
            handlebackPress()
        else
            finishActivity()


    }

    private fun openClassDetailsActivity() {
        // InitState.state is the fallback when nothing is stored under "user_state".
        val state = Paper.book().read("user_state", InitState.state)
        val i =  Intent(this, ClassDetailComposeActivity::class.java)
        i.putExtras(BundleProvider.getBundleForClassroomDetailActivity(false,"", className, section, subject,classroomId,arrayListOf(),ordinalTag,classCode , state.user.schoolName, noOfStudents, true, isOpenedFromNotification = null, academicYear = academicYear,board,"homeworkDetailsActivity"))
        startActivity(i)
        finishActivity()
    }

    private fun handlebackPress() {
        // Shared or deep-linked homework returns to its class details unless it came from the
        // classroom screen, which is still below it. Other notifications go back to the home
        // screen.
        if (comingFromHomeWorkSharingActivity || isDeeplink) {
            if (!isOpenedFromClassroomScreen) {
                openClassDetailsActivity()
            } else {
                finishActivity()
            }
        } else
            openHomeActivity()
    }

    private fun finishActivity() {
        UpdatesConst.isShareBottomSheetshown().postValue(false)
        finish()
    }

    private fun openHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP reuses an existing HomeActivity and removes the activities above it, instead
        // of stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishActivity()
    }

}
