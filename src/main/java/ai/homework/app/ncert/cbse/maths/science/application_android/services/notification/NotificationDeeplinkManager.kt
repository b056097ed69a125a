/*
 * Groups two string constants under nested objects, one naming a deep link activity context and
 * one a student notification type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

object NotificationDeeplinkManager {
    object Context {
        const val DEEPLINK_ACTIVITY = "DeepLinkActivity"
    }

    object DeeplinkTypes {
        const val STUDENT_NOTIFICATION = "StudentNotification"
    }
}
