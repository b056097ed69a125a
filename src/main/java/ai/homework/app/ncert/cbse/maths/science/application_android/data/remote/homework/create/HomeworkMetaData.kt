/*
 * Optional homework metadata read from JSON, where every property is nullable and defaults to
 * null, so any key missing from the payload simply stays null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java Serializable lets an instance be passed as a Serializable extra; setId is parsed as an
 * integer while worksheetId stays a string.
 */
data class HomeworkMetaData (
    @SerializedName("questions_stats")
    @Expose
    val questionStat:String?=null,

    @SerializedName("homework_instructions")
    @Expose
    val homeworkInstructions:String?=null,

    @SerializedName("set_id")
    @Expose
    val setId:Int?=null,

    @SerializedName("set_type")
    @Expose
    val setType:String?=null,

    @SerializedName("worksheet_homework_id")
    @Expose
    val worksheetId:String?=null
):Serializable
