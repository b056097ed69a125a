/*
 * Lets a teacher change the number of students in one classroom and saves it to the server.
 * onCreate reads the stored user state and the intent extras, splits the header into class,
 * section and subject, and starts classStudents, which replaces totalSize with the server's count
 * of joined students. Save either posts the new count through updateTeacherClassroom or, when the
 * count is below totalSize, first slides up a bottom sheet whose Yes button posts it. A successful
 * post publishes a refresh event on EventBus, swaps the sheet to its second view and plays a
 * Lottie animation. A 502 from either request opens the maintenance screen.
 */
package ai.homework.app.ncert.cbse.maths.science.class_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.ClassStudents
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditActivity : BaseActivity() {
    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so
     * every delayed sheet and animation step runs on the UI thread.
     */
    private val handler = Handler(Looper.myLooper()!!)
    var header = ""
    var classroomId = ""
    var board = ""
    var noOfStudents = 0
    var firstHomeworkDate = ""
    var strClasses = ""
    var strSection = ""
    var strSsubject = ""
    /**
     * Students who have already joined. It starts from HomeWorkApp.totalStudents and is
     * overwritten by classStudents once the server answers, so a Save pressed before that answer
     * compares against the app's value.
     */
    var totalSize = 0
    /**
     * Supplies the server for each request and the teacher id for the update. The default holds
     * until onCreate reads the stored state.
     */
    private var state: State = InitState.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Paper.init(applicationContext)
        // Paper must be initialised before book() is read. InitState.state comes back when nothing
        // is stored under "user_state".
        state = Paper.book().read("user_state",InitState.state)
        setContentView(R.layout.activity_edit)

        // getStringExtra gives null for an absent extra, and toString turns that into the text
        // "null", not an empty string.
        header = intent.getStringExtra("header").toString()
        classroomId = intent.getStringExtra("classroomId").toString()
        board = intent.getStringExtra("board").toString()
        noOfStudents = intent.getIntExtra("noOfStudents",0)
        firstHomeworkDate = intent.getStringExtra("firsthomeworkdate").toString()
        totalSize = HomeWorkApp.totalStudents

        // header has the form "<class>-<section> <subject words...>"
        val headerFeed = header.split("-").toTypedArray()
        // Example: "7-B General Science" splits into "7" and "B General Science". The first word
        // "B" becomes the section, and the remaining words are joined with spaces into the subject
        // "General Science".
        val secAndSubject = headerFeed[1].split(" ").toTypedArray()
        strClasses = headerFeed[0]
        strSection = secAndSubject[0]
        for (i in 1 until secAndSubject.size) {
            strSsubject = strSsubject + " " + secAndSubject[i]
        }
        // Drops the leading space the loop puts before the first subject word.
        strSsubject = strSsubject.trim()

        // The current count is only a hint, so the field starts empty and a Save click does
        // nothing until a number is typed.
        findViewById<EditText>(R.id.etNoOfStudentsEdit).hint = noOfStudents.toString()
        findViewById<TextView>(R.id.tvTextHeader).text = "Edit $header"

        findViewById<ImageView>(R.id.ivCloseEdit).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tvSaveEdit).setOnClickListener {
            val enteredText = findViewById<EditText>(R.id.etNoOfStudentsEdit).text.toString()
            if (enteredText.isNotEmpty()) {
                // Only non-empty text reaches here, and the watcher disables Save above four
                // characters, so the parsed number fits an Int.
                noOfStudents = enteredText.toInt()
                // Example: with totalSize 30, entering 25 shows the sheet saying 30 students have
                // joined, and only its Yes button posts. Entering 30 or more posts at once.
                if (noOfStudents < totalSize) {
                    findViewById<TextView>(R.id.tv_header).text =
                        "Class has been already\njoined by " + totalSize + " students"
                    triggerDelSheet()
                } else {
                    updateTeacherClassroom(classroomId, noOfStudents, strClasses, strSection, strSsubject, board, firstHomeworkDate)
                }
            }
        }

        findViewById<EditText>(R.id.etNoOfStudentsEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // More than 4 characters disables Save, keeping a saved value at or below 9999.
                // Text that parses to zero also disables it.
                if (findViewById<EditText>(R.id.etNoOfStudentsEdit).text.length > 4) {
                    findViewById<TextView>(R.id.tvStudentsErrorEdit).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvStudentsErrorEdit).text = "Max students allowed are 9999 only"
                    findViewById<TextView>(R.id.tvSaveEdit).isEnabled = false
                    findViewById<TextView>(R.id.tvSaveEdit).setBackgroundResource(R.drawable.button_gray_bg)
                } else if (findViewById<EditText>(R.id.etNoOfStudentsEdit).text.toString().toIntOrNull() != 0) {
                    findViewById<TextView>(R.id.tvStudentsErrorEdit).visibility = View.INVISIBLE
                    ensableViewHere()
                } else {
                    findViewById<TextView>(R.id.tvStudentsErrorEdit).text = "Please enter a valid number"
                    findViewById<TextView>(R.id.tvStudentsErrorEdit).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSaveEdit).isEnabled = false
                    findViewById<TextView>(R.id.tvSaveEdit).setBackgroundResource(R.drawable.button_gray_bg)
                }
            }
        })
        // Runs in the background; totalSize changes only when the response arrives.
        classStudents(classroomId)
    }

    /**
     * Makes Save green and enabled only while the field has text. The watcher calls it after the
     * text has passed the length and zero checks.
     */
    private fun ensableViewHere() {
        val enteredText = findViewById<EditText>(R.id.etNoOfStudentsEdit).text.toString()
        if (enteredText.isNotEmpty()) {
            findViewById<TextView>(R.id.tvSaveEdit).setBackgroundResource(R.drawable.button_green_bg)
            findViewById<TextView>(R.id.tvSaveEdit).isEnabled = true
        } else {
            findViewById<TextView>(R.id.tvSaveEdit).isEnabled = false
            findViewById<TextView>(R.id.tvSaveEdit).setBackgroundResource(R.drawable.button_gray_bg)
        }
    }

    /**
     * Fetches the classroom's student list and keeps only its size in totalSize. Failures leave
     * totalSize as it was and are reported to AnalyticsTracker under the label "classStudents".
     */
    private fun classStudents(classroomId: String) {
        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        apiService.classStudents(state.server, classroomId).enqueue(object : Callback<ClassStudents> {
            override fun onResponse(call: Call<ClassStudents>, response: Response<ClassStudents>) {
                // With no else here, a 502 also falls through to the not-successful log below
                // after the maintenance screen starts.
                if (response.code() == 502) {
                    showMaintenancePage()
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            val students = response.body()!!.students.toMutableList()
                            // Both branches give students.size. An exception while reading the
                            // body is swallowed and leaves totalSize unchanged.
                            totalSize = if (students.isEmpty()) 0
                            else students.size
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    Log.d("network", "failure response not successful")
                }
            }

            override fun onFailure(call: Call<ClassStudents>, t: Throwable) {
                try {
                    var error = ""
                    // Order matters here. ConnectException is a subclass of SocketException, which
                    // is a subclass of IOException, so the narrower checks must come first or all
                    // of them would be labelled IOException. The TimeoutException here is the
                    // java.util.concurrent one, not an IOException.
                    if (t is ConnectException) {
                        error = "ConnectException"
                    } else if (t is SocketException) {
                        error = "SocketException"
                    } else if (t is JsonSyntaxException) {
                        error = "JsonSyntaxException"
                    } else if (t is IOException) {
                        error = "IOException"
                    } else if (t is TimeoutException) {
                        error = "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        error = "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        // Every failure type not listed above is labelled by its simple class name.
                        error = t.javaClass.simpleName
                    }
                    try {
                        // Writes the stack trace into a string so it can be sent with the label. A
                        // failure here is swallowed, so the failure count below is still sent.
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val sStackTrace = sw.toString()
                        AnalyticsTracker.printStackTrace("classStudents", error, sStackTrace)
                    } catch (e: Exception) {
                    }
                    AnalyticsTracker.onFailure("classStudents", error)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    /**
     * SINGLE_TOP reuses a maintenance screen already at the top of the stack instead of stacking a
     * second one. finish removes this screen, so Back does not return to it.
     */
    fun showMaintenancePage() {
        val intent = Intent(this, MaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * The parameters shadow the fields of the same names. Both callers pass the fields, so the Yes
     * button sends whatever noOfStudents held when it was clicked.
     */
    private fun updateTeacherClassroom(classroomId: String, noOfStudents: Int,
                                       strClasses: String, strSection: String, strSsubject: String,
                                       board: String, firstHomeworkDate: String) {
        // JSONObject's map constructor turns this ArrayMap into one JSON object. no_of_students is
        // put as an Int, so it is sent as a JSON number.
        val jsonParams = ArrayMap<String, Any>()
        jsonParams["class_name"] = strClasses
        jsonParams["section"] = strSection
        jsonParams["subject"] = strSsubject
        jsonParams["board"] = board
        jsonParams["teacher_id"] = state.user.teacherId
        jsonParams["no_of_students"] = noOfStudents
        jsonParams["first_homework_date"] = firstHomeworkDate
        jsonParams["class_room_id"] = classroomId
        val body = JSONObject(jsonParams).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        apiService.teacherClassroom1(state.server, body).enqueue(object : Callback<ClassRooms?> {
            override fun onResponse(call: Call<ClassRooms?>, response: Response<ClassRooms?>) {
                if (response.code() == 502) {
                    showMaintenancePage()
                } else if (response.isSuccessful) {
                    try {
                        EventBus.publish("refreshClassroomDetailsScreen")
                        // When the count was not below totalSize, no sheet is showing yet, so it
                        // is slid up here to hold the success message. After a Yes press it is
                        // already visible and is left in place.
                        if (findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).getVisibility() != View.VISIBLE) {
                            triggerDelSheet()
                        }
                        findViewById<TextView>(R.id.tvEtClass).setText("Total number of students\nhave been updated to $noOfStudents")
                        // Swaps the sheet from its first view to its second, which carries the
                        // updated count and the animation.
                        findViewById<LinearLayout>(R.id.ll_view1).setVisibility(View.GONE)
                        findViewById<LinearLayout>(R.id.ll_view2).setVisibility(View.VISIBLE)
                        showAnimation("success.json")
                    }catch (_: Exception) { }
                } else {
                    Log.d("network", "failure response not successful")
                    // Caught as in onFailure: the sheet is looked up by id, and a layout without
                    // it must not crash this callback.
                    try { triggerTryAgainSheet() } catch (_: Exception) { }
                }
            }

            override fun onFailure(call: Call<ClassRooms?>, t: Throwable) {
                try {
                    var error = ""
                    if (t is ConnectException) {
                        error = "ConnectException"
                    } else if (t is SocketException) {
                        error = "SocketException"
                    } else if (t is JsonSyntaxException) {
                        error = "JsonSyntaxException"
                    } else if (t is IOException) {
                        error = "IOException"
                    } else if (t is TimeoutException) {
                        error = "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        error = "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        error = t.javaClass.simpleName
                    }
                    // Shown before the stack trace is built, so the user sees it even if reporting
                    // fails.
                    triggerTryAgainSheet()
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val sStackTrace = sw.toString()
                        AnalyticsTracker.printStackTrace("teacherClassroom", error, sStackTrace)
                    } catch (e: Exception) {
                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun triggerDelSheet() { // slides the confirmation bottom sheet up into view
        // Waits 250 ms, places the sheet 500 dp below its resting spot, then slides it to 0 over
        // one second. At a density of 2.0 that starting offset is 1000 px. Any exception is
        // swallowed, so a layout without the sheet simply shows nothing.
        handler.postDelayed({
            try {
                val mDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500f, resources.displayMetrics)
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).setTranslationY(mDistance)
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).animate()
                    .translationY(0F).setDuration(1000).setListener(FBBottomSheetFadeDel())
            } catch (e: Exception) {
            }
        }, 250)
    }

    /**
     * Called at the start of every slide-in. setOnClickListener replaces earlier listeners, so
     * repeated slide-ins do not stack handlers.
     */
    private fun setClickListeners() {
        findViewById<TextView>(R.id.tvCancelEditClass).setOnClickListener {
            hideDelBottomSheet()
        }
        findViewById<TextView>(R.id.tvYesEditClass).setOnClickListener {
            updateTeacherClassroom(classroomId, noOfStudents, strClasses, strSection, strSsubject, board, firstHomeworkDate)
        }
        findViewById<TextView>(R.id.tvThankYou).setOnClickListener {
            finish()
        }
    }

    /**
     * Plays animFile after 500 ms and calls clearAnimation 500 ms after that. The catch covers
     * only the posting. When the runnables run later, the null checks stop a layout without
     * animError7 from crashing them.
     */
    private fun showAnimation(animFile: String) {
        try {
            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animError7) != null) {
                    findViewById<LottieAnimationView>(R.id.animError7).setAnimation(animFile)
                    findViewById<LottieAnimationView>(R.id.animError7).playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animError7) != null) {
                    findViewById<LottieAnimationView>(R.id.animError7).clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * Slides the sheet 700 dp down over 500 ms, further than the 500 dp it starts from, and leaves
     * the hiding to FBBottomSheetFadeOutDel.
     */
    private fun hideDelBottomSheet() {
        val mDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 700f, resources.displayMetrics)
        findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).animate()
            .translationY(mDistance).setDuration(500).setListener(FBBottomSheetFadeOutDel())
    }

    inner class FBBottomSheetFadeOutDel : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        /**
         * Sets the sheet and its backdrop to GONE and resets the offset to 0. Because the sheet is
         * then not VISIBLE, a later successful update slides it up again.
         */
        override fun onAnimationEnd(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).translationY = 0F
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).clearAnimation()
                findViewById<FrameLayout>(R.id.backgroundBanner1).visibility = View.GONE
            } catch (e: Exception) {
            }
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    inner class FBBottomSheetFadeDel : Animator.AnimatorListener {
        /**
         * The sheet may be GONE from an earlier hide, so it is made visible as the slide begins.
         * triggerDelSheet has already offset it 500 dp down, so it enters from below, and its
         * buttons are wired at the same moment.
         */
        override fun onAnimationStart(animation: Animator) {
            try {
                findViewById<FrameLayout>(R.id.backgroundBanner1).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).visibility = View.VISIBLE
                setClickListeners()
            } catch (e: Exception) {
            }
        }
        override fun onAnimationEnd(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetEditClass).clearAnimation()
            } catch (e: Exception) {
            }
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
