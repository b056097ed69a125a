/*
 * Holds share-screen banners, a scroll delay and support settings; all three are nullable, so
 * callers must handle missing values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc

import com.google.gson.annotations.SerializedName

data class ImageSharingBanners(
    @SerializedName("banners")
    val banners: List<ImageSharingShareScreen>? = listOf(),
    @SerializedName("scroll_delay")
    val scrollDelay: Long?,
    @SerializedName("support_config")
    val supportConfig: SupportConfig?
)
