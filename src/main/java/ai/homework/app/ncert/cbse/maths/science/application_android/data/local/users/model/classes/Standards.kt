/*
 * Wraps the JSON array under the key "classess" as a list of Classes. Unlike Classes and Subject,
 * this wrapper is not Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Standards(
    @Expose  @SerializedName("classess") var classess: ArrayList<Classes> = ArrayList()

)
