/*
 * Support button settings: call-to-action text and action, nullable strings that default to empty
 * when absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc

import com.google.gson.annotations.SerializedName

data class SupportConfig(
    @SerializedName("cta_text")
    val ctaText: String? = "",
    @SerializedName("cta_action")
    val ctaAction: String? = ""
)
