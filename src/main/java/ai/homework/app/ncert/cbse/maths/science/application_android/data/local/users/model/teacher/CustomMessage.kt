/*
 * Holds a message text and photo URL that Gson reads from the "message" and "photo_url" keys, each
 * defaulting to an empty string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomMessage(
    @SerializedName("message")
    @Expose
    val message: String = "",

    @SerializedName("photo_url")
    @Expose
    val photoUrl: String = ""
)
