/*
 * Gson-mapped record pairing the student's answer images with the uploaded file's URL and the list
 * of images taken from that file.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.StudentAnswerImage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The images list reuses the request-side StudentAnswerImage type, so sent and returned images
 * share one JSON shape.
 */
data class AnswerSubmission(
    @Expose
    @SerializedName("images")
    val images: List<StudentAnswerImage>,

    @Expose
    @SerializedName("file_url")
    val fileUrl: String,

    @Expose
    @SerializedName("file_images")
    val fileImages: List<FileImage>
)
