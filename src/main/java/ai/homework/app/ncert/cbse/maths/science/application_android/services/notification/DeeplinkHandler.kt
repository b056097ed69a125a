/*
 * Turns notification payloads into deeplink strings, and turns those strings back into payloads,
 * activity intents and pending intents. A deeplink is either a bare type value or a type value
 * followed by "/?" and key=value pairs joined by "&". The parsing helpers split on that marker.
 * The three flags are shared mutable state, and getStudentFlutterLandingIntent reads them to
 * prefix the route and fill the launched-already field. So setDeeplinkFlow or setNotificationFlow,
 * and updateRootInstance, must run before an intent is built. Only the classroom type can be
 * launched directly; the worksheet type only yields a pending intent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData
import android.app.PendingIntent
import android.content.Intent
import com.google.gson.Gson
import javax.inject.Inject

class DeeplinkHandler @Inject constructor(
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val application: HomeworkApplication
) {
    /**
     * Defaults to true, so unless updateRootInstance changes it, the student screen is told the
     * app was not already launched.
     */
    private var isRootInstance: Boolean = true
    /**
     * Each setter below clears the other flag, so after a setter has run at most one of these two
     * flags is true. With both false, the route is passed on without a prefix.
     */
    private var isDeeplinkFlow: Boolean = false
    private var isNotificationFlow: Boolean = false

    fun updateRootInstance(isRootInstance: Boolean) {
        this.isRootInstance = isRootInstance
    }

    fun setDeeplinkFlow() {
        this.isDeeplinkFlow = true
        this.isNotificationFlow = false
    }

    fun setNotificationFlow() {
        this.isDeeplinkFlow = false
        this.isNotificationFlow = true
    }

    /**
     * Only the classroom and worksheet contexts produce a deeplink; any other context returns an
     * empty string.
     */
    fun createDeeplinkFromNotificationPayLoad(payLoad: NotificationParser.PayLoad): String {
        return when (getDeeplinkTypeFromNotification(payLoad.context)) {
            DeeplinkTypes.StudentClassroom -> {
                createDeeplinkForStudentDeeplink(payLoad)
            }
            DeeplinkTypes.HomeworkWorksheet -> {
                DeeplinkTypes.HomeworkWorksheet.value
            }
            else -> ""
        }
    }

    fun createDeeplinkForStudentDeeplink(payLoad: NotificationParser.PayLoad): String {
        // For studentId s1, classroomId c2, studentHomeworkId h3 and scrollTo top, this yields
        // student/classroom/?student_id=s1&classroom_id=c2&student_homework_id=h3&scroll_to=top.
        // Values are inserted without encoding, and homework_id is not part of the link.
        return "${DeeplinkTypes.StudentClassroom.value}/?$STUDENT_ID=${payLoad.studentId}&$CLASSROOM_ID=${payLoad.classroomId}&$STUDENT_HOMEWORK_ID=${payLoad.studentHomeworkId}&$SCROLL_TO=${payLoad.scrollTo}"
    }

    /**
     * Matching is exact and case-sensitive against the enum values; every other context, including
     * StudentHomework's value, maps to Invalid.
     */
    fun getDeeplinkTypeFromNotification(context: String): DeeplinkTypes {
        return when {
            context == DeeplinkTypes.StudentClassroom.value -> {
                DeeplinkTypes.StudentClassroom
            }
            context == DeeplinkTypes.HomeworkWorksheet.value -> {
                DeeplinkTypes.HomeworkWorksheet
            }
            else -> {
                DeeplinkTypes.Invalid
            }
        }
    }

    /**
     * Returns null for any deeplink that is not a classroom or worksheet link, so callers must
     * cope with having no pending intent.
     */
    fun getPendingActivity(deeplink: String, notificationData: NotificationInfo?): PendingIntent? {
        return when (getDeeplinkTypeFromDeeplink(deeplink)) {
            DeeplinkTypes.StudentClassroom -> {
                getStudentFlutterDeeplinkPendingIntent(deeplink, notificationData)
            }
            DeeplinkTypes.HomeworkWorksheet -> {
                getGradeSubjectActivityPendingIntent(deeplink, notificationData)
            }
            else -> {
                null
            }
        }
    }


    /**
     * Does nothing when the deeplink is not a classroom link, because getLandingActivityIntent
     * returns null for every other type.
     */
    fun launchLandingActivity(deeplink: String) {
        val intent = getLandingActivityIntent(getDeeplinkTypeFromDeeplink(deeplink), deeplink)
        if (intent != null) {
            application.startActivity(intent)
        }
    }

    private fun getLandingActivityIntent(deeplinkType: DeeplinkTypes, deeplink: String): Intent? {
        return when (deeplinkType) {
            DeeplinkTypes.StudentClassroom -> {
                getStudentFlutterLandingIntent(deeplink)
            }
            else -> {
                null
            }
        }
    }

    private fun getDeeplinkTypeFromDeeplink(deeplink: String): DeeplinkTypes {
        // A link such as student/classroom/?student_id=s1 splits into the type prefix and the
        // query. A link without "/?" is recognised only when it equals the worksheet value, so a
        // bare student/classroom gives Invalid.
        val queries = deeplink.split("/?")
        if (queries.size < 2) return if (deeplink == DeeplinkTypes.HomeworkWorksheet.value) {
            DeeplinkTypes.HomeworkWorksheet
        } else DeeplinkTypes.Invalid
        return getDeeplinkTypeFromNotification(queries[0])
    }

    // Parses the part after "/?" into key/value pairs separated by "&" and "="
    private fun getDeeplinkPayloadMap(deeplink: String): MutableMap<String, Any> {
        val deeplinkQueries = HashMap<String, Any>()
        val queries = deeplink.split("/?")
        // With no query part the map stays empty, so every lookup in getDataFromDeeplink falls
        // back to its default.
        if (queries.size < 2) return deeplinkQueries
        queries[1].split("&").forEach {
            val query = it.split("=")
            // Pairs without "=" are dropped. For a=b=c only b is kept as the value of a, and a
            // repeated key keeps its last value.
            if (query.size >= 2) deeplinkQueries[query[0]] = query[1]
        }
        return deeplinkQueries
    }

    fun getDataFromDeeplink(
        deeplink: String,
        payLoad: NotificationParser.PayLoad? = null
    ): NotificationParser.PayLoad {
        val payloadMap = getDeeplinkPayloadMap(deeplink)
        // When a payload is passed in, only keys present in the link overwrite its fields, so its
        // other values survive. Its context and route are left unchanged, and the same object is
        // returned.
        if (payLoad != null) {
            payLoad.apply {
                with(payloadMap) {
                    homeworkId = this[HOMEWORK_ID] as? String ?: homeworkId
                    classroomId = this[CLASSROOM_ID] as? String ?: classroomId
                    studentId = this[STUDENT_ID] as? String ?: studentId
                    scrollTo = this[SCROLL_TO] as? String ?: scrollTo
                    studentHomeworkId = this[STUDENT_HOMEWORK_ID] as? String ?: studentHomeworkId
                }
            }
            return payLoad
        } else {
            payloadMap.apply {
                // Without a payload a new one is built. Missing keys become empty strings, context
                // comes from the link's type, and route keeps the whole link.
                return NotificationParser.PayLoad(
                    classroomId = this[CLASSROOM_ID] as? String ?: "",
                    homeworkId = this[HOMEWORK_ID] as? String ?: "",
                    studentId = this[STUDENT_ID] as? String ?: "",
                    scrollTo = this[SCROLL_TO] as? String ?: "",
                    studentHomeworkId = this[STUDENT_HOMEWORK_ID] as? String ?: "",
                    context = getDeeplinkTypeFromDeeplink(deeplink).value,
                    route = deeplink
                )
            }
        }
    }

    private fun getStudentFlutterLandingIntent(
        route: String,
        notificationData: NotificationInfo? = null
    ): Intent? {
        val students = ArrayList<Student>()
        // Takes only the value getStudentsFromRoom() holds at this moment; if that value is null,
        // the student list is sent empty.
        userRepository.getStudentsFromRoom().value?.let { students.addAll(it) }
        var path = route
        // Example: in the deeplink flow, route student/classroom/?student_id=s1 becomes
        // deeplink/student/classroom/?student_id=s1. In the notification flow it gets a
        // notification/ prefix instead.
        if (isDeeplinkFlow) {
            path = "deeplink/$path"
        } else if (isNotificationFlow) {
            path = "notification/$path"
        }

        val appUser =
            AppUser(
                phoneNumber = appRepository.getPhoneNumber(),
                refreshToken = userRepository.getRefreshToken(),
                accessToken = userRepository.getToken(),
                students = students,
                route = path,
                isAppAlreadyLaunched = !isRootInstance,
                notificationData = notificationData,
                extraData = ExtraData(215)
            )
        // The whole user, including both tokens and the student list, is serialised to JSON and
        // handed to the student activity through the bundle.
        val authStr = Gson().toJson(appUser)

        val bundle = BundleProvider.getBundleForStudentFlutterActivity(authStr)
        return ActivityLauncher.getIntent(
            "studentFlutterActivity",
            application,
            bundle
        )
    }

    private fun getGradeSubjectActivityIntent(
        deeplink: String,
        notificationData: NotificationInfo? = null
    ): Intent? {
        // A missing notification, payload or field becomes an empty string here rather than null.
        val homeworkId = notificationData?.payLoad?.homeworkId ?: ""
        val studentId = notificationData?.payLoad?.studentId ?: ""
        val bundle = BundleProvider.getBundleForGradeSubjectActivity(
            context = deeplink,
            homeworkId = homeworkId,
            studentId = studentId,
            true
        )
        return ActivityLauncher.getIntent(
            "GradeSubjectActivity",
            application,
            bundle
        )
    }

    private fun getStudentFlutterDeeplinkPendingIntent(
        route: String,
        notificationData: NotificationInfo?
    ): PendingIntent? {
        // A null intent gives a null pending intent; otherwise ActivityLauncher wraps the intent
        // using the application context.
        val intent = getStudentFlutterLandingIntent(route, notificationData)
        return if (intent != null)
            ActivityLauncher.getPendingIntent(intent, application)
        else null
    }

    private fun getGradeSubjectActivityPendingIntent(
        deeplink: String,
        notificationData: NotificationInfo?
    ): PendingIntent? {
        val intent = getGradeSubjectActivityIntent(deeplink, notificationData)
        return if (intent != null)
            ActivityLauncher.getPendingIntent(intent, application)
        else null
    }

    companion object {
        /**
         * These query keys are shared by the link builder and the link parser, so a renamed key
         * must change in both places.
         */
        const val HOMEWORK_ID = "homework_id"
        const val CLASSROOM_ID = "classroom_id"
        const val STUDENT_HOMEWORK_ID = "student_homework_id"
        const val STUDENT_ID = "student_id"
        const val TEACHER_ID = "teacher_id"
        const val SCROLL_TO = "scroll_to"
    }
}
