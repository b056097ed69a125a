/*
 * Parses a notification's JSON body into a PayLoad, and falls back to an all-default PayLoad when
 * parsing throws or yields null. When the parsed payload has a non-blank route, the result comes
 * from DeeplinkHandler.getDataFromDeeplink instead of the raw parse. handleSpecialCase only
 * handles the "auto_submission" context: it builds a student deeplink route and sets the context
 * to the student classroom type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationParser(
    private val deeplinkHandler: DeeplinkHandler
) {

    fun getDataFromNotificationBody(body: String): PayLoad {
        val gson = Gson()
        val payload =
            try {
                // Gson returns null for an empty body, so the elvis falls back to defaults.
                gson.fromJson(body, PayLoad::class.java) ?: PayLoad()
            } catch (e: Exception) {
                PayLoad()
            }
        // A null route, an empty route and a whitespace-only route all skip the deeplink handler
        // and return the parsed payload unchanged.
        return if (!payload.route.isNullOrBlank()) {
            deeplinkHandler.getDataFromDeeplink(payload.route!!, payload)
        } else payload
    }

    /**
     * Only "auto_submission" yields parsed data; any other context returns a default PayLoad.
     */
    fun handleSpecialCase(context: String, body: String): PayLoad {
        val gson = Gson()
        return when (context) {
            "auto_submission" -> {
                try {
                    // There is no null fallback here: for an empty body the next assignment throws
                    // NullPointerException, and the catch turns that into a default PayLoad.
                    val payload = gson.fromJson(body, PayLoad::class.java)
                    // The route is built before the context is overwritten, so the handler sees
                    // the context as it was parsed from the JSON.
                    payload.route = deeplinkHandler.createDeeplinkForStudentDeeplink(payload)
                    payload.context = DeeplinkTypes.StudentClassroom.value
                    payload
                } catch (e: Exception) {
                    PayLoad()
                }
            }
            else -> {
                PayLoad()
            }
        }
    }

    /**
     * A submitted or total value of -1 means the JSON had no count, and a null route means no
     * route key was present.
     */
    data class PayLoad(
        @Expose
        @SerializedName(value = "classroom_id")
        var classroomId: String = "",

        @Expose
        @SerializedName(value = "homework_id")
        var homeworkId: String = "",

        @Expose
        @SerializedName(value = "student_id")
        var studentId: String = "",

        @Expose
        @SerializedName(value = "teacher_id")
        var teacherId: String = "",

        @Expose
        @SerializedName(value = "book_id")
        var bookId: String = "",

        @Expose
        @SerializedName(value = "teacher_name")
        val teacherName: String = "",

        @Expose
        @SerializedName(value = "student_name")
        val studentName: String = "",

        @Expose
        @SerializedName(value = "student_homework_id")
        var studentHomeworkId: String = "",

        @Expose
        @SerializedName(value = "context")
        var context: String = "",

        @Expose
        @SerializedName(value = "submitted")
        val submitted: Int = -1,

        @Expose
        @SerializedName(value = "total")
        val total: Int = -1,

        @Expose
        @SerializedName(value = "subjective")
        val subjective: Boolean = false,

        @Expose
        @SerializedName(value = "destination_url")
        val destinationUrl: String = "",

        @Expose
        @SerializedName(value = "route")
        var route: String? = null,

        @Expose
        @SerializedName(value = "header_text")
        val headerText: String = "",

        @Expose
        @SerializedName(value = "set_id")
        var setId: String = "",

        @Expose
        @SerializedName(value = "scroll_to")
        var scrollTo: String = "",
    )
}
