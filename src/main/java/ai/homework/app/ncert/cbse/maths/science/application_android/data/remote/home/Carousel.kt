/*
 * Describes one carousel item read from JSON, with each property bound to its snake_case key
 * through SerializedName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the destination URL may be null; the title, description, image and type are non-null types.
 */
data class Carousel(
    @Expose
    @SerializedName("item_type")
    var itemType: Int,
    @Expose
    @SerializedName("item_title")
    var itemTitle: String,
    @Expose
    @SerializedName("item_description")
    var itemDescription: String,
    @Expose
    @SerializedName("item_image")
    var itemImage: String,
    @Expose
    @SerializedName("destination_url")
    var destinationURL: String?
)
