/*
 * Holds one worksheet book as Gson reads it from the JSON reply, with each snake_case key bound to
 * its property through @SerializedName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a missing key stays null; toWorksheetBooksResponseDTO turns each
 * null into an empty string.
 */
data class WorksheetBooksDTO(
    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("description")
    @Expose
    var description: String?,

    @SerializedName("cover")
    @Expose
    var cover: String?,

    @SerializedName("tab_id")
    @Expose
    var tabId: String?,

    @SerializedName("child_type")
    @Expose
    var childType: String?,

    @SerializedName("sub_title")
    @Expose
    var subTitle: String?
) : Serializable
