/*
 * Holds a user's phone number, auth tokens and students, plus optional launch context such as a
 * route, notification, classroom deeplink and extra data.
 */
package ai.homework.app.ncert.cbse.maths.science.utility

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.DeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationInfo

/**
 * Every field is private and has no accessor, so outside code sees the values only through
 * reflection or the generated toString.
 */
data class AppUser(
    private val phoneNumber: String,
    private val refreshToken: String,
    private val accessToken: String,
    private val students: ArrayList<Student>?,
    private val route: String? = null,
    private val isAppAlreadyLaunched: Boolean = false,
    private val notificationData: NotificationInfo? = null,
    private val classroomDeeplinkData: DeeplinkClassroomData? = null,
    private val extraData: ExtraData? = null,
)
