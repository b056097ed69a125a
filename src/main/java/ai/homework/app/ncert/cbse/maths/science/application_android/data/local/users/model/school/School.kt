/*
 * Holds one school or teacher profile as a Room row in the schools table and as a Gson-mapped JSON
 * object, so one instance can be parsed from a response and stored locally. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor that Gson uses, and keys missing from
 * the JSON keep those defaults, such as an empty classes list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "schools")
class School(
    @PrimaryKey
    @Expose
    var studentEntityId: Int = 0,

    @Expose
    @SerializedName("teaching_place")
    var teachingPlace: String? = null,

    @Expose
    @SerializedName("teaching_place_id")
    var teachingPlaceId: String? = null,

    @Expose
    @SerializedName("entity")
    var entity: String? = null,

    @Expose
    @SerializedName("gender")
    var gender: String? = null,

    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("school_institute")
    var school_institute: String? = null,

    @Expose
    @SerializedName("teacher_id")
    var schoolId: String? = null,

    @Expose
    @SerializedName("create_datetime")
    var createDateTime: String? = null,

    @Expose
    @SerializedName("subjective")
    var subjective: String? = null,

    @Expose
    @SerializedName("registration_id")
    var registrationId: String? = null,

    @Expose
    @SerializedName("classes")
    var classes: ArrayList<String>? = ArrayList(),

    @Expose
    @SerializedName("class_to_subjects")
    var classesToSubjects: Any? = null,

    @Expose
    @SerializedName("whatsapp_consent")
    var whatsAppConsent: Boolean = false,

    @Expose
    @SerializedName("school_to_teacher")
    var schoolToTeacher: Boolean = false,

    @Expose
    @SerializedName("app_review_done")
    var isAppReviewed: Boolean? = null,

    @Expose
    @SerializedName("teacher_school_medium")
    var medium: String? = null,

    @Expose
    @SerializedName("board")
    var board: String? = null,

    var mappingId: Int = 0,

    @Expose
    @SerializedName("city")
    var city: String? = "",

    @Expose
    @SerializedName("referral_count")
    var referralCount: Int?= 0
)
