/*
 * Gson model for a tutor payload that maps contact details, WhatsApp consent, school or institute,
 * and a teaching place split into id, primary text and secondary text onto snake_case JSON keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.TreeMap

/**
 * classes defaults to an empty list, while classToSubjects defaults to null. With Gson's default
 * settings a null field is omitted, so class_to_subjects is left out unless it is set. Because
 * TreeMap sorts its keys, every key put into it must be comparable with the others.
 */
data class TutorRequest (

    @Expose
    @SerializedName("entity")
    var entity: String,

    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String,

    @Expose
    @SerializedName("name")
    var tutorName: String,

    @Expose
    @SerializedName("gender")
    var tutorGender: String,

    @Expose
    @SerializedName("email")
    var tutorEmail: String,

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
    @SerializedName("classes")
    var classes: List<String>? =  ArrayList(),

    @Expose
    @SerializedName("class_to_subjects")
    var classToSubjects: TreeMap<Any, Any>? =  null
)
