/*
 * Describes one child inside an accordion, tagged by a type string, that may carry nested
 * accordion data, card data or neither, since both are nullable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccordionChild(
    @Expose
    @SerializedName("id")
    var id: String,

    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("accordion_data")
    var accordionData: Accordions?,

    @Expose
    @SerializedName("card_data")
    var cardData: AccordionCardData?,
): Serializable
