package ai.homework.app.ncert.cbse.maths.science.service

import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.app.IntentService
import android.content.Intent
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads an image picked on the add-question screen (the "imageUri" extra) to the signed URL in "url".
 */
class UploadImageOwnBook : IntentService("UploadImageOwnBook") {
    override fun onHandleIntent(intent: Intent?) {
        try {
            val image = contentResolver.openInputStream(Uri.parse(intent!!.getStringExtra("imageUri")!!))!!.use { it.readBytes() }
            upload(intent.getStringExtra("url")!!, image)
        } catch (e: IOException) {
            AnalyticsTracker.onFailure("uploadImageOwnBook", e.toString())
        }
    }
}

/** PUTs the image to the signed URL; a refused upload is an IOException. */
internal fun upload(url: String, image: ByteArray) {
    OkHttpClient().newCall(Request.Builder().url(url).put(image.toRequestBody("image/jpeg".toMediaType())).build()).execute().use {
        if (!it.isSuccessful) throw IOException("upload failed: ${it.code}")
    }
}
