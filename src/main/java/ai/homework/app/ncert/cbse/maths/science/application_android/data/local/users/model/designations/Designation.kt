/*
 * Gson model for one entry under the JSON key "designation"; the value is null when the key is
 * missing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.designations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Designation(
    @Expose
    @SerializedName("designation")
    var designation: String? = null,
)
