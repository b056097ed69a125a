/*
 * Holds one subjective question read by Gson from JSON, with its text and written solution.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BlockDataSubjectiveDTO(

  @SerializedName("solution")
  @Expose
  var solution:String,
  @SerializedName("text")
  @Expose
  var text:String
):Serializable
