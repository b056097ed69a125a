/*
 * Shows onboarding slides, fetched as JSON from Firebase Remote Config, in a horizontal
 * RecyclerView with a dot indicator. It logs an analytics event whenever the visible slide changes
 * and, from the last slide, opens the login screen. onCreate restores the saved user state, sets
 * up Remote Config and calls getImages. Its completion listener parses the slide list and hands it
 * to handleArray, which attaches the adapter, indicator and scroll listener. The scroll listener
 * and the circle button share currentPosition, and via tags the next event with how the slide was
 * reached.
 */
package ai.homework.app.ncert.cbse.maths.science.splash

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.InitLogin
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.OnBoardingViewPager
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_recycler.*

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class RecyclerActivity : YouTubeBaseActivity() {

    private var state: State = InitState.state
    var layout: LinearLayoutManager? = null
    var previousPosition: Int = 0
    var currentPosition: Int = 0
    /**
     * via is read by sendEvents and reset there to "swipe", so "next_clicked" tags only the one
     * event that follows a button press.
     */
    var via: String = "swipe"
    val array = mutableListOf<String>()
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Makes the scroll listener clear HomeWorkApp.isDrawn1 once per burst of scroll state changes;
     * each state change posts a reset 2 seconds later.
     */
    var changed = false
    /**
     * Stays 0 until slides load, so a tap on the circle before then gives -1 <= 0 and goes
     * straight to login.
     */
    var arraySize = 0

    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!changed) {
                changed = true
                HomeWorkApp.isDrawn1 = false
            }

            try {
                Handler(Looper.myLooper()!!).postDelayed({ changed = false }, 2000)
            } catch (e: Exception) {

            }

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                val count = layout!!.childCount
                // Takes the last visible item as current: with the first visible item at 2 and 2
                // children, this gives 3, then it is clamped to arraySize - 1.
                currentPosition = count + layout!!.findFirstVisibleItemPosition() - 1
                if (currentPosition >= arraySize) {
                    currentPosition = arraySize - 1
                }
                // Logs only on a change of position, since onScrolled fires many times while one
                // slide stays in view.
                if (previousPosition != currentPosition) {
                    sendEvents(currentPosition)
                    previousPosition = currentPosition
                }
            } catch (e: Exception) {

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycler)
        Paper.init(applicationContext)
        AnalyticsTracker.init(applicationContext)
        // Falls back to InitState.state when nothing has been stored under "user_state".
        state = Paper.book().read("user_state", InitState.state)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val radioGroupExpand = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36).build()

        // The settings are applied asynchronously, before the fetch in getImages is started.
        remoteConfig.setConfigSettingsAsync(radioGroupExpand)

        getImages()

        rlCircle.setOnClickListener {
            // On the last slide (e.g. arraySize 4, currentPosition 3) the button leaves for login;
            // otherwise it advances one slide.
            if (arraySize-1 <= currentPosition) {
                goToNextActvity()
            } else {
                smoothScroll()
            }
        }
    }

    private fun smoothScroll() {
        try {
            Handler(Looper.myLooper()!!).postDelayed({
                // Checked when the 500 ms delay ends, not when the button is tapped, so it uses
                // the position at that time.
                if (currentPosition < arraySize) {
                    HomeWorkApp.isDrawn1 = false
                    via = "next_clicked"
                    rvRecyclerView.smoothScrollToPosition(currentPosition + 1)
                }
            }, 500)
        } catch (e: Exception) {
            if (rvRecyclerView != null) {
                rvRecyclerView.smoothScrollToPosition(0)
            }
        }
    }


    private fun goToNextActvity() {
        // The skip flag is persisted before login starts, and finish() removes this screen from
        // the back stack.
        state.user.isSlideSkiped = true
        Paper.book().write("user_state", state)
        AnalyticsTracker.logEventFb("open_login_page", null)
        startActivity(Intent(this, InitLogin::class.java))
        finish()
    }


    private fun getImages() {
        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this,
                    OnCompleteListener<Boolean?> { task ->
                        val onboardingSlides = remoteConfig.getString("onboarding_slides")
                        val pager = Gson().fromJson(onboardingSlides, OnBoardingViewPager::class.java)
                        // When the config value yields no object, no adapter is attached and the
                        // list stays empty.
                        if (pager != null) {
                            // The field copy lets sendEvents look up slide content by position.
                            array.addAll(pager.array)
                            handleArray(pager.array)
                        }
                    })


        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun handleArray(array: List<String>) {
        try {
            if (array.isNotEmpty()) {
                arraySize = array.size
                layout = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                rvRecyclerView.layoutManager = layout
                val adapter = MyAdapter(this, array)
                rvRecyclerView.adapter = adapter
                arIndicatorView.attachTo(rvRecyclerView, true)
                arIndicatorView.indicatorSize = 24
                arIndicatorView.setIndicatorShape(R.drawable.circle_selected)
                arIndicatorView.selectionColor = ContextCompat.getColor(this, R.color.eggplant)
                arIndicatorView.indicatorColor = ContextCompat.getColor(this, R.color.dark_muave)
                arIndicatorView.isScrubbingEnabled = true
                arIndicatorView.shouldAnimateOnScrubbing = true
                // With no recycled views and no view cache, each slide is bound afresh whenever it
                // scrolls back into view.
                rvRecyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
                rvRecyclerView.setItemViewCacheSize(0)
                rvRecyclerView.addOnScrollListener(recyclerViewOnScrollListener)
                // The first slide is logged here because no scroll happens to reach it;
                // previousPosition starts at 0, so onScrolled does not log it again.
                sendEvents(0)
                if (array.size == 1) {
                    arIndicatorView.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {

        }
    }


    private fun sendEvents(currentPosition: Int) {
        val df: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val calobj = Calendar.getInstance()
        val map = HashMap<String, String>()
        map["via"] = via
        // A slide whose content contains "http" is logged as an image, and any other as a video.
        if (array.get(currentPosition).contains("http")) {
            map["type"] = "image"
        } else {
            map["type"] = "video"
        }

        map["open_time"] = df.format(calobj.time).toString()
        // Pages are reported 1-based, so index 0 is page 1.
        map["page"] = (currentPosition + 1).toString()
        map["content"] = array.get(currentPosition)
        AnalyticsTracker.logEventFb(AnalyticsTracker.EVENT_SLIDE_OB, map)
        via = "swipe"
    }

    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycleFB(AnalyticsTracker.EVENT_STOP_OB, "kill")
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycleFB(AnalyticsTracker.EVENT_DESTROY_OB, "")
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.lifeCycleFB(AnalyticsTracker.EVENT_START_OB, "")
    }

}
