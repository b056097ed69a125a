/*
 * Describes the JSON body of a teacher profile update, and @SerializedName sets each field's wire
 * key. Some Kotlin names differ from their keys, such as schoolName, sent as school_institute, and
 * medium, sent as teacher_school_medium. Only teacherId must be passed, since every other field
 * has a default.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults decide what Gson writes. Empty strings and a false whatsappConsent are still sent,
 * while latitude, longitude and accuracy left null are dropped under Gson's default of skipping
 * nulls. Gender, board and medium start as empty strings, so they appear in the JSON unless set to
 * null, and the var fields can be reassigned after construction.
 */
data class TeacherUpdateRequestBody(@Expose @SerializedName("name") val name: String = "",
                                    @Expose @SerializedName("school_institute") val schoolName: String = "",
                                    @Expose @SerializedName("teaching_place_id") val teachingPlaceId: String = "",
                                    @Expose @SerializedName("teaching_place_primary_text") val teachingPlacePrimaryText: String = "",
                                    @Expose @SerializedName("teaching_place_secondary_text") val teachingPlaceSecondaryText: String = "",
                                    @Expose @SerializedName("teacher_id") val teacherId: String,
                                    @Expose @SerializedName("email") val email: String = "",
                                    @Expose @SerializedName("secondary_email") val secondaryEmail: String = "",
                                    @Expose @SerializedName("teaching_place") val teachingPlace: String = "",
                                    @Expose @SerializedName("city") val city: String = "",
                                    @Expose @SerializedName("latitude") var latitude: Double?=null,
                                    @Expose @SerializedName("longitude") var longitude: Double?=null,
                                    @Expose @SerializedName("accuracy") var accuracy: Double?=null,
                                    @Expose @SerializedName("gender") var gender: String?="",
                                    @Expose @SerializedName("board") var board: String?="",
                                    @Expose @SerializedName("teacher_school_medium") var medium: String?="",
                                    @Expose @SerializedName("whatsapp_consent") var whatsappConsent: Boolean? = false)
