/*
 * Holds one submitted answer image together with its feedback image and the comments placed on it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three fields are nullable with no defaults, so any key missing from the JSON is left null.
 */
data class BlockSubmissionAnswerImagesDTO(

  @SerializedName("comments")
  @Expose
  var comments:List<BlockSubmissionAnswerImagesCommentDTO>?,

  @SerializedName("feedback_image")
  @Expose
  var feedbackImage:String?,

  @SerializedName("answer_image")
  @Expose
  var answerImage:String?


):Serializable
