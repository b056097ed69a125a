/*
 * Gson model for one child entry of a home tab, filled from the snake_case JSON keys below;
 * TabChild.toTabChild turns each non-null entry into an ExploreSectionTabChildsChild.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class TabChildrendChild(
    @SerializedName("id")
    @Expose
    var id: String = "",

    @SerializedName("banner")
    @Expose
    var banner: String? = "",

    @SerializedName("title")
    @Expose
    var title: String = "",

    @SerializedName("sub_title")
    @Expose
    var subTitle: String = "",

    @SerializedName("cta")
    @Expose
    var ctaAction: String = "",
    
    @SerializedName("child_type")
    @Expose
    var type: String = "",

    @SerializedName("parent_type")
    @Expose
    var parentType: String = "",

    @SerializedName("parent_title")
    @Expose
    var parentTitle: String = ""
)
