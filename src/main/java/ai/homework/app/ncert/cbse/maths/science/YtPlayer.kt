/*
 * Plays one video from a link passed in the intent, then swaps the player for a gift panel when
 * the video ends. onCreate reads the intent extras, starts player initialization and wires the two
 * buttons that open HomeActivity. onInitializationSuccess loads the video and registers this
 * activity for player state changes. onStop saves the link and playback position under the Paper
 * keys "link" and "currentTimeMillis", and onResume reads them back to restart the video where it
 * stopped, once a player exists. Back presses are ignored, so the buttons are the way out.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

import io.paperdb.Paper

class YtPlayer : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener,
    YouTubePlayer.PlayerStateChangeListener {

    private var isBackPressed = false

    var link: String? = ""
    var imgUrl: String? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var state: State = InitState.state

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        youTubePlayer = player
        // A restored player keeps its earlier video, so loading, styling, listener setup and the
        // analytics event run only on a fresh start.
        if (!wasRestored) {
            player?.loadVideo(link)
            youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            // Registering this listener is what lets onVideoEnded switch the screen to the gift
            // panel.
            player!!.setPlayerStateChangeListener(this)
            try {
                AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_TRIAL_VIDEO_CLASS, null)
            } catch (e: Exception) {

            }
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
    ) {
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_YT_NOT_INITIALIZED, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yt_player)

        // Initialization answers through onInitializationSuccess or onInitializationFailure, and
        // youTubePlayer stays null until success arrives.
        findViewById<YouTubePlayerView>(R.id.youTubePlayerView).initialize(
            "YOUR_YOUTUBE_API_KEY",
            this
        )

        Paper.init(applicationContext)
        AnalyticsTracker.init(applicationContext)

        link = intent.getStringExtra("link")
        imgUrl = intent.getStringExtra("image")
        val cta = intent.getStringExtra("cta")
        val skipCta = intent.getStringExtra("skip_cta")
        findViewById<TextView>(R.id.tvStartGiftClass).text = cta
        // The skip button gets its text now but is made visible only 7000 ms later, posted on this
        // thread's looper. Without the isShowSkip extra, both close views stay as the layout
        // defines them.
        if (intent.getBooleanExtra("isShowSkip", false)) {
            findViewById<TextView>(R.id.ivClose).text = skipCta

            // Reveal the skip controls after a short delay
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    findViewById<TextView>(R.id.ivClose).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.ivClose1).visibility = View.VISIBLE
                } catch (e: Exception) {

                }
            }, 7000)
        }

        state = Paper.book().read("user_state", InitState.state)

        // Both buttons log the same event, told apart by the via value, then open HomeActivity and
        // finish this screen.
        findViewById<TextView>(R.id.tvStartGiftClass).setOnClickListener {

            AnalyticsTracker.multipleEvent1(
                "clicked_go_to_homepage_from_video",
                "via",
                "go_to_home_page_btn"
            )

            startActivity(Intent(this, HomeActivity::class.java))

            finish()
        }

        findViewById<TextView>(R.id.ivClose).setOnClickListener {
            AnalyticsTracker.multipleEvent1(
                "clicked_go_to_homepage_from_video",
                "via",
                "skip"
            )
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            youTubePlayer?.release()
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            Paper.book().write("link", link)
            // If no player exists yet, the !! throws and the catch skips the position and
            // analytics steps, after the link has already been saved.
            Paper.book().write("currentTimeMillis", youTubePlayer!!.currentTimeMillis)
            if (!isBackPressed) {
                AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_VIDEO, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // On the first resume the player is not ready, so this block is skipped. After a stop,
            // it reloads the saved link at the saved position, so a stop at 42000 ms restarts the
            // video at 42000 ms. An empty saved link skips the reload.
            if (youTubePlayer != null) {
                Paper.init(applicationContext)
                link = Paper.book().read("link", "") as String

                val time = Paper.book().read("currentTimeMillis", 0) as Int
                if (link != "") {
                    youTubePlayer!!.loadVideo(link, time)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The empty body does not call super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onAdStarted() {
    }

    override fun onLoading() {

    }

    override fun onVideoStarted() {
    }

    /**
     * Hides the player row and shows the gift panel. Glide loads imgUrl into the panel only when
     * an image extra was given.
     */
    override fun onVideoEnded() {
        findViewById<LinearLayout>(R.id.llYouTube).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.giftConstraint).visibility = View.VISIBLE

        if (!imgUrl.isNullOrEmpty()) {
            Glide.with(this@YtPlayer).load(imgUrl).into(findViewById<ImageView>(R.id.ivImageYt))
        }
    }

    override fun onError(errorReason: YouTubePlayer.ErrorReason?) {

    }

    override fun onLoaded(videoId: String?) {

    }
}
