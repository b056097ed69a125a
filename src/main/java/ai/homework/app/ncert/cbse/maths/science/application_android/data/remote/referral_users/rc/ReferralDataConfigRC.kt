/*
 * Referral configuration read by Gson, holding titles, images, a nested CreativeData, message
 * text, a link and cta text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except creativesToShare defaults to an empty string, so creativesToShare must be
 * passed when this is built in Kotlin.
 */
data class ReferralDataConfigRC(
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("help_title")
    val helpTitle: String = "",
    @Expose
    @SerializedName("display_image")
    val displayImage: String = "",
    @Expose
    @SerializedName("display_empty_image")
    val displayEmptyImage: String = "",
    @Expose
    @SerializedName("creatives_to_share")
    val creativesToShare: CreativeData,
    @Expose
    @SerializedName("message")
    val message: String = "",
    @Expose
    @SerializedName("link")
    val link: String = "",
    @Expose
    @SerializedName("cta")
    val cta: String = ""
)
