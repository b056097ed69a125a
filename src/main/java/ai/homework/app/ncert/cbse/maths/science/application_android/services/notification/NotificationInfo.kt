/*
 * Holds the fields of one notification, with text fields defaulting to empty strings and sound
 * left null when absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only behaviour, payLoad and deeplinkType lack defaults, so every construction must supply them.
 */
data class NotificationInfo(
    val type: String = "",
    val body: String = "",
    val imageUrl: String = "",
    val context: String = "",
    val title: String = "",
    val behaviour : Behaviour,
    val payLoad: NotificationParser.PayLoad,
    val deeplinkType: DeeplinkTypes,
    val sound: Sound? = null,
){
    data class Behaviour(
        val sticky: Int,
        val action: String
    )

    /**
     * Gson maps the JSON keys "url" and "type" onto these fields.
     */
    data class Sound(
        @Expose
        @SerializedName("url")
        var url: String = "",

        @Expose
        @SerializedName("type")
        var type: String = "",
    )
}
