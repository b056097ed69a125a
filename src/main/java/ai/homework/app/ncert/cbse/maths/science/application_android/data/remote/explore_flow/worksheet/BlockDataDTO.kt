/*
 * Carries a block's content payload: an optional index, image, video and text, plus nested
 * subjective, MCQ and case-study objects.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key may be absent. BlockDTO.toBlock converts this through
 * toBlockData only when it is present.
 */
data class BlockDataDTO(
    @SerializedName("index")
    @Expose
    var index: Int?,

    @SerializedName("image")
    @Expose
    var image: String?,

    @SerializedName("video")
    @Expose
    var video: String?,

    @SerializedName("text")
    @Expose
    var text: String?,

    @SerializedName("subjective")
    @Expose
    var subjective: BlockDataSubjectiveDTO?,

    @SerializedName("mcq")
    @Expose
    var mcq: BlockDataMcqDTO?,

    @SerializedName("case_study")
    @Expose
    var caseStudy: BlockDataCaseStudyDTO?
) : Serializable
