/*
 * Holds the image and video strings of a creatives_to_share object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both parameters have defaults, so Kotlin emits a no-arg constructor and absent keys stay empty
 * strings.
 */
data class CreativeData(
    @Expose @SerializedName("image") val image: String = "",
    @Expose @SerializedName("video") val video: String = ""
)
