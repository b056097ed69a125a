/*
 * Holds one student profile as a Room row in the students table and as a Gson-mapped JSON object.
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, and
 * keys missing from the JSON leave the defaults in place.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "students")
class Student(
    var studentEntityId: Int? = 0,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("gender")
    var gender: String? = null,

    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @Expose
    @SerializedName("student_id")
    @PrimaryKey
    var studentId: String = "",

    @Expose
    @SerializedName("parent_phone_number")
    var parentPhoneNumber: String? = null,

    @Expose
    @SerializedName("create_datetime")
    var createDateTime: String? = null,

    @Expose
    @SerializedName("whatsapp_consent")
    var whatsAppConsent: Boolean = false,

    @Expose
    @SerializedName("streak")
    var streak: Int? = null,

    @Expose
    @SerializedName("points")
    var points: Int? = null,

    @Expose
    @SerializedName("badges")
    var badges: Int? = null,

    @Expose
    @SerializedName("is_teacher_app")
    var isTeacherApp: Boolean? = null,


    @Expose
    @SerializedName("isDummy")
    var isDummyApp: Boolean? = null,
    var mappingId: Int = 0,

    @Expose
    @SerializedName("class_name")
    var className: String? = null,

    @Expose
    @SerializedName("section")
    var section: String? = null,

    @Expose
    @SerializedName("class_and_section")
    var classAndSection: String? = null
)
