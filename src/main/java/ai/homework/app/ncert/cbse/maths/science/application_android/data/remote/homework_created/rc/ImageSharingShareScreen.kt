/*
 * One banner: its type, image, and call-to-action type and action, each a nullable string left
 * empty when its key is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc

import com.google.gson.annotations.SerializedName

data class ImageSharingShareScreen(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("cta_type")
    val ctaType: String? = "",
    @SerializedName("cta_action")
    val ctaAction: String? = ""
)
