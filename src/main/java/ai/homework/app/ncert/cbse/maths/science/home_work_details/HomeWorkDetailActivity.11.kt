package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.CreateHomeWork
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This activity shows one homework and the classroom it belongs to. Both are looked up from server
 * lists by id. During a deep link, a missing entry falls back to the home screen.
 */
class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    private lateinit var state: State

    private var timestamp: Long = 0L

    private val handler = Handler(Looper.getMainLooper())
    private var isDeeplink = false
    private var dateSelectedStr: String? = null
    private var valueDate: String? = null
    private var valueDateStr: String? = null
    private var extendedTimeData: SelectedDeadlineData? = null


    private var homework: Homework? = null
    private var questionStat: String? = null

    /**
     * This is set from the loaded homework and stays false until one matches.
     */
    var allowLateSubmission: Boolean = false
    private var setId: Int = 0



    private fun uniqueHomeworkClassroom(
        classroomId: String,
        homeWorkId: String,
        contextNotification: String
    ) {
        val retro = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        retro.uniqueHomeworkClassroom(state.server, homeworkId = homeWorkId)
            .enqueue(object : Callback<CreateHomeWork> {
                override fun onFailure(call: Call<CreateHomeWork>, t: Throwable) {
                    try {
                        // ConnectException is a kind of SocketException, and both are
                        // IOExceptions, so they must be checked in this order or they would get
                        // the broader label. Any other throwable is printed here, and this branch
                        // yields Unit, so its toString() is the tag sent to analytics.
                        val boo = when (t) {
                            is ConnectException -> {
                                "ConnectException"
                            }
                            is SocketException -> {
                                "SocketException"
                            }
                            is JsonSyntaxException -> {
                                "JsonSyntaxException"
                            }
                            is IOException -> {
                                "IOException"
                            }
                            is TimeoutException -> {
                                "TimeoutException"
                            }
                            is NetworkErrorException -> {
                                "NetworkErrorException"
                            }
                            else -> {
                                t.printStackTrace()
                            }
                        }
                        // The retry sheet is shown before reporting. The inner try keeps a failure
                        // while capturing the stack trace from skipping the onFailure event.
                        triggerTryAgainSheet()
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString: String = sw.toString()

                            AnalyticsTracker.printStackTrace(
                                "uniqueHomeworkClassroom",
                                boo.toString(),
                                exceptionAsString
                            )
                        } catch (e: Exception) {

                        }

                        AnalyticsTracker.onFailure("uniqueHomeworkClassroom", boo.toString())
                        Log.d("network", "failure network")
                        t.printStackTrace()

                    } catch (e: java.lang.Exception) {
                    }

                    // This runs even when the block above throws, so every failure is logged at
                    // least once.
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<CreateHomeWork>,
                    response: Response<CreateHomeWork>
                ) {
                    // A 502 replaces this screen with the maintenance page before isSuccessful is
                    // looked at. The classroom call below checks 503 instead.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            try {
                                // An exception from handleResponse, including a date
                                // ParseException, is printed and leaves the screen as it was.
                                handleResponse(response.body()!!.homeworks, homeWorkId,contextNotification)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Only a 400 during a deep link falls back to home. Other failing codes do
                        // nothing here.
                        if (response.code() == 400) {
                            if (isDeeplink) {
                                openHomeActivity()
                            }
                        }
                    }
                }
            })
    }





    private fun getTeacherClassroom(classroomId: String) {
        // A missing token is sent as an empty string so the request still goes out.
        var token = Paper.book().read<String>("token")
        if (token == null) {
            token = ""
        }
        val call =
            ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val callResponse = call.getTeacherClassroom(
            state.server,
            state.user.teacherId,
            token
        )
        callResponse.enqueue(object : Callback<ClassRooms> {
            override fun onFailure(call: Call<ClassRooms>, t: Throwable) {
                try {
                    val boo = when (t) {
                        is ConnectException -> {
                            "ConnectException"
                        }
                        is SocketException -> {
                            "SocketException"
                        }
                        is JsonSyntaxException -> {
                            "JsonSyntaxException"
                        }
                        is IOException -> {
                            "IOException"
                        }
                        is TimeoutException -> {
                            "TimeoutException"
                        }
                        is NetworkErrorException -> {
                            "NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                        }
                    }

                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()

                        AnalyticsTracker.printStackTrace(
                            "teacherClassroom",
                            boo.toString(),
                            exceptionAsString
                        )
                    } catch (e: Exception) {

                    }

                    AnalyticsTracker.onFailure("teacherClassroom", boo.toString())
                    Log.d("network", "failure network")
                    t.printStackTrace()

                } catch (e: java.lang.Exception) {
                }

                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ClassRooms>, response: Response<ClassRooms>) {
                // A 503 sends the user to the maintenance page and stops all other handling.
                if(response.code() == 503){
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            val classes = response.body()!!.classrooms
                            val size = classes.size
                            var isClassFound = false
                            // The do-while reads an element before checking the bound, so it runs
                            // only when the list is non-empty.
                            if (size > 0) {
                                var i = 0
                                do {
                                    if (classes[i].classroom_id == classroomId) {
                                        isClassFound = true
                                        // Header is "class_name-section subject", e.g. "8-B
                                        // Maths".
                                        header =
                                            classes[i].class_name + "-" + classes[i].section + " " + classes[i].subject
                                        classCode =
                                            classes[i].classroom_code
                                        strSsubject = classes[i].subject
                                        break
                                    } else {
                                        isClassFound = false
                                    }
                                } while (++i < size)
                            }
                            // A missing classroom sends deep-link users home. Otherwise the view
                            // is never shown.
                            if (!isClassFound) {
                                if (isDeeplink) {
                                    openHomeActivity()
                                }
                            }else{
                                handleView()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }else{
                    // A non-success response still shows the view, using whatever header and class
                    // code were set before.
                    handleView()
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    fun showMaintenancePage(){
        val intent = Intent(this@HomeWorkDetailActivity, MaintenanceActivity::class.java)
        // SINGLE_TOP reuses the maintenance screen if it is already on top instead of stacking
        // another copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
        startActivity(intent)
        finishActivity()
    }

    @Throws(ParseException::class)
    private fun handleResponse(homeworks: List<Homework>, homeWorkId: String, contextNotification: String) {
        if (homeworks.isNotEmpty()) {
            var isHomeworkFound = false

            val lastIndex = homeworks.size - 1


            // This is always true inside the isNotEmpty check. The loop stops at the first
            // homework with a matching id.
            if (lastIndex >= 0) {
                var i = 0
                do {

                    if (homeworks[i].homework_id == homeWorkId) {
                        isHomeworkFound = true

                        this.homework = homeworks[i]

                        val format0 = SimpleDateFormat("hh:mm a, EEEE(dd MMM)")
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        val sdf5 = SimpleDateFormat("EEE(dd MMM)")

                        // A due_timestamp of 0 means no exact time, so the date comes from
                        // deadline as "yyyy-MM-dd". A ParseException escapes to the caller, which
                        // catches and prints it.
                        val date = if (homeworks[i].due_timestamp != 0L){
                            val timestamp = java.sql.Timestamp(homeworks[i].due_timestamp)
                            Date(timestamp.time)
                        }else dateFormat.parse(homeworks[i].deadline)

                        // submitted_on must be "yyyy-MM-dd". It becomes the "Assigned on" label,
                        // e.g. "Mon(03 Jun)".
                        val date1 = dateFormat.parse(homeworks[i].submitted_on)
                        val string1 = sdf5.format(date1)
                        val string0 = format0.format(date)
                        // Some locales format the marker as lower-case "am"/"pm". This makes
                        // "05:30 pm, Monday(03 Jun)" read "05:30 PM, Monday(03 Jun)".
                        val string00 = string0.replace("am", "AM").replace("pm", "PM")


                        questionStat = homework?.metadata?.questionStat

                        if (homeworks[i].homework_type == "quiz"){
                            val showAnswerAfter = SimpleDateFormat("hh:mm a(EEEE)")
                            val endtimeFormat = SimpleDateFormat("hh:mm a")
                            // Day of month without zero padding, so it matches the plain numbers below
                            val dateFormat1 = SimpleDateFormat("d")
                            val time = java.sql.Timestamp(homeworks[i].due_timestamp)
                            val endDate = Date(time.time)
                            val time1 = java.sql.Timestamp(homeworks[i].start_timestamp)
                            val startDate = Date(time1.time)

                            val date = Date(System.currentTimeMillis())
                            // Only the day-of-month number is compared. For example, on the 14th a
                            // start on the 15th reads "(Tomorrow)", one on the 16th reads "(Day
                            // After)", and anything else gets the full "hh:mm a(EEEE)" form.
                            val day = dateFormat1.format(date).toInt()
                            val day1 = dateFormat1.format(date).toInt() + 1
                            val day2 = day + 2

                            var formattedStartTime = ""
                            if (day.toString() == dateFormat1.format(startDate)) {
                                formattedStartTime =
                                    endtimeFormat.format(startDate) + "(Today)"
                            } else if (day1.toString() == dateFormat1.format(startDate)) {
                                formattedStartTime =
                                    endtimeFormat.format(startDate) + "(Tomorrow)"
                            } else if (day2.toString() == dateFormat1.format(startDate)) {
                                formattedStartTime =
                                    endtimeFormat.format(startDate) + "(Day After)"
                            } else {
                                formattedStartTime = showAnswerAfter.format(startDate)
                            }

                            var formattedEndTime = ""
                            if (day.toString() == dateFormat1.format(endDate)) {
                                formattedEndTime =
                                    endtimeFormat.format(endDate) + "(Today)"
                            } else if (day1.toString() == dateFormat1.format(endDate)) {
                                formattedEndTime =
                                    endtimeFormat.format(endDate) + "(Tomorrow)"
                            } else if (day2.toString() == dateFormat1.format(endDate)) {
                                formattedEndTime =
                                    endtimeFormat.format(endDate) + "(Day After)"
                            } else {
                                formattedEndTime = showAnswerAfter.format(endDate)
                            }

                            // The quiz's show_answer_key_after is overwritten with the start/end
                            // window, e.g. "10:00 AM(Today) till\n11:30 AM(Tomorrow)". Only the
                            // end part gets the am/pm upper-casing.
                            homeworks[i].show_answer_key_after = formattedStartTime + " till\n" + formattedEndTime.replace("pm", "PM").replace("am", "AM").replace("pm", "PM").replace("am", "AM")
                        }

                        // This is assigned again so that allowLateSubmission and setId come from
                        // the same entry that was just edited for quizzes.
                        this.homework = homeworks[i]
                        this.allowLateSubmission = homework?.allowLateSubmission ?: false
                        // -1 marks a homework with no metadata or no setId.
                        this.setId = homework?.metadata?.setId ?: -1

                        goToHomeWorkDetailPage(
                            homeworks[i].due_timestamp,
                            homeworks[i].ordinal_tag,
                            string00,
                            homeworks[i].title,
                            homeworks[i].homework_id,
                            "Assigned on $string1",
                            homeworks[i].total_submissions,
                            contextNotification,
                            homeworks[i].homework_type,
                            homeworks[i].show_answer_key_after,
                            homeworks[i].quiz_duration
                        )

                        break

                    } else {
                        isHomeworkFound = false
                    }
                } while (++i <= lastIndex)
            }

            // An id not in the list sends deep-link users home. Otherwise nothing is shown.
            if (!isHomeworkFound) {
                if (isDeeplink) {
                    openHomeActivity()
                }
            }
        }
    }



    private fun setClipBoard(label: String, text: String, sharedAgain: Boolean = false) {
        try {

            val clipboard =
                this@HomeWorkDetailActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)

            // The toast appears only after the clip has been set. Any failure is recorded to
            // Crashlytics instead.
            Toast.makeText(this, "Link Copied! Please share..", Toast.LENGTH_LONG).show()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun hideShareSheet() {
        // 700 dp is converted to pixels so the slide-out clears the screen at any density.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700f,
            resources.displayMetrics
        )
        findViewById<ConstraintLayout>(R.id.bottomSheetShare).animate().translationY(pixels)
            .setDuration(500)
            .setListener(FBBottomSheetFadeOutShare())

        AnalyticsTracker.lifeCycle("stop_share_bottomsheet", "")
    }

    private fun triggerShareSheet() {

        // After 250 ms the sheet is placed 500 dp below its resting spot, then slides up to 0 over
        // one second.
        handler.postDelayed({
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility =
                    View.VISIBLE
                val pixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    500f,
                    resources.displayMetrics
                )

                findViewById<ConstraintLayout>(R.id.bottomSheetShare).translationY =
                    pixels
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).animate()
                    .translationY(0f).setDuration(1000)
                    .setListener(FBBottomSheetFadeInAnimatorV2())

                AnalyticsTracker.lifeCycle("start_share_bottomsheet", "")

            } catch (e: Exception) {

                // If showing the sheet fails, the container is hidden so no half-shown sheet
                // remains.
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility =
                    View.GONE
            }

        }, 250)

    }


    override fun onDateSelected(position: Int, text: String, value: String, flag: String) {

        findViewById<TextView>(R.id.tvSpinnerShare).text = text
        dateSelectedStr = text
        findViewById<TextView>(R.id.tvSpinnerShare).setTextColor(resources.getColor(R.color.text_spinner))

        valueDate = value
        valueDateStr = text

        // The chosen value, text and position are also copied into extendedTimeData when it
        // exists.
        extendedTimeData?.let { selectedDeadline ->
            selectedDeadline.value = value
            selectedDeadline.text = text
            selectedDeadline.positionSelectedDay = position
        }

        AnalyticsTracker.multipleEvent1("hw_date_selected", "value", text)


        // myLooper()!! requires the caller to be on a looper thread. The 500 ms delay lets the
        // chosen text appear before the dropdown is closed.
        Handler(Looper.myLooper()!!).postDelayed({
            if (findViewById<Spinner>(R.id.spinnerShare) != null) {
                try {
                    // Closes the open spinner dropdown through its hidden detach hook
                    val ex = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    // Any failure of the reflective call is printed, and the background and arrow
                    // stay in their open state.
                    ex.setAccessible(true)
                    ex.invoke(findViewById<Spinner>(R.id.spinnerShare))
                    findViewById<FrameLayout>(R.id.llBackground).setBackgroundResource(R.drawable.enter_number_bg)
                    findViewById<ImageView>(R.id.ivImageDropDown).setImageResource(R.drawable.octo_down_arrow)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }, 500)


    }

    private fun triggerDelSheet() {
        // The container is hidden after 250 ms, and any failure is ignored.
        handler.postDelayed({

            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetContainerGenerateFromAnother).visibility =
                    View.GONE

            } catch (e: Exception) {

            }

        }, 250)


    }
}
