/*
 * Pairs a block id with a type string for a PDF request's blocks list, and implements
 * java.io.Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockWithType(
    @SerializedName("block_id")
    @Expose
    val blockId: String,
    @SerializedName("type")
    @Expose
    val type: String
):Serializable
