/*
 * Runs a setup screen where the user sets a server value and a 10-digit user id, wipes local
 * storage, picks a date, and then looks up a teacher account. The user state is kept in Paper
 * under "user_state" and the chosen date under "date". onCreate must call Paper.init before the
 * first read, and each button handler changes the in-memory state and writes it back. The lookup
 * button sends the id to SignupApiConfig through Retrofit. On success the stored state is filled
 * from the teacher account, saved by gotToHomeActivity, and HomeActivity replaces this screen.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PhoneUploadResponse
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.TeacherAccount
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_date_picker.*

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DatePicker : AppCompatActivity() {
    /**
     * Set in onCreate before any listener can fire; it holds the last date chosen in the dialog,
     * and updateLabel formats it.
     */
    private lateinit var myCalendar: Calendar
    /**
     * Replaced in onCreate by the stored copy. The server and user-id handlers change it and write
     * it straight back to Paper.
     */
    private var state: State = InitState.state
    /**
     * Hold the parts of the stored date. initMonth is 1-based, so a stored month part "03" gives
     * 3, and the dialog call subtracts 1.
     */
    private var initDay: Int? = 0
    private var initMonth: Int? = 0
    private var initYear: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // statusBarColor only exists from API 21, so older devices keep their default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }
        setContentView(R.layout.activity_date_picker)


        // Paper needs init before book(); when "user_state" is missing, read returns
        // InitState.state instead.
        Paper.init(applicationContext)
        state = Paper.book().read("user_state", InitState.state)!!;

        myCalendar = Calendar.getInstance()





        bSaveServer.setOnClickListener {
            // Only values longer than one character are kept; shorter input is ignored without a
            // message.
            if (etServer.text.toString().length > 1) {
                state.server = etServer.text.toString()
                Paper.book().write("user_state", state)
                tvServer.text = "Currently pointing to: " + state.server
                if (this.currentFocus != null) {
                    val inputManager: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        this.currentFocus!!.windowToken,
                        0
                    )
                }
                etServer.text.clear()
            }
        }
        tvServer.text = "Currently pointing to: " + state.server
        currentUser.text = "Current User: " + state.user.id
        bSave.setOnClickListener() {
            // The id must be exactly 10 characters. clearCacheHere(1) destroys the whole Paper
            // book, including the stored date, before the in-memory state is written back with the
            // new id.
            if (etNumber.text.toString().length == 10) {
                clearCacheHere(1)
                state.user.id = etNumber.text.toString()
                Paper.book().write("user_state", state)
                currentUser.text = "Current User: " + state.user.id
                // Crash reports from here on are tagged with the new number.
                FirebaseCrashlytics.getInstance()
                    .setUserId(etNumber.text.toString())
                if (this.currentFocus != null) {
                    val inputManager: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        this.currentFocus!!.windowToken,
                        0
                    )
                }
                etNumber.text.clear()
            } else {
                Toast.makeText(this, "Please check the number", Toast.LENGTH_LONG).show()

            }
        }


        clearCache.setOnClickListener {
            clearCacheHere()
        }

        button.setOnClickListener {
            // Uses the id held in memory, which may be one loaded from storage rather than one
            // typed on this visit.
            AnalyticsTracker.setIdentity(state.user.id)
            checkTeacherAccount(state.user.id)
        }

        // An empty string is the default, so "nothing stored" and the first branch below are the
        // same case.
        val date = Paper.book().read("date", "")

        if (date == "") {

            tvDate.text = "Current date is: " + date


            val dateSetListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    view.minDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2)
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    updateLabel()
                }

            // With no stored date, the dialog opens on myCalendar, which starts at the current
            // day.
            selectDate.setOnClickListener {
                DatePickerDialog(
                    this, dateSetListener,
                    // set DatePickerDialog to point to today's date when it loads up

                    myCalendar.get(Calendar.YEAR)
                    ,
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }


        } else {

            tvDate.text = "Current date is: " + date

            // Relies on the yyyy-MM-dd form written by updateLabel: index 0 is the year, 1 the
            // month and 2 the day.
            val ymd = date.split("-")
            initDay = ymd[2].toInt()
            initMonth = ymd[1].toInt()
            initYear = ymd[0].toInt()

            val dateSetListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    view.minDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2)
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    updateLabel()
                }

            // updateLabel refreshes the init fields after each pick, so reopening the dialog
            // starts on the last chosen date. The month goes back to the 0-based form the dialog
            // expects.
            selectDate.setOnClickListener {
                // open the dialog on the stored date
                val datePickerDialog = DatePickerDialog(
                    this, dateSetListener,
                    initYear!!
                    ,
                    initMonth!! - 1,
                    initDay!!
                )


                // In this branch, days before the current moment cannot be picked.
                datePickerDialog.datePicker.minDate = System.currentTimeMillis()
                datePickerDialog.show()
            }


        }

        tvVersion.text = "Build: 215     Version: 2.20.11"


    }

    /**
     * Both callers wipe every Paper key. Flag 0, the default used by the Clear Cache button, also
     * blanks the user label and forces the keyboard up on etNumber. Flag 1, used when saving a
     * number, skips that UI reset. Paper is initialised again afterwards so later reads and writes
     * keep working. The state field is left as it is.
     */
    private fun clearCacheHere(flag: Int = 0) {
        Paper.book().destroy()
        if (flag == 0) {
            etNumber.requestFocus()
            currentUser.text = "Current User: "
            val inputManager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(etNumber, 0)
            inputManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
            etNumber.requestFocus()
        }
        Paper.init(applicationContext)
    }

    /**
     * Locale.US keeps the digits ASCII so the split in onCreate can parse them. A Calendar.MONTH
     * of 0 becomes initMonth 1 and a stored month part of "01".
     */
    private fun updateLabel() {

        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        initYear = myCalendar.get(Calendar.YEAR)
        initMonth = myCalendar.get(Calendar.MONTH) + 1
        initDay = myCalendar.get(Calendar.DAY_OF_MONTH)
        val date: String = sdf.format(myCalendar.time)
        tvDate.text = "Current date is: " + date
        Paper.book().write("date", date)

    }


    /**
     * The call is asynchronous. Retrofit on Android delivers these callbacks on the main thread,
     * which lets onResponse touch views and start an activity.
     */
    private fun checkTeacherAccount(number: String) {
        val loginApiConfig: SignupApiConfig =
            ServerConfig.retrofit.create(SignupApiConfig::class.java)
        loginApiConfig.checkTeacherAccount(state.server, number)
            .enqueue(object : Callback<PhoneUploadResponse?> {

                override fun onFailure(call: Call<PhoneUploadResponse?>, t: Throwable) {

                    try {
                        // The order matters. ConnectException is a SocketException, which is an
                        // IOException, so the specific checks must come first; otherwise all three
                        // would be reported as IOException. Unknown types fall back to their class
                        // name.
                        val eventInt: String = when (t) {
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
                        // The inner try keeps a failure while capturing or sending the stack trace
                        // from skipping the onFailure event below.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val stackTrace = sw.toString()
                            AnalyticsTracker.printStackTrace("get_flow", eventInt, stackTrace)
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure("get_flow", eventInt)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<PhoneUploadResponse?>,
                    response: Response<PhoneUploadResponse?>
                ) {
                    // Only a 2xx response with a non-null body and a true success flag goes
                    // further. Other responses are logged or dropped without telling the user.
                    if (response.isSuccessful) {
                        when {
                            response.body() != null -> {
                                try {
                                    if (response.body()!!.success) {
                                        val teacherAccount: TeacherAccount =
                                            response.body()!!.teacher_account
                                        // The stored copy is read again rather than the field, and
                                        // this local shadows the field for the rest of the block.
                                        val state: State = Paper.book()
                                            .read("user_state", InitState.state)
                                                as State
                                        state.user.id = teacherAccount.phone_number
                                        state.user.firstName = teacherAccount.name
                                        state.user.entity = teacherAccount.entity
                                        state.user.teachingPlace = teacherAccount.teaching_place
                                        state.user.schoolName = teacherAccount.school_institute
                                        state.user.gender = teacherAccount.gender
                                        state.user.teacherId = teacherAccount.teacher_id
                                        // The classes value is stored as its string form, not as a
                                        // list.
                                        state.user.grades = teacherAccount.classes.toString()
                                        // Marks the state as filled from a real account before it
                                        // is saved.
                                        state.isInitialized = true
                                        gotToHomeActivity(state)
                                    }
                                } catch (e: Exception) {
                                    // Any exception while copying the account fields ends here,
                                    // and the user sees a retry message instead of being moved on.
                                    Log.e("network", "could not read teacher account", e)
                                    Toast.makeText(this@DatePicker, "Something went wrong, please try again", Toast.LENGTH_LONG).show()

                                }


                            }
                        }
                    } else {
                        Log.d("network", "failure response not successful")
                    }
                }
            })

    }

    /**
     * The state is written before the next screen starts, and finish removes this screen from the
     * back stack so Back does not return to it.
     */
    private fun gotToHomeActivity(state: State) {
        Paper.book().write("user_state", state)

        startActivity(
            Intent(this, HomeActivity::class.java)
        )
        finish()
    }
}
