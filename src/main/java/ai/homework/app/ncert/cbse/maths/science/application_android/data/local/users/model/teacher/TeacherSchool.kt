/*
 * Holds a teacher's school record as Gson reads it, including a custom message with text and a
 * photo.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys are matched exactly, so the update time must arrive as "update_dateTime" while creation
 * uses "create_datetime". Missing keys keep the empty or zero defaults. An absent custom_message
 * yields a CustomMessage whose fields are empty strings.
 */
data class TeacherSchool(
    @SerializedName("id")
    @Expose
    val id: String = "",

    @SerializedName("name")
    @Expose
    val name: String = "",

    @SerializedName("logo_url")
    @Expose
    val logoUrl: String = "",

    @SerializedName("google_place_id")
    @Expose
    val googlePlaceId: String = "",

    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String = "",

    @SerializedName("address")
    @Expose
    val address: String = "",

    @SerializedName("status")
    @Expose
    val status: Int = 0,

    @SerializedName("create_datetime")
    @Expose
    val createDateTime: String = "",

    @SerializedName("update_dateTime")
    @Expose
    val updateDateTime: String = "",

    @SerializedName("custom_message")
    @Expose
    val customMessage: CustomMessage = CustomMessage()
)
