/*
 * Holds one tab's documents payload as Gson reads it from snake_case JSON keys; Serializable
 * allows Java serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Banner and accordion lists allow null elements; only subTitle and createHomeworkFlow may be null
 * themselves.
 */
data class DocumentsData (

    @Expose
    @SerializedName("tab_id" ) var tabId       : String,
    @Expose
    @SerializedName("banners" ) var banners     : List<DocumentsBanner?>,
    @Expose
    @SerializedName("title"    ) var title      : String,
    @Expose
    @SerializedName("accordions" ) var accordions   : List<Accordions?>,
    @Expose
    @SerializedName("sub_title"  ) var subTitle   : String?,
    @Expose
    @SerializedName("create_homework_flow" ) var createHomeworkFlow   : Boolean?,

    ) : Serializable
