/*
 * A RecyclerView adapter for onboarding slides in which each string is either an image URL,
 * recognised by containing "http" and loaded with Glide, or a YouTube video id shown first as its
 * thumbnail and later swapped for a YouTubePlayerView. The adapter is its own player
 * initialisation listener and keeps one YouTubePlayer and the current link across bindings. A
 * static flag on HomeWorkApp, cleared in init, lets only the first onBindViewHolder after
 * construction render a slide; later bindings only log their position.
 */
package ai.homework.app.ncert.cbse.maths.science.splash

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

class MyAdapter(private val context: Context, arrayList: List<String>) :
    RecyclerView.Adapter<MyAdapter.MyViewHolder>(), YouTubePlayer.OnInitializedListener {
    private var arrayList: ArrayList<String>
    /**
     * The video id of the last bound video slide; onInitializationSuccess loads it once the player
     * is ready.
     */
    var link = ""
    private var youTubePlayer: YouTubePlayer? = null

    init {
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // here.
        this.arrayList = arrayList as ArrayList<String>
        HomeWorkApp.isDrawn1 = false

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.onboarding_slides, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Keeping the holder out of the recycle pool means it is not rebound to another position
        // while its player view is in use.
        holder.setIsRecyclable(false)
        if(!HomeWorkApp.isDrawn1) {
            Log.d("position", position.toString())
            HomeWorkApp.isDrawn1 = true

                // A player from an earlier bind is released before a new slide is shown, so at
                // most one player is held at a time.
                if (youTubePlayer != null) {
                    if (youTubePlayer != null) {
                        youTubePlayer!!.release()
                    }
                    youTubePlayer = null
                }
                // The test is a substring check: any string containing "http" is treated as an
                // image and everything else as a video id.
                if (arrayList[position].contains("http")) {
                    holder.ivImage.visibility = View.VISIBLE
                    holder.youTubePlayerOB.visibility = View.GONE
                    holder.ivImage.bringToFront()
                    Glide.with(context).load(arrayList[position]).into(holder.ivImage)

                } else {
                    link = arrayList[position]
                    // The id is placed into YouTube's thumbnail URL pattern, so the thumbnail
                    // shown first belongs to the same video that is loaded later.
                    var thumbnailUrl = "https://img.youtube.com/vi/$link/0.jpg"
                    holder.ivImage.visibility = View.VISIBLE
                    holder.youTubePlayerOB.visibility = View.GONE
                    Glide.with(context).load(thumbnailUrl).centerCrop().into(holder.ivImage)
                    // show the thumbnail first, then swap in the player after a delay
                    try {
                        // After 2000 ms the thumbnail is hidden and the player view brought to the
                        // front, giving the player time to initialise behind it.
                        Handler(Looper.myLooper()!!).postDelayed({
                            holder.ivImage.visibility = View.GONE
                            holder.youTubePlayerOB.visibility = View.VISIBLE
                            holder.youTubePlayerOB.bringToFront()
                        }, 2000)
                    } catch (e: Exception) {
                    }
                    if (youTubePlayer != null) {
                        if (youTubePlayer != null) {
                            youTubePlayer!!.loadVideo(link)
                        }
                    } else {
                        // initialize is asynchronous; the video starts in onInitializationSuccess
                        // using the link stored above.
                        holder.youTubePlayerOB.initialize("YOUR_YOUTUBE_API_KEY", this)
                    }
                }


        }

        Log.d("position_outer", position.toString())
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        var youTubePlayerOB: YouTubePlayerView = itemView.findViewById(R.id.youTubePlayerOB)

    }

    override fun onInitializationSuccess(
        p0: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        // The player is stored so a later bind can release it; a restored player keeps its state
        // and is not sent a new video.
        this.youTubePlayer = player
        if (!wasRestored) {
            player?.loadVideo(link)
            this.youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
        }
    }

    override fun onInitializationFailure(
        p0: YouTubePlayer.Provider?,
        p1: YouTubeInitializationResult?
    ) {
    }

}
