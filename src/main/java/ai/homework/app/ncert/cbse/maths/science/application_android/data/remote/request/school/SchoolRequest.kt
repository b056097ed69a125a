/*
 * Holds a school person's registration details as a Gson-mapped object, with each property written
 * under the JSON key in its annotation. It sits in SchoolRequestData under the "school" key, which
 * SchoolRequestBody in turn wraps under "data".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/**
 * Only classes and classToSubjects have defaults. classToSubjects stays null unless set, and Gson
 * leaves null fields out unless it is set to serialize nulls. As a TreeMap, it writes its entries
 * in sorted key order.
 */
class SchoolRequest(
    @Expose @SerializedName("entity") var entity: String,
    @Expose @SerializedName("phone_number") var phoneNumber: String,
    @Expose @SerializedName("name") var schoolPersonName: String,
    @Expose @SerializedName("gender") var schoolPersonGenderGender: String,
    @Expose @SerializedName("email") var schoolEmail: String,
    @Expose @SerializedName("whatsapp_consent") var whatsAppConsent: Boolean,
    @Expose @SerializedName("school_institute") var schoolInstitute: String,
    @Expose @SerializedName("teaching_place") var teachingPlace: String,
    @Expose @SerializedName("teaching_place_id") var teachingPlaceId: String,
    @Expose @SerializedName("teaching_place_primary_text") var teachingPlacePrimaryText: String,
    @Expose @SerializedName("teaching_place_secondary_text") var teachingPlaceSecondaryText: String,
    @Expose @SerializedName("classes") var classes: List<String>? = emptyList(),
    @Expose @SerializedName("class_to_subjects") var classToSubjects: TreeMap<Any, Any>? = null,
    @Expose @SerializedName("designation") var designation: String,
)
