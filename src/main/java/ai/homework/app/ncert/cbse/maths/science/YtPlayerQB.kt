/*
 * Plays a solution video from the intent's link and closes itself when the video ends, tagging
 * every analytics event with the via extra. onCreate starts player initialization, reads link and
 * via, and wires two close controls that just finish the activity. onInitializationSuccess loads
 * the video and registers for state changes. Like YtPlayer, it saves the link and position to the
 * same Paper keys on stop and reloads them on resume, so the two screens overwrite each other's
 * saved position. Back presses are ignored.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

import io.paperdb.Paper

class YtPlayerQB: YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener,
    YouTubePlayer.PlayerStateChangeListener {

    private var isBackPressed = false

    var link: String? = ""
    var via: String? = ""
    private var youTubePlayer: YouTubePlayer? = null
    private var state: State = InitState.state

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        youTubePlayer = player
        // A restored player keeps its previous video, so loading and the via-tagged event run only
        // on a fresh start. A null via makes the !! throw, and the catch absorbs it.
        if (!wasRestored) {
            player?.loadVideo(link)
            youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            player!!.setPlayerStateChangeListener(this)

            try {
                AnalyticsTracker.multipleEvent1(
                    AnalyticsTracker.EVENT_SOLN_VIDEO_CLASS,
                    "via",
                    via!!
                )
            } catch (e: Exception) {

            }
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
    ) {
        AnalyticsTracker.multipleEvent1(
            AnalyticsTracker.EVENT_SOLN_YT_NOT_INITIALIZED,
            "via",
            via!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yt_player_qb)

        findViewById<YouTubePlayerView>(R.id.youTubePlayerView).initialize(
            "YOUR_YOUTUBE_API_KEY",
            this
        )

        Paper.init(applicationContext)
        AnalyticsTracker.init(applicationContext)

        link = intent.getStringExtra("link")
        via= intent.getStringExtra("via")

        // Reveal the close controls after a short delay
        Handler(Looper.myLooper()!!).postDelayed({
            // Unlike YtPlayer, the close controls appear after 7000 ms on every launch, with no
            // flag controlling them.
            try {
                findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ivClose1).visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }, 7000)

        state = Paper.book().read("user_state", InitState.state)

        // The label is fixed here rather than read from the intent. This button and the close icon
        // both finish without starting HomeActivity, differing only in the event name they log.
        findViewById<TextView>(R.id.tvStartGiftClass).text="close"
        findViewById<TextView>(R.id.tvStartGiftClass).setOnClickListener {

            AnalyticsTracker.multipleEvent1(
                "clicked_go_to_homepage_from_video",
                "via",
                via!!
            )

            finish()
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            AnalyticsTracker.multipleEvent1(
                "clicked_close_video",
                "via",
                via!!
            )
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
            // If the player never initialized, the !! throws and the catch skips the position and
            // analytics steps, after the link has already been saved.
            Paper.book().write("currentTimeMillis", youTubePlayer!!.currentTimeMillis)
            if (!isBackPressed) {
                AnalyticsTracker.multipleEvent1(AnalyticsTracker.EVENT_SOLN_STOP_VIDEO, "via", via!!)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // This block is skipped before the player exists. Afterwards it restarts the saved
            // link at the saved position, so a saved 15000 ms resumes playback at 15000 ms.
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
    override fun onBackPressed() {
    }

    override fun onAdStarted() {
    }

    override fun onLoading() {

    }

    override fun onVideoStarted() {
    }

    /**
     * Finishing here closes the screen as soon as playback completes, instead of showing a
     * follow-up panel.
     */
    override fun onVideoEnded() {
        finish()
    }

    override fun onError(errorReason: YouTubePlayer.ErrorReason?) {

    }

    override fun onLoaded(videoId: String?) {

    }
}
