/*
 * Holds a single success flag. Gson reads it from the JSON key "success", and @Expose keeps it
 * when unannotated fields are excluded.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralEntry(
    @SerializedName("success")
    @Expose
    val success: Boolean,
) : Serializable
