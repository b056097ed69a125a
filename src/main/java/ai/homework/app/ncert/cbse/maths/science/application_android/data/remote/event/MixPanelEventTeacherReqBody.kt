/*
 * Gson request body for an analytics event: the outer object wraps, under the data key, the event
 * name, string properties and plugin names.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MixPanelEventTeacherReqBody(
  @Expose @SerializedName("data")
  val data: RequestData
) {

  /**
   * Serialized as event_name, properties and plugins; properties allows only string values.
   */
  data class RequestData(
    @Expose @SerializedName("event_name")
    val event: String,
    @Expose @SerializedName("properties")
    val properties: Map<String, String>,
    @Expose @SerializedName("plugins")
    val plugins: List<String>
  )
}
