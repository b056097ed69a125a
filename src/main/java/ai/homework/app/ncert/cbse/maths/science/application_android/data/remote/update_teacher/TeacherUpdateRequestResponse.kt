/*
 * Holds a teacher record as exchanged with the server in JSON, with Gson mapping each property to
 * the key in its @SerializedName; the toTeacher extension later turns it into the local Teacher
 * model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only phone_number and teacher_id are declared non-null, so a body that omits any other key still
 * parses. Some properties use camelCase names while their JSON keys stay snake_case, as with
 * locationIds for location_ids.
 */
data class TeacherUpdateRequestResponse(
    @Expose
    @SerializedName("phone_number")
    val phone_number: String,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("entity")
    val entity: String?,
    @Expose
    @SerializedName("teaching_place")
    val teaching_place: String?,
    @Expose
    @SerializedName("school_institute")
    val school_institute: String?,
    @Expose
    @SerializedName("gender")
    val gender: String?,
    @Expose
    @SerializedName("classes")
    val classes: List<String>?,
    @Expose
    @SerializedName("subjects")
    val subjects: List<String>?,
    @Expose
    @SerializedName("teacher_id")
    val teacher_id: String,
    @Expose
    @SerializedName("school_to_teacher")
    val school_to_teacher: Boolean?,
    @Expose
    @SerializedName("email")
    val email: String?,
    @Expose
    @SerializedName("location_detail")
    val locationDetail: Boolean?,
    @Expose
    @SerializedName("location_ids")
    val locationIds: List<String>?,
    @Expose
    @SerializedName("whatsapp_consent")
    val whatsappConsent: Boolean?,
    @Expose
    @SerializedName("board")
    val board: String?,
    @Expose
    @SerializedName("city")
    val city: String?,
    @Expose
    @SerializedName("teacher_school_medium")
    val medium: String?
)
