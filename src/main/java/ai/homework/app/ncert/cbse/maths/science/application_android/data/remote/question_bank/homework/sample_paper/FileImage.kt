/*
 * Pairs a full-size image URL with its thumbnail URL, read from the original_url and thumbnail_url
 * keys. SamplePaperDTO holds a list of these.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileImage(
    @SerializedName("original_url")
    @Expose
    val originalUrl: String,

    @SerializedName("thumbnail_url")
    @Expose
    val thumbnailUrl: String
) {
}
