/*
 * Gson model for a case-study block's text, read from the "text" key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BlockDataCaseStudyDTO(
    @SerializedName("text")
    @Expose
    var text: String
) : Serializable
