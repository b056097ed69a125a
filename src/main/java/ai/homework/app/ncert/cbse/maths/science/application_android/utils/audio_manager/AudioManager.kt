/*
 * Plays one audio clip, either from a URL or from a raw resource, and reports progress through
 * MusicStatusListener. Every call creates its own MediaPlayer and keeps no reference to it in a
 * field, so playback cannot be stopped through this class. The private onPrepared starts playback
 * before invoking its callback. The private onCompletion resets and releases the player before
 * invoking its callback, so each player is used for a single playback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.audio_manager

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

import javax.inject.Inject

class AudioManager @Inject constructor() {

    private fun onCompletion(mediaPlayer: MediaPlayer, onCompletionCallback: () -> Unit) {
        mediaPlayer.reset()
        mediaPlayer.release()
        onCompletionCallback.invoke()
    }

    private fun onPrepared(mediaPlayer: MediaPlayer, onCompletionCallback: () -> Unit) {
        mediaPlayer.start()
        onCompletionCallback.invoke()
    }

    fun playMusic(url: String, callback: MusicStatusListener) {
        // Kept outside the apply block so the catch can release a player whose setDataSource or
        // prepare threw.
        var player: MediaPlayer? = null
        try {
            val audioAttributes = AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_MEDIA)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build()
            MediaPlayer().apply {
                player = this
                setAudioAttributes(audioAttributes)
                setDataSource(url)
                setOnPreparedListener {
                    onPrepared(it) {
                        callback.onStart()
                    }
                }
                setOnCompletionListener {
                    onCompletion(it) {
                        callback.onComplete()
                    }
                }
                // Returning true marks the error as handled, so the completion listener is not
                // called; this player is released here instead.
                setOnErrorListener { mp, what, extra ->
                    mp.release()
                    callback.onError(Exception("Something went wrong."))
                    true
                }
            }.run {
                // prepare() blocks the calling thread until the URL's data is ready. Any failure
                // it throws goes to the catch below.
                prepare()
            }
        } catch (e: Exception) {
            player?.release()
            e.printStackTrace()
            callback.onError(e)
        }
    }

    fun playMusic(context: Context, rawId: Int, callback: MusicStatusListener) {
        try {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // MediaPlayer.create returns an already prepared player, so onPrepared is called
            // directly here to start playback and fire onStart at once. This path sets no error
            // listener.
            MediaPlayer.create(context, rawId).apply {
                setAudioAttributes(audioAttributes)
                onPrepared(this) {
                    callback.onStart()
                }
                setOnCompletionListener {
                    onCompletion(it) {
                        callback.onComplete()
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
            callback.onError(e)
        }
    }

    /**
     * Order of calls: onStart comes right after playback begins. onComplete comes only after the
     * player has been released. onError comes from the catch blocks or from the URL player's error
     * listener.
     */
    interface MusicStatusListener {
        fun onComplete()
        fun onError(e: Exception)
        fun onStart()
    }

}
