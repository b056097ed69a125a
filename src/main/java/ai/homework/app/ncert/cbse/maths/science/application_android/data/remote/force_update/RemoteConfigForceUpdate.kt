/*
 * Gson model of the remote-config force-update payload, holding a target build version, a force
 * flag, and the image, title, description and call-to-action text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.force_update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and a key missing from the
 * payload keeps 0, false or null.
 */
data class RemoteConfigForceUpdate (
    @SerializedName("target_update_version") @Expose var updatedBuildVersion: Int?=0,
    @SerializedName("to_force_update") @Expose var toForceUpdateApp: Boolean?=false,
    @SerializedName("image_url") @Expose var imageUrl: String?= null,
    @SerializedName("title") @Expose var title: String?= null,
    @SerializedName("description") @Expose var description: String?= null,
    @SerializedName("CTA") @Expose var CTA: String?= null
)
