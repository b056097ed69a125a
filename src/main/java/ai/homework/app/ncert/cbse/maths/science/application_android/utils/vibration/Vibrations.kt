/*
 * Vibrates once for the given duration, with amplitude where the platform supports it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object Vibrations {
    fun oneShotVibration(context: Context, milliseconds: Long, amplitude: Int) {
        // Without a vibrator service it silently does nothing.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // Below API 26 the amplitude is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
        else @Suppress("DEPRECATION") vibrator.vibrate(milliseconds)
    }
}
