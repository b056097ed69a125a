/*
 * Holds one comment placed at an X and Y point on an answer image, as read by Gson.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class BlockSubmissionAnswerImagesCommentDTO(

  @SerializedName("X")
  @Expose
  var X:Int? = 0,

  @SerializedName("Y")
  @Expose
  var Y:Int? = 0,

  @SerializedName("comment")
  @Expose
  var comment:String? = ""
):Serializable
