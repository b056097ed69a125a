/*
 * Holds a parent's registration details for Gson: entity, phone number, name, gender, email,
 * WhatsApp consent, a teacher-app flag, a class list and a class-to-subjects map.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/**
 * All fields are var, so callers can change them after construction. classesList starts empty and
 * classToSubjects null. A TreeMap keeps its keys in sorted order, so its entries serialize that
 * way.
 */
class ParentRequest(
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
    @SerializedName("is_teacher_app")
    var isTeacherApp: Boolean,

    @Expose
    @SerializedName("classes")
    var classesList: ArrayList<String> = ArrayList(),

    @Expose
    @SerializedName("class_to_subjects")
    var classToSubjects: TreeMap<Any, Any>? = null,

)
