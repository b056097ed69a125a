/*
 * Holds one multiple-choice question read by Gson from JSON: question text, answer options,
 * correct option and solution.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so it can go through Java serialization, such as Android Bundle extras.
 */
data class BlockDataMcqDTO(
  @SerializedName("solution")
  @Expose
  var solution:String,

  @SerializedName("text")
  @Expose
  var text:String,

  @SerializedName("options")
  @Expose
  var options:List<String>,

  @SerializedName("correct_option")
  @Expose
  var correctOption:Int
):Serializable
