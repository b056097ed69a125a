package ai.homework.app.ncert.cbse.maths.science.service

import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.app.IntentService
import android.content.Intent
import java.io.File
import java.io.IOException

/**
 * Uploads a photo taken on the add-question screen's camera, saved in the external cache under the
 * "name" extra, to the signed URL in "url".
 */
class UploadImageCamera : IntentService("UploadImageCamera") {
    override fun onHandleIntent(intent: Intent?) {
        try {
            upload(intent!!.getStringExtra("url")!!, File(externalCacheDir, intent.getStringExtra("name")!!).readBytes())
        } catch (e: IOException) {
            AnalyticsTracker.onFailure("uploadImageCamera", e.toString())
        }
    }
}
