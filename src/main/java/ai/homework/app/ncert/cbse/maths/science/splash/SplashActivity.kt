/*
 * Splash screen that loads the saved user state with Paper, sets its server and writes it back,
 * then decides which screen to open next. The path is driven by three asynchronous sources:
 * getImages fetches remote config and, when the fetch completes, shows a maintenance page, slides
 * or a carousel before calling handleFlow. The install-referrer callback only logs analytics. A
 * deep link in the launch intent is parsed by handleDeepLinkining and handleDeepLinkFlow, which
 * launch a screen at once or wait on isSplashActivityLoaded until getImages posts true.
 * isAnyActivityLoading stops handleFlow from launching a second screen once one has been started
 * or scheduled, and state is written back to "user_state" before most launches so the next screen
 * reads the same values.
 */
package ai.homework.app.ncert.cbse.maths.science.splash

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.DeepLinkingActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.InitLogin
import ai.homework.app.ncert.cbse.maths.science.login.WebViewActivity
import ai.homework.app.ncert.cbse.maths.science.model.Carousel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.SplashDetails
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import ai.homework.app.ncert.cbse.maths.science.utility.FacebookUtil

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.facebook.FacebookSdk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import com.viewpagerindicator.CirclePageIndicator

import io.paperdb.Paper

import java.util.Timer
import java.util.TimerTask

/**
 * Launcher screen; every exit path ends in startActivity followed by finish, so it never stays in
 * the back stack.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Number of carousel pages, set in handleCarousel; the timer's update wraps currentPage back
     * to 0 when it reaches this value.
     */
    private var numPages = 0
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Index of the page the carousel timer shows next. It is post-incremented on each tick and
     * overwritten by onPageSelected.
     */
    private var currentPage: Int = 0
    /**
     * Bound to the main looper, so the launches that openNextActivity posts with a delay run on
     * the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before openNextActivity for an initialized user. getImages replaces it
     * with the remote value before calling handleFlow, so the 2000 default applies only when
     * handleFlow runs without splash details.
     */
    var displayTime: Long = 2000
    /**
     * True once the install-referrer setup callback has run; onDestroy checks it before ending the
     * connection.
     */
    var canDestroy = false
    private var referrerClient: InstallReferrerClient? = null
    /**
     * Kept so onDestroy can cancel the carousel's background timer.
     */
    private var carouselTimer: Timer? = null
    /**
     * Guard read by handleFlow; set by openNextActivity and openWebView.
     */
    var isAnyActivityLoading = false;
    /**
     * Bridges getImages and the "home" deep-link branches. getImages posts true only for an
     * initialized user arriving from a homework link, and the observers launch their screen only
     * on true.
     */
    private val isSplashActivityLoaded = MutableLiveData<Boolean>()

    /**
     * Holds the InitState default until onCreate replaces it with the saved copy.
     */
    private var state: State = InitState.state

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_splash)

        // Paper must be initialised before any Paper.book() call, including those in the callbacks
        // registered below.
        Paper.init(applicationContext)
        // Falls back to InitState.state when no "user_state" has been saved yet, as on a first
        // launch.
        state = Paper.book().read("user_state", InitState.state)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A 36-second minimum fetch interval means fetchAndActivate in getImages reuses cached
        // values when the last fetch was within that window.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The server is reset on every launch, to "test" for the test flavor, and saved at once so
        // other screens reading "user_state" see it.
        state.server = "root2"
        if (BuildConfig.FLAVOR == "test") {
            state.server = "test"
        }
        Paper.book().write("user_state", state)
        // Starts the remote-config fetch. Its completion listener runs later on the main thread,
        // so the deep-link handling at the end of onCreate has already registered any observer
        // before getImages can post to it.
        getImages()
        getUserDetailsForCamlytics()

        FacebookSdk.sdkInitialize(applicationContext);
        FacebookUtil.init(this)

        // Connects to the install-referrer service; the result arrives asynchronously in the
        // listener.
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient!!.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // The referrer string is stored under "refer_value" whether or not a
                            // user is logged in; only the analytics events below need a user id.
                            val response = referrerClient!!.installReferrer
                            val referrerUrl = response.installReferrer
                            Paper.book().write("refer_value", referrerUrl)
                            if (state.user.id != "") {
                                AnalyticsTracker.multipleEvent1(
                                    "monitor_install_referrer",
                                    referrerUrl, referrerUrl
                                )
                                // An extra event is logged only for a non-empty referrer that
                                // contains the given marker; the next check works the same way
                                // with a different marker.
                                if (referrerUrl != "" && referrerUrl.contains(
                                        "trf:"
                                    )
                                ) {
                                    AnalyticsTracker.multipleEvent1(
                                        "second_time_referrer",
                                        referrerUrl, referrerUrl
                                    )
                                }
                                if (referrerUrl != "" && referrerUrl.contains("referrer")) {
                                    AnalyticsTracker.multipleEvent1(
                                        "all_referrer",
                                        referrerUrl, referrerUrl
                                    )
                                }
                            }
                            // Set once setup has finished, here and for failed reads or other
                            // response codes, so onDestroy ends the connection.
                            canDestroy = true
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            canDestroy = true
                        }
                    }
                    else -> canDestroy = true
                }
            }

            // A disconnect is ignored; there is no reconnect.
            override fun onInstallReferrerServiceDisconnected() {

            }
        })

        // Only launches from a link carry intent data; without it, navigation is left entirely to
        // getImages.
        val data = intent.data
        if (data != null) {
            handleDeepLinkining(data)
        }
    }

    private fun getUserDetailsForCamlytics() {
        try {
            val user = state.user.firstName + " " + state.user.lastName + " " + state.user.id
            if (user.isEmpty()) {
                getString(R.string.non_logged_in_user)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns a link into path segments and routes on them, falling back to the normal flow when
     * none remain.
     */
    private fun handleDeepLinkining(data: Uri) {
        val bottomList = ArrayList<String>()
        // The full link is kept in AppConstants so later screens can read it.
        AppConstants.DeepLinkStudentVariables.classroomUrl = data.toString()
        // Strip the known link prefixes so only the path segments remain
        val path = data.toString().replace("https://www.tutor-site.example/", "")
            .replace("app://tutor-site.example/", "")
            .replace("https://student.tutor-site.example/", "")
            .replace("https://test-student.tutor-site.example/", "")
            .replace("https://prod-student.tutor-site.example/", "")

        // Splits on "/" and drops trailing empty segments, so a path like "home/abc/" becomes
        // ["home","abc"] and an empty path becomes an empty list, which goes to handleFlow.
        bottomList.addAll(path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        if(bottomList.isNotEmpty()){
            handleDeepLinkFlow(bottomList)
        }else{
            handleFlow()
        }

    }

    /**
     * Routes on the first segment. Some branches launch at once, some defer to getImages through
     * isSplashActivityLoaded, and some launch nothing, leaving routing to getImages' later call to
     * handleFlow.
     */
    private fun handleDeepLinkFlow(bottomList: ArrayList<String>) {
        // The first segment is logged as the link context only for a logged-in user.
        if (state.user.id != ""&& bottomList[0] != "") {
            val context = bottomList[0]
            AnalyticsTracker.multipleEvent1(
                AnalyticsTracker.EVENT_DEEP_LINK,
                "context",
                context
            )
        }
        // A user without initialized state goes to login. A "home/<classroomId>" link stores the
        // classroom and flag in AppConstants for use after login, and because classroomID is then
        // non-empty nothing is scheduled here.
        if (!state.isInitialized) {
            if (bottomList[0] == "home" && bottomList.size > 1)
            {
                AppConstants.DeepLinkStudentVariables.classroomID = bottomList[1]
                AppConstants.DeepLinkStudentVariables.comingFromHWLinking = true
            }
            if (AppConstants.DeepLinkStudentVariables.classroomID.isEmpty()) {
                openNextActivity(0)
            }
        } else if (bottomList[0] == "register") {
            handleFlow()
        } else if (bottomList[0] == "class-setup") {
            val intent = Intent(this@SplashActivity, DeepLinkingActivity::class.java)
            Paper.book().write("user_state", state)
            startActivity(intent)
            finish()
        } else if (bottomList[0] == "create-homework" || bottomList[0] == "manage-homework") {
            // Needs a classroom id as the second segment; a link with only one segment launches
            // nothing here.
            if (bottomList.size > 1) {
                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                intent.putExtra("isDeepLinking", true)
                intent.putExtra("classroom_id", bottomList[1])
                intent.putExtra("context", bottomList[0])
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back does not return to
                // this splash screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Paper.book().write("user_state", state)
                startActivity(intent)
                finish()
            }
        } else if (bottomList[0] == "class-joined") {
            if (bottomList.size > 1) {
                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                intent.putExtra("context", "class-joined")
                intent.putExtra("classroom_id", bottomList[1])
                intent.putExtra("isDeepLinking", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Paper.book().write("user_state", state)
                startActivity(intent)
                finish()
            }
        } else if (bottomList[0] == "homework-completed") {
            // Expects
            // "homework-completed/<userId>/<homeworkId>/<studentId>/<studentHomeworkId>/<name>",
            // six segments in all. Shorter links launch nothing here.
            if(bottomList.size > 5) {
                // The submission screen opens only when the link's user id matches the saved user;
                // any other user goes to openNextActivity instead.
                if (bottomList[1] == state.user.id) {
                    val intent =
                        Intent(this@SplashActivity, StudentSubmissionActivity::class.java)
                    intent.putExtra("homeworkId", bottomList[2])
                    intent.putExtra(
                        "context",
                        "homework-completed"
                    )
                    intent.putExtra("studentId", bottomList[3])
                    intent.putExtra("studentHomeworkId", bottomList[4])
                    intent.putExtra("name", bottomList[5])
                    intent.putExtra("isNotification", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    Paper.book().write("user_state", state)
                    startActivity(intent)
                    finish()
                } else {
                    openNextActivity(0)
                }
            }
        }else if (bottomList[0] == "home" && bottomList.size > 1) {
            val classroomId = bottomList[1]
            if (state.user.flowState == "student_home") {
                // Builds the student profile page for this user and classroom on the production
                // host, or on the test host for the test flavor.
                var url = "https://student.tutor-site.example/profiles2/" + state.user.id + "/" + classroomId
                if (BuildConfig.FLAVOR == "test") {
                    url = "https://test-student.tutor-site.example/profiles2/" + state.user.id + "/" + classroomId
                }
                AppConstants.DeepLinkStudentVariables.classroomID=classroomId
                AppConstants.DeepLinkStudentVariables.comingFromHWLinking = true
                // Waits for getImages to post true. That happens for an initialized user with
                // comingFromHWLinking set, which this branch has just done.
                isSplashActivityLoaded.observe(this) {
                    if(it) {
                        openWebView(url)
                    }
                }
            } else {
                AppConstants.DeepLinkStudentVariables.comingFromHWLinking = true

                // The intent is built and the state saved now, but the screen starts only when
                // getImages reports that the splash has loaded.
                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                intent.putExtra("isDeepLinking", true)
                intent.putExtra("classroom_id", classroomId)
                intent.putExtra("context", "manage-homework")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Paper.book().write("user_state", state)
                // observe(this) ties the observer to this activity's lifecycle, so it is removed
                // when the activity is destroyed.
                isSplashActivityLoaded.observe(this) {
                    if(it) {
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            handleFlow()
        }
    }

    /**
     * Replaces this task with the web view. Setting isAnyActivityLoading makes any later
     * handleFlow call do nothing.
     */
    fun openWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        isAnyActivityLoading = true
        finish()
    }

    private fun handleFlow() {
        // Set by openWebView and openNextActivity, so once another screen has been started or
        // scheduled this does not launch another screen on top of it.
        if (!isAnyActivityLoading)
            try {
                if (state.user.id != "") {
                    val event: String = AnalyticsTracker.EVENT_SPLASH_SCREEN
                    AnalyticsTracker.logEvent(event, null)
                }
                // A user who has not signed up sees the register button, and the logo is pushed
                // down by 28dp converted to pixels; at density 3.0 the top margin is 84px.
                if (!state.isInitialized) {
                    findViewById<FrameLayout>(R.id.flRegisterNow).visibility = View.VISIBLE
                    val scale = resources.displayMetrics.density
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    param.setMargins((0 * scale).toInt(), (28 * scale).toInt(), 0, 0)
                    findViewById<LinearLayout>(R.id.llLogo).layoutParams = param
                }
                // Tapping register launches at once with no delay, even if a delayed launch is
                // already scheduled.
                findViewById<TextView>(R.id.registerNow).setOnClickListener {
                    openNextActivity(0)
                    return@setOnClickListener
                }

                // An initialized user is sent on after displayTime with no tap needed.
                if (state.isInitialized) {
                    openNextActivity(displayTime)
                }

                // These keys are cleared on every pass through the normal flow.
                Paper.book().delete("isShownShowCase")
                Paper.book().delete("version")
            } catch (e: java.lang.Exception) {
            }
    }

    /**
     * Sets the guard before posting, so a handleFlow call arriving during the delay launches
     * nothing. A delay of 0 still runs only after the current main-thread message finishes.
     */
    private fun openNextActivity(time: Long) {
        isAnyActivityLoading = true
        handler.postDelayed({
            val intent: Intent
            // Checked in order: school users, student-home users and users without initialized
            // state all go to InitLogin, and only the remaining users go to HomeActivity. Each
            // branch first tags Crashlytics with the user id.
            when {
                state.user.isSchool -> {
                    initCrashlytics()
                    intent = Intent(this, InitLogin::class.java)
                }
                state.user.isStudentHomePage -> {
                    initCrashlytics()
                    intent = Intent(this, InitLogin::class.java)
                }
                !state.isInitialized -> {
                    initCrashlytics()
                    intent = Intent(this, InitLogin::class.java)
                }

                else -> {
                    initCrashlytics()
                    intent = Intent(this, HomeActivity::class.java)
                }
            }
            startActivity(intent)
            finish()
        }, time)
    }

    private fun initCrashlytics() {
        FirebaseCrashlytics.getInstance().setUserId(state.user.id)
    }

    /**
     * Once the remote fetch completes, whether or not it succeeded, this reads the splash JSON and
     * applies it.
     */
    private fun getImages() {
        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) {
                    val splashContent = remoteConfig.getString("splash_details2")
                    // When the JSON parses to null, the later else-if branches skip all remote
                    // settings and use the defaults.
                    val splashDetails = Gson().fromJson(splashContent, SplashDetails::class.java)
                    if (splashDetails != null) {
                        // Copies the remote values into HomeWorkApp statics, where other screens
                        // read them.
                        HomeWorkApp.dummySubmissionLimit = splashDetails.dummySubmissionLimit
                        HomeWorkApp.showCommunicationCard = splashDetails.showCommunicationCard
                        HomeWorkApp.communicationCardHeading =
                            splashDetails.communicationCardHeading
                        HomeWorkApp.communicationCardBody = splashDetails.communicationCardBody
                        HomeWorkApp.showMaintenancePage = splashDetails.showMaintenancePage
                        HomeWorkApp.maintenancePageBody = splashDetails.maintenancePageBody
                        HomeWorkApp.maintenancePageHeading = splashDetails.maintenancePageHeading
                        HomeWorkApp.maintenancePageGifUrl = splashDetails.gifUrl
                        // Maintenance mode ends routing here; no handleFlow call or deep-link post
                        // happens, so pending observers never fire.
                        if (splashDetails.showMaintenancePage) {
                            startActivity(Intent(this, MaintenanceActivity::class.java))
                            finish()
                            return@addOnCompleteListener
                        }
                        // A new user sees the slides when they are enabled, or InitLogin if the
                        // slides were skipped. This path launches without setting
                        // isAnyActivityLoading.
                        if (splashDetails.isSlideEnabled && !state.isInitialized) {
                            HomeWorkApp.isEmialOptional = splashDetails.isEmailOptional
                            HomeWorkApp.displayText = splashDetails.whatsapp_consent
                            HomeWorkApp.isIntentScreenEnabled = splashDetails.isIntentScreenEnabled
                            HomeWorkApp.isTrueCallerEnabled = splashDetails.isTrueCallerEnabled
                            HomeWorkApp.isParentRegEnabled = splashDetails.isParentRegEnabled
                            if (splashDetails.isIntentScreenEnabled) {
                                Paper.book().write("intent_values", splashDetails.intent_values)
                                Paper.book().write("intent_heading", splashDetails.intentScreenHeading)
                            }
                            val intent =
                                if (!state.user.isSlideSkiped)
                                    Intent(this, RecyclerActivity::class.java)
                            else
                                Intent(this, InitLogin::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            val textView = findViewById<TextView>(R.id.tvSplashText)
                            textView.setText(splashDetails.splash_text)
                            handleCarousel(splashDetails.carousels)
                            // Set before handleFlow below, so the remote display time is the delay
                            // used for an initialized user.
                            displayTime = splashDetails.displayTime
                            // For a deep-linked initialized user, posting true hands the launch to
                            // the observer in handleDeepLinkFlow instead of the normal flow.
                            if (state.isInitialized
                               && AppConstants.DeepLinkStudentVariables.comingFromHWLinking
                            ) {
                                isSplashActivityLoaded.postValue(true)
                            }else{
                                handleFlow()
                            }
                        }
                    } else if (state.isInitialized && AppConstants.DeepLinkStudentVariables.comingFromHWLinking) {
                        isSplashActivityLoaded.postValue(true)
                    } else {
                        handleFlow()
                    }
                }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }
    }

    /**
     * Fills the splash view pager from the remote carousel list and auto-advances it; an empty
     * list leaves the pager unset.
     */
    private fun handleCarousel(carouselSub: List<Carousel>) {
        if (carouselSub.isNotEmpty()) {
            val adapter = SplashSliderAdapter(this, carouselSub)
            findViewById<ViewPager>(R.id.viewPager1).adapter = adapter
            findViewById<CirclePageIndicator>(R.id.indicatorSplash).setViewPager(
                findViewById(
                    R.id.viewPager1
                )
            )

            val density = resources.displayMetrics.density
            // Indicator dot radius is 5dp converted to pixels using the screen density.
            findViewById<CirclePageIndicator>(R.id.indicatorSplash).radius = 5 * density

            val handler = Handler(Looper.myLooper()!!)
            numPages = carouselSub.size
            // Shows currentPage and then advances it, restarting from 0 after the last page; with
            // 3 pages the ticks show 0, 1, 2, 0 and so on.
            val update = Runnable {
                if (currentPage == numPages) {
                    currentPage = 0
                }
                findViewById<ViewPager>(R.id.viewPager1).setCurrentItem(
                    currentPage++,
                    true
                )
            }

            // The Timer runs on its own thread every 2 seconds after a 2-second delay and only
            // posts update to the handler, since the ViewPager must be changed on the UI thread.
            Timer().also { carouselTimer = it }.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }, 2000, 2000)
            findViewById<CirclePageIndicator>(R.id.indicatorSplash).setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                // Copies the selected position into currentPage, which the timer's update reads on
                // its next tick.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // referrerClient is always created in onCreate, and the connection is ended once setup
        // has finished.
        if (canDestroy) {
            referrerClient!!.endConnection()
        }
        // Cancelling stops the timer thread, so no update is posted after the activity is gone.
        carouselTimer?.cancel()
    }
}
