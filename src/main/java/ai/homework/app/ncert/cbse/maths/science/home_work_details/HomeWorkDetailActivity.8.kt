package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.DateItem
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.Message
import ai.homework.app.ncert.cbse.maths.science.model.PassData1
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.question_bank.TimePickerDialogFragment
import ai.homework.app.ncert.cbse.maths.science.question_preview.DropDownDateCheckAdapter
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Homework detail screen. It extends a homework deadline, offers a date and time choice for the
 * new deadline, and can open one student's quiz submission.
 */
class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {


    /**
     * Stays null until handleShare builds the default of tomorrow at 11:59 PM. After that, each
     * time picked in the picker replaces it.
     */
    var extendedTimeData: SelectedDeadlineData? = null

    /**
     * When true, formattedDate is passed on as the skip value when opening a submission. A
     * successful extension sets it back to false.
     */
    var deadlineOver: Boolean = false
    private var timestamp = 0L
    lateinit var valueDate: String
    private lateinit var valueDateStr: String
    private lateinit var dateSelectedStr: String
    private lateinit var listValue: List<String>
    lateinit var initTime: String
    private lateinit var state: State
    lateinit var formattedDate: String
    var isQuiz: Boolean = false
    var isNotification: Boolean = false
    private lateinit var homework: Homework
    lateinit var homeworkType: String

    /**
     * Looks up the submission of a single student for this homework. Errors and loading states are
     * ignored, so a failed lookup leaves the screen unchanged.
     */
    private fun handleStudentSubmission(
        homeworkId: Int,
        studentId: String,
    ) {
        val studentsList = ArrayList<String>()
        studentsList.add(studentId)

        val homeworkSumarySetQuery = HomeworkSumarySetQuery(
            homeworkId,
            studentsList
        )

        oldRepository.getSubmissionStudentsList(homeworkSumarySetQuery)
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Null data does nothing. An empty list switches to the second tab instead
                        // of opening details.
                        resource.data?.let {
                            if (it.isNotEmpty()) {
                                // Only the first entry is used, since the query names exactly one
                                // student.
                                navigateToSetsDetailsScreen(it[0])
                            } else {
                                viewPager.setCurrentItem(1, true)
                                // Keeps the app-wide tab index in step with the pager.
                                HomeWorkApp.tabPosition = 1
                            }
                        }
                    }

                    Status.ERROR -> {

                    }

                    Status.LOADING -> {

                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun navigateToSetsDetailsScreen(interactiveSubmissionStudent: InteractiveSubmissionStudent) {

        // The deeplink state must be set before launching, because the launched screen is opened
        // with isFromDeeplink = true.
        IQDeeplinkManager.setDeeplink(true)
        IQDeeplinkManager.setType(IQDeeplinkTypes.STUDENT_SUBMISSION_DETAILS)
        IQDeeplinkManager.setInteractiveSubmissionStudent(interactiveSubmissionStudent)

        val quizType = when (QuestionBankConstants.isRapidQuiz(homeworkType)) {
            true -> {
                "interactive_rapid_quiz"
            }

            false -> {
                "interactive_quiz"
            }
        }

        // The skip value is empty unless the deadline has passed.
        val skipValue =
            if (deadlineOver) {
                formattedDate
            } else {
                ""
            }

        val bundleProvider: BundleProvider = BundleProvider
        val bundle: Bundle = bundleProvider.getBundleForInteractiveQuestionBankActivity(
            null,
            null,
            null,
            "Maths",
            "10th",
            "A",
            null,
            "2022-23",
            null,
            null,
            isFromDeeplink = true,
            "",
            quizType,
            false,
            skipValue
        )

        val launcher: ActivityLauncher = ActivityLauncher
        launcher.launchScreen("interactiveQuestionBackActivity", this, bundle)
    }

    /**
     * Sends the new deadline to the server. dueTimestamp is computed once, before the request, so
     * the request body and the label shown afterwards use the same instant.
     */
    private fun sendRequestHereToChangeDate(homeworkId: String) {
        val dueTimestamp = getTimeStamp(valueDate, this.initTime)
        val rqParams: ArrayMap<String, Any?> = ArrayMap()
        rqParams["homework_id"] = homeworkId
        rqParams["deadline"] = valueDate
        rqParams["due_timestamp"] = dueTimestamp
        val body: RequestBody = JSONObject(
            rqParams as Map<*, *>
        ).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServerConfig.retrofit.create(
            SignupApiConfig::class.java
        )
            .extendHomeworkDeadline(body, state.server).enqueue(object : Callback<Message?> {
                override fun onResponse(call: Call<Message?>, response: Response<Message?>) {
                    // 502 is checked before isSuccessful, so it shows the maintenance page rather
                    // than being treated as an ordinary failed response.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response?.isSuccessful()!!) {
                        val message = response.body()!!
                        // Only this exact reply updates the screen. Any other message or
                        // non-success code leaves it as it was.
                        if (message.message == "deadline extended") {
                            val formatter: DateFormat =
                                SimpleDateFormat("hh:mm a, EEEE(dd MMM)")
                            val millis: Long =
                                dueTimestamp
                            val sqlDate = Timestamp(millis)
                            val date = Date(sqlDate.time)
                            formattedDate = formatter.format(date)
                            // Only lowercase markers are changed, so "11:59 pm" becomes "11:59
                            // PM". Markers in other locales are left as they are.
                            formattedDate = formattedDate.replace("am", "AM")
                            formattedDate = formattedDate.replace("pm", "PM")
                            dueTimestamp = millis
                            if (!isQuiz) {
                                findViewById<TextView>(R.id.dateHw).setText("Deadline: " + formattedDate)
                            }
                            // Hides the first panel and shows the share panel once the extension
                            // succeeds.
                            findViewById<LinearLayout>(R.id.llFirst).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.llShareUI).visibility = View.VISIBLE
                            handleParsingDate(valueDate)
                            UpdatesConst.updateTimeline.postValue(true)
                            EventBus.publish("refreshClassroomDetailsScreen")
                            // This must be reset before PassData1 is built, so the passed data
                            // treats the deadline as open again.
                            deadlineOver = false
                            setPassData(
                                PassData1(
                                    header,
                                    homeworkId,
                                    submittedOnDate,
                                    ordinalTags,
                                    isNotification,
                                    homeworkFile,
                                    homeworkType,
                                    deadlineOver
                                )
                            )
                            EventBus.publish("update_homework_deadline", ConsumableEvent(content = false))
                        }
                    }
                }

                // Classifies the failure into a name for analytics. Everything is inside
                // runCatching, so an error while reporting is swallowed.
                override fun onFailure(call: Call<Message?>, e: Throwable) {
                    kotlin.runCatching {
                        var errorName: String
                        val stringWriter = StringWriter()
                        // Order matters. ConnectException is a SocketException, and both are
                        // IOExceptions, so the two specific cases must come before IOException.
                        // TimeoutException, JsonSyntaxException and NetworkErrorException are not
                        // IOExceptions.
                        when (e) {
                            is ConnectException -> {
                                errorName = "ConnectException"
                            }

                            is SocketException -> {
                                errorName = "SocketException"
                            }

                            is JsonSyntaxException -> {
                                errorName = "JsonSyntaxException"
                            }

                            is IOException -> {
                                errorName = "IOException"
                            }

                            is TimeoutException -> {
                                errorName = "TimeoutException"
                            }

                            is NetworkErrorException -> {
                                errorName = "NetworkErrorException"
                            }

                            else -> {
                                e.printStackTrace()
                                // other errors are reported under the name of Unit
                                errorName = Unit.toString()
                            }
                        }
                        // This inner runCatching keeps a failure while capturing the stack trace
                        // from skipping the onFailure event below.
                        kotlin.runCatching {
                            e.printStackTrace(PrintWriter(stringWriter))
                            val errorStackTrace: String = stringWriter.toString()
                            AnalyticsTracker.printStackTrace(
                                "homeworkClassroom", errorName,
                                errorStackTrace
                            )
                        }
                        AnalyticsTracker.onFailure("homeworkClassroom", errorName)
                        Log.d("network", "failure network")
                        e?.printStackTrace()
                    }
                }
            })
    }


    /**
     * Builds the date choices for the new deadline and sets tomorrow at 11:59 PM as the default.
     */
    private fun handleShare() {
        val cal = Calendar.getInstance()
        val itemsList = java.util.ArrayList<DateItem>()
        val dates = java.util.ArrayList<String>()
        listValue = java.util.ArrayList<String>()
        val dateFormat = SimpleDateFormat("EEE, dd MMM yy")
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
        // The post-increment in the loop condition makes p run from 1 to 8 inside the body. So p
        // == 1 is today and p == 8 is seven days later.
        var p = 0
        // eight days starting today; the first three get readable labels
        while (p++ < 8) {
            when (p) {
                1 -> {
                    dates.add("Today")
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            "Today",
                            false
                        )
                    )
                    // The "Tomorrow" branch overwrites this, so after the loop it always holds
                    // "Tomorrow".
                    dateSelectedStr = "Today"
                }

                2 -> {
                    dates.add("Tomorrow")
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            "Tomorrow",
                            true
                        )
                    )
                    dateSelectedStr = "Tomorrow"
                }

                3 -> {
                    dates.add("Day after")
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            "Day after",
                            false
                        )
                    )
                }

                else -> {
                    dates.add(dateFormat.format(cal.time))
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            dateFormat.format(
                                cal.time
                            ),
                            false
                        )
                    )
                }
            }
            // Moves to the next day after each item, so every entry is exactly one day apart.
            cal.add(Calendar.DATE, 1)
        }
        // Index 1 is the "Tomorrow" entry, so the default deadline is always tomorrow.
        findViewById<TextView>(R.id.tvSpinnerShare).setText(itemsList[1].value)
        valueDate = itemsList[1].text
        valueDateStr = itemsList[1].value
        findViewById<TextView>(R.id.tvSpinnerShare).setTextColor(resources.getColor(R.color.text_spinner))
        val customAdapter: DropDownDateCheckAdapter =
            DropDownDateCheckAdapter(this, 0, itemsList, this, "hw")
        customAdapter.setDropDownViewResource(R.layout.checkedtextview)
        findViewById<Spinner>(R.id.spinnerShare).setAdapter(customAdapter)
        triggerShareSheet()
        initTime = "11:59 pm"
        findViewById<TextView>(R.id.tvSpinnerShareTime).text = initTime.uppercase()
        findViewById<TextView>(R.id.tvSpinnerShareTime).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_spinner
            )
        )
        val calendar = Calendar.getInstance()

        // Locale.ENGLISH lets the lowercase "pm" parse whatever the device locale is.
        val localDate = (SimpleDateFormat(
            "hh:mm a",
            Locale.ENGLISH
        ).parse(initTime.lowercase()))
        calendar.time = localDate
        // Calendar.HOUR uses a 12-hour clock, 0 to 11. So HOUR 11 with PM is 23:59, and the stored
        // values are hour 11, minute 59, AM_PM 1.
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.HOUR] = 11
        calendar[Calendar.AM_PM] = Calendar.PM


        extendedTimeData = SelectedDeadlineData(
            valueDateStr,
            valueDate,
            initTime,
            calendar[Calendar.HOUR],
            calendar[Calendar.MINUTE],
            calendar[Calendar.AM_PM],
            1
        )
    }

    /**
     * Opens the time picker preset with the current selection. A chosen time replaces both
     * extendedTimeData and initTime.
     */
    private fun getTimePicker() {
            TimePickerDialogFragment.newInstance(extendedTimeData,
                object : TimePickerDialogFragment.TimeSelectedListener {
                    override fun onTimeSelected(selectedDeadlineData: SelectedDeadlineData) {
                        extendedTimeData = selectedDeadlineData
                        initTime = extendedTimeData?.time.toString()
                        findViewById<TextView>(R.id.tvSpinnerShareTime).text = initTime.uppercase()
                        findViewById<TextView>(R.id.tvSpinnerShareTime).setTextColor(
                            ContextCompat.getColor(
                                this@HomeWorkDetailActivity,
                                R.color.text_spinner
                            )
                        )
                    }

                    override fun onVaidationError() {
                        // false means dismissing the error dialog does not reopen the picker.
                        showDialogHere(false)
                    }

                }).show(supportFragmentManager, "select_extended_time")



    }

    /**
     * Shows the error dialog. The transparent window background leaves only the inflated layout
     * visible. When showTimepicker is true, pressing OK reopens the time picker after the dialog
     * is dismissed.
     */
    private fun showDialogHere(showTimepicker: Boolean) {
        val viewOption = LayoutInflater.from(this)
            .inflate(R.layout.alert_error_dialog, null)
        val builder = AlertDialog.Builder(this).setView(viewOption)
        val dialogOption = builder.create()
        dialogOption.setCancelable(true)
        dialogOption.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvOkay = viewOption.findViewById<TextView>(R.id.tvOkay)
        tvOkay.setOnClickListener {
            dialogOption.dismiss()
            if (showTimepicker){
                getTimePicker()
            }
        }
        dialogOption.show()
    }

    /**
     * Same dialog pattern with the alert_error_dialog1 layout. OK only dismisses it.
     */
    private fun showDialogHere1() {
        val viewOption = LayoutInflater.from(this)
            .inflate(R.layout.alert_error_dialog1, null)
        val builder = AlertDialog.Builder(this).setView(viewOption)
        val dialogOption = builder.create()
        dialogOption.setCancelable(true)
        dialogOption.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvOkay = viewOption.findViewById<TextView>(R.id.tvOkay)
        tvOkay.setOnClickListener {
            dialogOption.dismiss()
        }
        dialogOption.show()
    }

}
