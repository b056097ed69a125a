package ai.homework.app.ncert.cbse.maths.science.application_android.utils

import android.os.Build

/**
 * Runs the block only on API 29 (Q) or newer, otherwise returns null.
 */
fun <T> sdk29AndUp(onSdk29: () -> T): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onSdk29()
    } else null
}
