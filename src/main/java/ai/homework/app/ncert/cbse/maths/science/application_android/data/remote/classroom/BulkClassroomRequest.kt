/*
 * Outer envelope for a bulk classroom request, placing BulkClassroomData under the JSON key
 * "data".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BulkClassroomRequest(
    @Expose @SerializedName("data")
    var data: BulkClassroomData,
)
