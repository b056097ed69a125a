/*
 * Gson shape of one student entry in the classroom students reply. Each property is bound to its
 * snake_case JSON key through SerializedName. Every property is nullable, so a key the server
 * leaves out arrives as null rather than a default, and toStudent later replaces those nulls.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_classroom_students

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson matches each field by its SerializedName key, not by property name or order, so a property
 * can be renamed while its key string is kept. Expose keeps every field included when Gson is
 * built to skip unannotated fields.
 */
data class StudentDTO(
    @Expose
    @SerializedName("added_on")
    val addedOn: String?,
    @Expose
    @SerializedName("api_version")
    val apiVersion: String?,
    @Expose
    @SerializedName("badges")
    val badges: Int?,
    @Expose
    @SerializedName("create_datetime")
    val createDatetime: String?,
    @Expose
    @SerializedName("create_mode")
    val createMode: String?,
    @Expose
    @SerializedName("email")
    val email: String?,
    @Expose
    @SerializedName("gender")
    val gender: String?,
    @Expose
    @SerializedName("is_teacher_app")
    val isTeacherApp: Boolean?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("parent_phone_number")
    val parentPhoneNumber: String?,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @Expose
    @SerializedName("points")
    val points: Int?,
    @Expose
    @SerializedName("streak")
    val streak: Int?,
    @Expose
    @SerializedName("student_id")
    val studentId: String?,
    @Expose
    @SerializedName("whatsapp_consent")
    val whatsappConsent: Boolean?,
    @Expose
    @SerializedName("type")
    val type: String?,
)
