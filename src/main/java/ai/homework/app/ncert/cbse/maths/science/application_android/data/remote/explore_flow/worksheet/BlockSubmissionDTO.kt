/*
 * Holds the submission state of one worksheet question as read by Gson: status flags, question id
 * and type, worksheet data, answer images and the selected option.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle absent flags, ids and lists, and subQuestions
 * holds this same type, so submissions can nest to any depth.
 */
data class BlockSubmissionDTO
(

  @SerializedName("viewed")
  @Expose
  var viewed:Boolean?,

  @SerializedName("attempted")
  @Expose
  var attempted:Boolean?,

  @SerializedName("correct")
  @Expose
  var correct:Boolean?,

  @SerializedName("corrected")
  @Expose
  var corrected:Boolean?,

  @SerializedName("question_id")
  @Expose
  var questionId:String?,

  @SerializedName("type")
  @Expose
  var type:String?,

  @SerializedName("worksheet_data")
  @Expose
  var worksheetData:BlockSubmissionWorksheetDataDTO?,

  @SerializedName("sub_questions")
  @Expose
  var subQuestions:List<BlockSubmissionDTO>?,

  @SerializedName("answer_images")
  @Expose
  var answerImages:List<BlockSubmissionAnswerImagesDTO>?,

  @SerializedName("option_selected")
  @Expose
  var optionSelected:String?

):Serializable
