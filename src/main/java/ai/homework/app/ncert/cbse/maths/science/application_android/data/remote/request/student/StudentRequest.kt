/*
 * Describes the student profile that Gson turns into JSON, each property written under the key in
 * its @SerializedName, so studentName goes out as "name".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StudentRequest(
    @Expose
    @SerializedName("entity")
    var entity: String,
    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String,
    @Expose
    @SerializedName("name")
    var studentName: String,
    @Expose
    @SerializedName("gender")
    var studentGender: String,
    @Expose
    @SerializedName("email")
    var studentEmail: String,
    @Expose
    @SerializedName("whatsapp_consent")
    var whatsAppConsent: Boolean,
    @SerializedName("is_teacher_app")
    var isTeacherApp: Boolean,
    @Expose
    @SerializedName("class_name")
    var class_name: String,
    @Expose
    @SerializedName("section")
    var section: String
)
