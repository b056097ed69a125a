/*
 * Carries optional homework metadata whose three fields map to snake_case JSON keys; each defaults
 * to null when absent.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so that a Homework holding it stays serializable.
 */
data class HomeworkMetaData(
    @Expose
    @SerializedName("questions_stats")
    val questionStat : String?=null ,
    @Expose
    @SerializedName("set_id")
    val setId : Int?=null ,
    @Expose
    @SerializedName("set_type")
    val setType : String?=null ,
    ) : Serializable
