/*
 * The input method and free-form JSON extras of a pushed event.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details

import com.google.gson.JsonObject

data class PushEventParams(
    val input_method: String?,
    val extra_params: JsonObject?
)
