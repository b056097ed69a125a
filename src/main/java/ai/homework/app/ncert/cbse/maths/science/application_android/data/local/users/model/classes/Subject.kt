/*
 * Describes one subject by its name and image, read from "subject_name" and "subject_image". The
 * isSelected flag holds local selection state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subject(@Expose  @SerializedName("subject_name") var subjectName: String? = null,
                   @Expose  @SerializedName("subject_image") var subjectImage: String? = null,
                   var isSelected: Boolean = false) : Serializable
