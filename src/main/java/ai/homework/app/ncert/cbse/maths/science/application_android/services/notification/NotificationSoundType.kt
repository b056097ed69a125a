/*
 * Where a notification's sound comes from, if it has one.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

enum class NotificationSoundType {
    ResourceId,
    Url,
    NoSound,
}
