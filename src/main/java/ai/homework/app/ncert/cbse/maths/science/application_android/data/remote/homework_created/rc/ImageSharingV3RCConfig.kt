/*
 * Wraps the nullable ImageSharingBanners block found under the share_screen key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc

import com.google.gson.annotations.SerializedName

data class ImageSharingV3RCConfig(
    @SerializedName("share_screen")
    val shareScreen: ImageSharingBanners?
)
