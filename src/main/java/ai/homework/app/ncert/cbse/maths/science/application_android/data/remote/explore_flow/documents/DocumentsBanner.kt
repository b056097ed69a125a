/*
 * Holds a banner read from JSON and maps it to the local ExploreSectionBanner model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionBanner

/**
 * The keys cta_type and cta_action fill ctaType and ctaAction, and all four properties are
 * non-null Strings.
 */
data class DocumentsBanner(
    @Expose
    @SerializedName("id")
    var id: String,

    @Expose
    @SerializedName("cta_type")
    var ctaType: String,

    @Expose
    @SerializedName("cta_action")
    var ctaAction: String,

    @Expose
    @SerializedName("banner")
    var banner: String,
)

// extension function
fun DocumentsBanner.toDocumentsBanner(): ExploreSectionBanner {
    /**
     * Passes id, ctaType, ctaAction and banner by position in that order, so reordering
     * ExploreSectionBanner's String parameters would silently swap values.
     */
    return ExploreSectionBanner(
        this.id,
        this.ctaType,
        this.ctaAction,
        this.banner
    )
}
