/*
 * Outer request that nests a DocumentDataRequest under the data key; by default Gson omits null
 * fields, so an unset data produces an empty object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentRequest(
    @Expose @SerializedName("data")
    var data : DocumentDataRequest?=null
): Serializable
