/*
 * Holds a flat set of optional settings that Gson fills from a JSON object: flags, texts, numbers,
 * image URLs, string lists and a list of Carousel objects. Each property is mutable and nullable,
 * so callers must treat a missing or null value as unset and choose their own fallback. The
 * SerializedName keys fix the JSON names separately from the Kotlin names, so a property can be
 * renamed without affecting parsing, while editing a key stops that value from being read.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.splash

import ai.homework.app.ncert.cbse.maths.science.model.Carousel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. A key absent from the JSON then keeps its default, so isStudentFlutterEnabled
 * stays false, but an explicit null in the JSON still overwrites it with null. The annotations use
 * the field target because Gson reads backing fields, and Expose only takes effect when the Gson
 * instance is built to exclude fields without it.
 */
data class SplashRemoteConfigData(
    @field:Expose
    @SerializedName("isSlideEnabled")
    var isSlideEnabled: Boolean? = null,

    @field:Expose
    @SerializedName("isEmailOptional")
    var isEmailOptional: Boolean? = null,

    @field:Expose
    @SerializedName("isIntentScreenEnabled")
    var isIntentScreenEnabled: Boolean? = null,

    @field:Expose
    @SerializedName("isTrueCallerEnabled")
    var isTrueCallerEnabled: Boolean? = null,

    @field:Expose
    @SerializedName("isParentRegEnabled")
    var isParentRegEnabled: Boolean? = null,

    @field:Expose
    @SerializedName("whatsapp_consent")
    var whatsappConsent: String? = null,

    @field:Expose
    @SerializedName("displayTime")
    var displayTime: Int? = null,

    @field:Expose
    @SerializedName("splash_text")
    var splashText: String? = null,

    @field:Expose
    @SerializedName("intentScreenHeading")
    var intentScreenHeading: String? = null,

    @field:Expose
    @SerializedName("carousels")
    var carousels: List<Carousel>? = null,

    @field:Expose
    @SerializedName("intent_values")
    var intentValues: List<String>? = null,

    @field:Expose
    @SerializedName("dummySubmissionLimit")
    var dummySubmissionLimit: Int? = null,

    @field:Expose
    @SerializedName("showCommunicationCard")
    var showCommunicationCard: Boolean? = null,

    @field:Expose
    @SerializedName("communicationCardHeading")
    var communicationCardHeading: String? = null,

    @field:Expose
    @SerializedName("communicationCardBody")
    var communicationCardBody: String? = null,

    @field:Expose
    @SerializedName("showMaintenancePage")
    var showMaintenancePage: Boolean? = null,

    @field:Expose
    @SerializedName("gifUrl")
    var gifUrl: String? = null,

    @field:Expose
    @SerializedName("maintenancePageHeading")
    var maintenancePageHeading: String? = null,

    @field:Expose
    @SerializedName("maintenancePageBody")
    var maintenancePageBody: String? = null,

    /**
     * Defaults to false as fallback.
     */
    @field:Expose
    @SerializedName("isStudentFlutterEnabled")
    var isStudentFlutterEnabled: Boolean? = false,

    @field:Expose
    @SerializedName("teacher_classroom_intent")
    var teacher_classroom_intent: String? = null,

    @field:Expose
    @SerializedName("autoSignInDelayDuration")
    var autoSignInDelayDuration: Int? = null,

    @field:Expose
    @SerializedName("addClassroomIntent")
    var addClassroomIntent: String? = null,

    @field:Expose
    @SerializedName("classroomContinueIntent")
    var classroomContinueIntent: String? = null,

    @field:Expose
    @SerializedName("communicationQuestions")
    var communicationQuestions: List<String>? = null,

    @field:Expose
    @SerializedName("ignoredPartners")
    var ignoredPartners: List<String>? = null,

    @field:Expose
    @SerializedName("partnerCurrentIntent")
    var partnerCurrentIntent: Int? = null,

    @field:Expose
    @SerializedName("maintenancePageImageUrl")
    var maintenancePageImageUrl: String? = null,
)
