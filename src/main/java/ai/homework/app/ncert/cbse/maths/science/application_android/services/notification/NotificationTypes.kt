/*
 * Content variants for a notification: default, image only, or text only.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

enum class NotificationTypes {
    Default,
    OnlyImage,
    OnlyText,
}
