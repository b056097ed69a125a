/*
 * Gson model of one document sent by the server, with its id, file name, url, type, cta text, cta
 * action and preview image URLs; it is Serializable for Java serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentDataDTO(
    @Expose @SerializedName("id")
    var id: String,
    @Expose @SerializedName("file_name")
    var fileName: String,
    @Expose @SerializedName("url")
    var url: String,
    @Expose @SerializedName("type")
    var type: String,
    @Expose @SerializedName("cta_text")
    var ctaText: String,
    @Expose @SerializedName("cta_action")
    var ctaAction: String,
    @Expose @SerializedName("preview_images")
    var previewImages: List<String>
): Serializable
