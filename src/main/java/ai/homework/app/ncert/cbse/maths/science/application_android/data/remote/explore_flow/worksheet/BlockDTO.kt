/*
 * Describes one worksheet block parsed from JSON. Children holds nested blocks of this same type,
 * so a worksheet forms a tree, while data and submission carry the block's content and answer.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field except type is declared nullable, and toBlock swaps each missing one for an empty
 * value or null.
 */
data class BlockDTO(
    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("type")
    @Expose
    var type: String,

    @SerializedName("tags")
    @Expose
    var tags: List<String>?,

    @SerializedName("children")
    @Expose
    var blockChildren: List<BlockDTO>?,

    @SerializedName("data")
    @Expose
    var blockData: BlockDataDTO?,

    @SerializedName("submission")
    @Expose
    var submission: BlockSubmissionDTO?
) : Serializable
