/*
 * Models an accordion section read from JSON: an optional id, a title, a subtitle and an ordered
 * list of AccordionChild entries, which can hold further Accordions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Accordions(
    @Expose
    @SerializedName("id")
    var id: String?,

    @Expose
    @SerializedName("sub_title")
    var subTitle: String,

    @Expose
    @SerializedName("title")
    var title: String,

    @Expose
    @SerializedName("children")
    var children: List<AccordionChild>,
): Serializable
