/*
 * Gson-mapped pair of links for one image of an uploaded file.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Entries fill AnswerSubmission.fileImages, each giving a thumbnail URL and an original URL.
 */
data class FileImage(
    @Expose
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,

    @Expose
    @SerializedName("original_url")
    val originalUrl: String
)
