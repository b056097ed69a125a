/*
 * Forwards debug messages to Android's Log under the given tag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.logger

import android.util.Log

object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
