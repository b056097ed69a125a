/*
 * Request wrapper that nests an optional Data payload under the "data" JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * data defaults to null, so an empty wrapper can be built first.
 */
data class CreateHomeworkRequest(
    @SerializedName("data") @Expose var data: Data? = null
) : Serializable
