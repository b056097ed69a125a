/*
 * Gson model wrapping the Designation entries found under the JSON key "designations".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.designations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DesignationResponse(
    @Expose
    @SerializedName("designations")
    var designations: MutableList<Designation> = mutableListOf(),
)
