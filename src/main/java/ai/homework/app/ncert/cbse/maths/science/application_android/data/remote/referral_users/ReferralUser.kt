/*
 * One referral entry as Gson reads it, with each field mapped from a snake_case JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a missing key leaves null, and joining_date and
 * phone_number stay unparsed text.
 */
data class ReferralUser(
    @field:Expose
    @field:SerializedName("teacher_id")
    val teacherId: String?,

    @field:Expose
    @field:SerializedName("gender")
    val gender: String?,

    @field:Expose
    @field:SerializedName("name")
    val name: String?,

    @field:Expose
    @field:SerializedName("phone_number")
    val phoneNumber: String?,

    @field:Expose
    @field:SerializedName("joining_date")
    val joiningDate: String?
)
