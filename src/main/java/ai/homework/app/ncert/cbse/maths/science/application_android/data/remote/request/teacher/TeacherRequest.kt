/*
 * Describes the teacher profile that Gson writes as JSON, each property under its @SerializedName
 * key. The first eleven fields are required: ten strings and one Boolean. The rest are optional
 * and carry defaults, so callers need to supply only the contact and teaching place details.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/**
 * Gson skips null fields unless serializeNulls is set, so unset optional values are left out of
 * the JSON, while classes still goes out as an empty array and policyConsent as false.
 * classToSubjects is a TreeMap, so its keys come out in sorted order and must be comparable with
 * one another, or inserting them throws ClassCastException.
 */
class TeacherRequest (
    @Expose
    @SerializedName("entity")
    var entity: String,
    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String,
    @Expose
    @SerializedName("name")
    var teacherName: String,
    @Expose
    @SerializedName("gender")
    var teacherGender: String,
    @Expose
    @SerializedName("email")
    var teacherEmail: String,
    @Expose
    @SerializedName("whatsapp_consent")
    var whatsAppConsent: Boolean,
    @Expose
    @SerializedName("school_institute")
    var schoolInstitute: String,
    @Expose
    @SerializedName("teaching_place")
    var teachingPlace: String,
    @Expose
    @SerializedName("teaching_place_id")
    var teachingPlaceId: String,
    @Expose
    @SerializedName("teaching_place_primary_text")
    var teachingPlacePrimaryText: String,
    @Expose
    @SerializedName("teaching_place_secondary_text")
    var teachingPlaceSecondaryText: String,
    @Expose
    @SerializedName("teacher_school_medium")
    var teacherSchoolMedium: String? = null,
    @Expose
    @SerializedName("board")
    var teacherBoard: String? = null,
    @Expose
    @SerializedName("classes")
    var classes: List<String>? = emptyList(),
    @Expose
    @SerializedName("class_to_subjects")
    var classToSubjects: TreeMap<Any, Any>? = null,
    @Expose
    @SerializedName("designation")
    var designation: String? = null,
    @Expose
    @SerializedName("total_school_students")
    var totalSchoolStudent: String? = null,
    @Expose
    @SerializedName("city")
    var city: String? = null,
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,
    @Expose
    @SerializedName("accuracy")
    var accuracy: Double? = null,
    @Expose
    @SerializedName("policy_consent")
    var policyConsent: Boolean? = false,

    )
