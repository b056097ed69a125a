/*
 * Describes a teacher both as a Gson-parsed response body, mapped key by key through
 * @SerializedName, and as a Room row in the "teachers" table. Nested school details arrive as a
 * TeacherSchool, which in turn carries a CustomMessage. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor. Gson builds instances through it, and any key absent
 * from the JSON keeps its default here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "teachers")
class Teacher(
    var teacherEntityId: Int = 0,

    @SerializedName("teaching_place")
    @Expose
    var teachingPlace: String? = null,

    @SerializedName("teaching_place_id")
    @Expose
    var teachingPlaceId: String? = null,

    @SerializedName("entity")
    @Expose
    var entity: String? = null,

    @SerializedName("gender")
    @Expose
    var gender: String? = null,

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("email")
    @Expose
    @ColumnInfo(name = "emailId")
    var email: String? = null,

    @SerializedName("school_institute")
    @Expose
    var school_institute: String? = null,

    @SerializedName("teacher_id")
    @Expose
    @PrimaryKey @ColumnInfo(name = "tid")
    var teacherId: String = " ",

    @SerializedName("create_datetime")
    @Expose
    var createDateTime: String? = null,

    @SerializedName("subjective")
    @Expose
    var subjective: String? = null,

    @SerializedName("registration_id")
    @Expose
    var registrationId: String? = null,

    @SerializedName("classes")
    @Expose
    @field:Ignore
    var classes: ArrayList<String>? = arrayListOf(),

    @SerializedName("class_to_subjects")
    @Expose
    var classesToSubjects: Any? = null,

    @SerializedName("whatsapp_consent")
    @Expose
    var whatsAppConsent: Boolean = false,

    @SerializedName("school_to_teacher")
    @Expose
    var schoolToTeacher: Boolean = false,

    @SerializedName("app_review_done")
    @Expose
    var isAppReviewed: Boolean? = null,

    @SerializedName("teacher_school_medium")
    @Expose
    var medium: String? = null,

    @SerializedName("board")
    @Expose
    var board: String? = null,

    @SerializedName("school_id")
    @Expose
    var schoolId: String? = null,

    @SerializedName("designation")
    @Expose
    var designation: String? = "",

    @SerializedName("school")
    @Expose
    var teacherSchool: TeacherSchool? = TeacherSchool(),

    @SerializedName("show_school_activation")
    @Expose
    var showSchoolActivation: Boolean? = false,

    @SerializedName("show_onboarding")
    @Expose
    var showOnBoarding: Boolean? = false,

    @SerializedName("total_school_students")
    @Expose
    var totalSchoolStudents: String? = "",

    var mappingId: Int = 0,

    @SerializedName("location_detail")
    @Expose
    var locationDetail: Boolean? = false,

    @SerializedName("location_ids")
    @Expose
    var locationIds: List<String>? = arrayListOf(),

    @SerializedName("policy_consent")
    @Expose
    var policyConsent: Boolean? = false,

    @SerializedName("city")
    @Expose
    var city: String? = "",

    @SerializedName("referral_count")
    @Expose
    var referralCount: Int? = 0
)
