/*
 * Holds one accordion card as Gson reads it from JSON, with each property bound to its snake_case
 * key through SerializedName and Expose.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only title and subTitle are nullable, and toAccordionCardData turns a null into an empty string;
 * the key cta fills ctaAction and child_type fills type.
 */
data class AccordionCardData(
    @Expose
    @SerializedName("id")
    var id: String,

    @Expose
    @SerializedName("banner")
    var banner: String,

    @Expose
    @SerializedName("cta")
    var ctaAction: String,

    @Expose
    @SerializedName("child_type")
    var type: String = "",

    @Expose
    @SerializedName("parent_type")
    var parentType: String = "",

    @Expose
    @SerializedName("parent_title")
    var parentTitle: String = "",

    @Expose
    @SerializedName("title")
    var title: String? = "",

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = "",
): Serializable
