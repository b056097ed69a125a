/*
 * Shows one classroom's detail screen and lets the teacher edit or delete that classroom. onCreate
 * reads the classroom and homework extras from the launching intent and splits the header into
 * class, section and subject for the top text views. It then builds a tabbed ViewPager and, when
 * the screen was opened from a notification, fetches the class's students to pick the starting
 * tab. Deleting goes through a bottom sheet and a confirm button, then a server call; success
 * publishes a classroom-tab refresh on the EventBus and closes the screen. Failed calls are
 * classified and reported to AnalyticsTracker, retryFlag decides what the try-again button
 * repeats, and an HTTP 502 from either call opens MaintenanceActivity.
 */
package ai.homework.app.ncert.cbse.maths.science.class_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.class_details.ui.main.SectionsPagerAdapter
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms1
import ai.homework.app.ncert.cbse.maths.science.model.ClassStudents
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PassData
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.devzone.fillprogresslayout.FillProgressLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonSyntaxException

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassDetailsActivity : BaseActivity() {

    /**
     * Built once in onCreate and handed out by returnClassRoomId; it stays null until then.
     */
    var passData: PassData? = null
    var viewPager: ViewPager? = null

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * every delayed step posted here runs on the UI thread.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Guards closePage so finish runs once, even when the timed close after a delete and the "take
     * to home page" button both fire.
     */
    var isClosed = false

    var classroomId = ""
    var bookId = ""
    var homeworkCta = ""
    var ordinalTag = ""
    var classCode = ""
    var academicYear = ""
    var homeworkId = ""
    var homeworkType = ""
    var homeworkTitle = ""
    var homeworkDuration = ""
    var show_answer_key = ""
    var dueTimestamp = ""

    var school = ""
    /**
     * Time of the last tap on the dots icon, in elapsedRealtime milliseconds. It feeds the 1500 ms
     * double-tap guard.
     */
    private var mLastClickTime: Long = 0
    var isCommingFromHwSharingScreen = false
    /**
     * Records the last popup item picked, either "mEdit" or "mDeleteClassMenu".
     */
    var type = ""
    /**
     * Set to "deleteClassroom" when a delete starts and never cleared. After that, the try-again
     * button repeats the delete instead of rebuilding the pager.
     */
    var retryFlag = ""

    var strClasses = ""
    var strSection = ""
    var strSsubject = ""
    var headerLString = ""
    var noOfStudents = 0
    var board = ""
    var firsthomeworkdate = ""

    var fromNewFlow = false
    var className = ""
    var subject = ""
    var section = ""

    /**
     * Replaced in onCreate by the value stored in Paper under "user_state"; its server field is
     * passed to both API calls.
     */
    private var state: State = InitState.state

    /**
     * Back always leads to the home screen, not to whatever screen opened this one.
     */
    override fun onBackPressed() {
        openHome()
    }

    /**
     * The new flow lands on the "home" tab and the old flow on "classrooms". CLEAR_TOP with
     * SINGLE_TOP reuses an existing HomeActivity rather than stacking a new one, and finish
     * removes this screen.
     */
    private fun openHome() {

        var navigateTo = "home"
        if (!fromNewFlow) {
            navigateTo = "classrooms"
        }
        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "isTabNavigation" to true,
                    "tabName" to navigateTo
                )
            )
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_details2)

        // Paper must be initialised before the "user_state" read two lines below.
        Paper.init(applicationContext)

        AnalyticsTracker.init(applicationContext)

        state = Paper.book().read("user_state", InitState.state) as State

        // Extras are required: a missing bundle, or a missing header, classroom_id, book_id,
        // uniqueId, homeworkCta, ordinalTag, classCode, school or contextNotification string,
        // throws here.
        val bundle = intent.extras!!

        // Resets the app-wide student counter each time this screen opens.
        HomeWorkApp.totalStudents=0

        homeworkId = bundle.getString("homework_id", "")

        headerLString = bundle.getString("header")!!
        classroomId = bundle.getString("classroom_id")!!
        // These three locals shadow the same-named properties, so the properties stay empty and
        // only PassData receives the values.
        val bookId = bundle.getString("book_id")!!
        val uniqueId = bundle.getString("uniqueId")!!
        val homeworkCta = bundle.getString("homeworkCta")!!
        val ordinalTag = bundle.getString("ordinalTag")!!
        classCode = bundle.getString("classCode")!!
        academicYear = bundle.getString("academicYear") ?: ""
        // toString turns a missing board or firsthwdate into the text "null" rather than throwing.
        board = bundle.getString("board").toString()
        firsthomeworkdate = bundle.getString("firsthwdate").toString()
        // getInt falls back to 0 when the extra is absent.
        noOfStudents = bundle.getInt("noOfStudents")
        isCommingFromHwSharingScreen = bundle.getBoolean("isCommingFromHwSharingScreen", false)

        // Extracting extras
        homeworkTitle = bundle.getString("title", "")
        homeworkDuration = bundle.getString("duration", "")
        homeworkType = bundle.getString("homeworkType", "")
        show_answer_key = bundle.getString("show_answer_key", "")
        dueTimestamp = bundle.getString("due_timestamp", "")

        // get data from new flow
        fromNewFlow = bundle.getBoolean("fromNewFlow", false)
        className = bundle.getString("className", "")
        subject = bundle.getString("subject", "")
        section = bundle.getString("section", "")

        // Shadows the school property; this local is what reaches the text view and PassData.
        var school = bundle.getString("school")!!
        val isNotification = bundle.getBoolean("isNotification", false)
        val contextNotification = bundle.getString("contextNotification")!!

        try {
            // In the new flow the parts arrive separately, and the header is rebuilt in the
            // "class-section subject" shape the other branch parses.
            if(fromNewFlow){
                strClasses = className
                strSection = section
                strSsubject = subject
                headerLString = "$className-$section $subject"
                try {
                    // The bundle's school is kept when the stored user has no school name or the
                    // read fails.
                    var state = Paper.book().read("user_state", InitState.state) as State
                    val isSchoolNameEmpty = state.user.schoolName.isEmpty()
                    if(!isSchoolNameEmpty) {
                        school = state.user.schoolName
                    }
                } catch (e: Exception) { }

            } else {
                // Example: header "8-B Maths Science" splits into "8" and "B Maths Science",
                // giving class "8", section "B" and subject "Maths Science". A header without "-"
                // makes strings[1] throw, and the outer catch leaves all four text views unset.
                val strings = headerLString.split("-").toTypedArray()
                val classesSection = strings[1].split(" ").toTypedArray()
                strClasses = strings[0]
                strSection = classesSection[0]
                for (j in 1 until classesSection.size) {
                    strSsubject += " " + classesSection[j]
                }
                strSsubject = strSsubject.trim()
            }
            findViewById<TextView>(R.id.tvClassSection).text = ("$strClasses $strSection")
            findViewById<TextView>(R.id.tvClassroomSession).text = (academicYear)
            findViewById<TextView>(R.id.tvSubject).text = (strSsubject)

            // When school is the literal "school", the view keeps its layout text.
            if (school != "school") {
                findViewById<TextView>(R.id.tvSchool).text = (school)
            }
        } catch (exception: Exception) { }

        // Must be built before handleRenderring, since the pager's content may call
        // returnClassRoomId.
        passData = PassData(
            firsthomeworkdate, board, headerLString, classroomId, bookId, uniqueId, homeworkCta, ordinalTag, noOfStudents, school,  isNotification, contextNotification, classCode, homeworkId
        )

        // Creates viewPager, so it has to run before the listener below dereferences it.
        handleRenderring(isNotification)

        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        hideBottomSheetTryAgain()

        findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            hideShareBottomTryAgain()
            // After 1500 ms the retry repeats a failed delete, or otherwise rebuilds the pager with
            // a fresh adapter. It refetches students only under the same notification condition
            // as the first render.
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    if (retryFlag == "deleteClassroom") {
                        deleteClassroom()
                    } else {
                        handleRenderring(isNotification)
                    }
                } catch (ignored: Exception) {
                }
            }, 1500)
        }

        findViewById<ImageView>(R.id.ivWhiteDots).setOnClickListener {

            // mis-clicking prevention, using threshold of 1500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1500){
             showPopup(findViewById(R.id.ivWhiteDots))
            }
            // Updated on every tap, including ignored ones, so a run of taps closer than 1500 ms
            // apart keeps the menu closed until the user pauses.
            mLastClickTime = SystemClock.elapsedRealtime()
        }

        findViewById<ImageView>(R.id.ivShowReports).setOnClickListener {
            val bundle = BundleProvider.getBundleForClassReportScreen(classroomId, strClasses, strSection, strSsubject)

            ActivityLauncher.launchScreen(
                "classReportScreen",
                this,
                bundle
            )
        }
       // The deep-link flag is app-wide, so it is cleared after one popup; later openings of this
       // screen won't show it again.
       if (AppConstants.DeepLinkStudentVariables.isComingFromHWLinking){
           showPopWindow()
           AppConstants.DeepLinkStudentVariables.isComingFromHWLinking=false
       }
    }

    /**
     * Builds a cancelable dialog from popup_window. The transparent window background lets only
     * the inflated layout's own shape show. Its button opens the shared classroom URL outside this
     * app.
     */
    private fun showPopWindow() {
        val context = this
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.popup_window, null)
        val popupDialog =
            AlertDialog.Builder(context)
                .setView(view)
                .create()
        popupDialog.setCancelable(true)
        val window: Window? = popupDialog.window
        // The window exists once create() has run, which is why the non-null assertion follows
        // create.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val openInBrowser: TextView = view.findViewById(R.id.tv_openInBrowser)
        openInBrowser.setOnClickListener {
            popupDialog.dismiss()
            shareOnOtherSocialMedia(AppConstants.DeepLinkStudentVariables.classroomUrl)
        }
        popupDialog.show()
    }

    /**
     * Opens the URL in another app. It lists every activity that can VIEW the URL and drops any
     * whose package name, lowercased, contains "homework", so the link cannot route back into this
     * app.
     */
    private fun shareOnOtherSocialMedia(classShareUrl: String) {
        val shareIntentList = ArrayList<Intent>()
        val menuIntent = Intent(Intent.ACTION_VIEW, Uri.parse(classShareUrl))
        val resInfo =
            this.packageManager.queryIntentActivities(menuIntent, 0)
        Log.d("TAG", "shareOnOtherSocialMedia: List of intents : \n$resInfo")
        if (resInfo.isNotEmpty()) {
            for (resolveInfo in resInfo) {
                val packageName = resolveInfo.activityInfo.packageName
                if (!packageName.lowercase(Locale.ROOT).contains("homework")) {
                    val targetedIntent = Intent(Intent.ACTION_VIEW, Uri.parse(classShareUrl))
                    targetedIntent.component =
                        ComponentName(packageName, resolveInfo.activityInfo.name)
                    targetedIntent.setPackage(packageName)
                    shareIntentList.add(targetedIntent)
                }
            }
            // The first target becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS. Example: resolvers for two browsers and this app leave two
            // targets, so browser one is primary and browser two is extra.
            if (shareIntentList.isNotEmpty()) {
                val intentChooser = Intent.createChooser(
                    shareIntentList.removeAt(0),
                    "Choose app to share"
                )
                intentChooser.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    shareIntentList.toTypedArray()
                )
                startActivity(intentChooser)
            } else {
                // With nothing left after filtering, or nothing resolved at all, the plain VIEW
                // intent goes to the system to resolve.
                startActivity(menuIntent)
            }
        } else {
            startActivity(menuIntent)
        }
    }

    /**
     * Shows the delete_class menu above the dots icon. The item chosen either slides in the delete
     * sheet or opens EditActivity, and each choice is logged to analytics.
     */
    private fun showPopup(v: View?) {
        val popup = PopupMenu(this, v, Gravity.TOP)
        try {
            // force the menu to show its item icons
            val setOptionalIconsVisible = popup.menu.javaClass.getDeclaredMethod(
                "setOptionalIconsVisible",
                Boolean::class.javaPrimitiveType
            )
            setOptionalIconsVisible.isAccessible = true
            // Reflection on the menu's own class. If the method is missing, the exception is
            // printed and the menu still shows, only without icons.
            setOptionalIconsVisible.invoke(popup.menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.delete_class, popup.menu)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popup.gravity = Gravity.TOP
        }
        popup.show()
        // Attaching the listener after show still works, because item clicks only arrive later on
        // the UI thread.
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.mDeleteClassMenu -> {
                    type = "mDeleteClassMenu"
                    triggerDelSheet()
                    AnalyticsTracker.logEvent("delete_class_clicked", null)
                }
                R.id.mEdit -> {
                    type = "mEdit"
                    goToEditpage()
                    AnalyticsTracker.logEvent("edit_class_clicked", null)
                }
            }
            true
        })
    }

    /**
     * The extras use their own key names, such as "classroomId" and "firsthomeworkdate", which
     * differ from the keys this activity reads.
     */
    private fun goToEditpage() {
        val intent = Intent(this, EditActivity::class.java).apply {
            putExtra("header", headerLString)
            putExtra("classroomId", classroomId)
            putExtra("noOfStudents", noOfStudents)
            putExtra("board", board)
            putExtra("firsthomeworkdate", firsthomeworkdate)
        }

        startActivity(intent)
    }

    /**
     * Each call makes a fresh adapter over supportFragmentManager and re-links the tabs, so the
     * try-again path rebuilds the pages. The student fetch runs only when isMaincall is true.
     */
    private fun handleRenderring(isMaincall: Boolean) {
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)

        viewPager = findViewById(R.id.view_pager)
        viewPager!!.apply {
            adapter = sectionsPagerAdapter
        }

        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)

        if (isMaincall) {
            classStudents(classroomId)
        }
    }

    /**
     * Throws if called before onCreate has assigned passData.
     */
    fun returnClassRoomId(): PassData {
        return passData!!
    }

    private fun classStudents(classroomId: String) {
        val retroApi = ServerConfig.retrofit.create(
            SignupApiConfig::class.java
        )
        // Runs asynchronously; Retrofit delivers both callbacks on the main thread on Android, so
        // they may touch views.
        val call = retroApi.classStudents(state.server, classroomId)

        call.enqueue(object : Callback<ClassStudents> {
            override fun onFailure(call: Call<ClassStudents>, t: Throwable) {
                try {
                    var failureType = ""
                    // The order of checks matters. ConnectException is a SocketException, which is
                    // an IOException, so the narrower types must be tested first. A
                    // SocketTimeoutException is reported as "IOException". Any unlisted throwable
                    // is reported by its simple class name.
                    failureType = if (t is ConnectException) {
                        "ConnectException"
                    } else if (t is SocketException) {
                        "SocketException"
                    } else if (t is JsonSyntaxException) {
                        "JsonSyntaxException"
                    } else if (t is IOException) {
                        "IOException"
                    } else if (t is TimeoutException) {
                        "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        t.javaClass.simpleName
                    }
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val stackTrace = sw.toString() // stack trace as a string
                        AnalyticsTracker.printStackTrace(apiName = "classStudents",
                            exception = failureType.toString(),
                            stackTrace = stackTrace)
                    } catch (ignored: Exception) {

                    }
                    // Reports the short failure type separately from the full stack trace sent
                    // just above.
                    AnalyticsTracker.onFailure(apiName = "classStudents", failureReason = failureType)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ignored: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<ClassStudents>,
                response: Response<ClassStudents>
            ) {
                // A 502 is checked before isSuccessful so it reaches the maintenance screen and
                // not the plain log branch.
                if (response.code() == 502) {
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            // An empty student list selects page 0 and any other list selects page
                            // 1. Example: three students switch to page 1.
                            val list = response.body()!!.students.toMutableList()
                            if (list.isEmpty()) {
                                handleView(0)
                            } else {
                                handleView(1)
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                } else {
                    // Unlike the delete call, a failed student fetch only logs and shows no
                    // try-again sheet.
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    /**
     * SINGLE_TOP avoids a second maintenance screen if one is already on top, and finish takes
     * this screen out of the back stack.
     */
    fun showMaintenancePage() {
        val intent = Intent(this, MaintenanceActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        finish()
    }

    private fun handleView(page: Int) {
        // false jumps straight to the page without the scroll animation.
        viewPager!!.setCurrentItem(page, false)
    }

    /**
     * After 250 ms, the sheet is pushed 500 dp below its place and animated back up over 1000 ms.
     * At density 2.0 that offset is 1000 px. FBBottomSheetFadeDel makes it visible and wires its
     * buttons when the animation starts.
     */
    private fun triggerDelSheet() {
        handler.postDelayed({
            try {
                val pixel = 500
                val pixelValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel.toFloat(), resources.displayMetrics)
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).translationY = pixelValue
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).animate().translationY(0f).setDuration(1000).setListener(
                    FBBottomSheetFadeDel()
                )
            } catch (ignored: Exception) {
            }
        }, 250)
    }

    /**
     * Makes the sheet visible only once the slide starts, after it has been moved off-screen, and
     * sets the button listeners at that point. Each opening resets them, since setOnClickListener
     * replaces the previous listener.
     */
    inner class FBBottomSheetFadeDel : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).visibility = View.VISIBLE
                setClickListeners()
            } catch (ignored: java.lang.Exception) {
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).clearAnimation()
            } catch (ignored: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Wires the three buttons of the delete sheet. Confirming swaps the prompt layout for the
     * progress layout and starts the progress animation; the server delete begins 2000 ms later.
     */
    private fun setClickListeners() {
        findViewById<TextView>(R.id.tvDeleteingClass).text =  "Deleting $strClasses-$strSection $strSsubject…"

        findViewById<TextView>(R.id.tvYesDeleteClass).setOnClickListener {
            findViewById<LinearLayout>(R.id.llView2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llView1).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.tvInterimDel).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvDeleteingClass).visibility = View.VISIBLE
            showAnimation("delete_progress.json")
            handler.postDelayed({
                deleteClassroom()
            }, 2000)
        }

        findViewById<TextView>(R.id.tvCancelDeleteClass).setOnClickListener {
            hideDelBottomSheet()
        }
        findViewById<TextView>(R.id.tvTakeToHomePage).setOnClickListener {
            closePage()
         }
    }

    /**
     * retryFlag is set before the request so that any failure path's try-again button repeats the
     * delete.
     */
    private fun deleteClassroom() {
        retryFlag = "deleteClassroom"
        val retroApi = ServerConfig.retrofit.create(
            SignupApiConfig::class.java
        )
        val call = retroApi.deleteClassroom(state.server, classroomId)
        call.enqueue(object : Callback<ClassRooms1> {
            override fun onFailure(call: Call<ClassRooms1>, t: Throwable) {
                try {
                    var failureType = ""
                    // Same classification as the student fetch: the narrow network types come
                    // before IOException, and unlisted throwables get their simple class name.
                    failureType = if (t is ConnectException) {
                        "ConnectException"
                    } else if (t is SocketException) {
                        "SocketException"
                    } else if (t is JsonSyntaxException) {
                        "JsonSyntaxException"
                    } else if (t is IOException) {
                        "IOException"
                    } else if (t is TimeoutException) {
                        "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        t.javaClass.simpleName
                    }
                    // The try-again sheet shows before the analytics calls, so it still appears if
                    // reporting throws.
                    triggerTryAgainSheet()
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val stackTrace = sw.toString() // stack trace as a string
                        AnalyticsTracker.printStackTrace(apiName = "deleteClassroom",
                            exception = failureType.toString(),
                            stackTrace = stackTrace)
                    } catch (ignored: Exception) {

                    }
                    AnalyticsTracker.onFailure(apiName = "deleteClassroom", failureReason = failureType)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ignored: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<ClassRooms1>,
                response: Response<ClassRooms1>
            ) {
                if (response.code() == 502) {
                    showMaintenancePage()
                    return
                }
                // A successful response with a null body changes nothing, so the screen stays on
                // the deleting state.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            findViewById<RelativeLayout>(R.id.tvInterimDel).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvDeleteingClass).visibility = View.INVISIBLE
                            showAnimation("delete_class.json")
                            // The bar fills from zero to 100 over 3000 ms, matching the 3000 ms
                            // delay before closePage, so the screen closes as the fill ends.
                            findViewById<FillProgressLayout>(R.id.fillProgressDel).apply {
                                setProgressColor(R.color.base_filling)
                                setProgress(100)
                                setProgressBackgroundColor(R.color.base_button)
                                shouldStartFromZero(true)
                                setDuration(3000)
                            }
                            // Tells the home screen's classroom tab to reload, so the deleted
                            // class disappears from it.
                            EventBus.publish("refreshTab", ConsumableEvent(value = TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)))
                            handler.postDelayed({
                                closePage()
                            }, 3000)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Any non-2xx code other than 502 offers a retry; retryFlag makes it call
                    // deleteClassroom again.
                    triggerTryAgainSheet()
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    private fun closePage() {
        if(!isClosed) {
            isClosed = true
            finish()
        }
    }

    /**
     * Loads and plays the named Lottie asset after 500 ms, and calls clearAnimation on the same
     * view at 1000 ms. The null checks skip both steps when the layout has no animError6.
     */
    private fun showAnimation(showAnimation: String) {
        try {
            handler.postDelayed({
                if(findViewById<LottieAnimationView>(R.id.animError6) != null) {
                    findViewById<LottieAnimationView>(R.id.animError6).setAnimation(showAnimation)
                    findViewById<LottieAnimationView>(R.id.animError6).playAnimation()
                }
            }, 500)

            handler.postDelayed({
                if(findViewById<LottieAnimationView>(R.id.animError6) != null) {
                    findViewById<LottieAnimationView>(R.id.animError6).clearAnimation()
                }
            }, 1000)
        } catch (ignored: Exception) { }
    }

    /**
     * Slides the sheet 700 dp down over 500 ms; FBBottomSheetFadeOutDel hides it once the slide
     * ends.
     */
    private fun hideDelBottomSheet() {
        val pixel = 700
        val pixelValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel.toFloat(), resources.displayMetrics)
        findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).animate().translationY(pixelValue).setDuration(500).setListener(FBBottomSheetFadeOutDel())
    }

    inner class FBBottomSheetFadeOutDel : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Resetting translationY to 0 after hiding leaves the sheet at rest while it is gone.
         * triggerDelSheet sets its own start offset when it next opens.
         */
        override fun onAnimationEnd(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetDeleteClass).clearAnimation()
            } catch (ignored: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
