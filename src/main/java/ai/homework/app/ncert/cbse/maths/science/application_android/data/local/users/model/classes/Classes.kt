/*
 * Models one class standard and the subjects it offers, mapped from JSON by Gson; Standards holds
 * a list of these.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this is Serializable, each Subject in the list must also be Serializable for Java
 * serialization of a Classes to succeed.
 */
data class Classes(
    @Expose  @SerializedName("standard") var standard: String?= null,
    @Expose  @SerializedName("subjects") var subjects: ArrayList<Subject> = ArrayList()

) : Serializable
