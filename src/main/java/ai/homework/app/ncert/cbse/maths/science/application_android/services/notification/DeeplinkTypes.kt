/*
 * Lists deeplink kinds with their path strings; DeeplinkHandler matches only the classroom and
 * worksheet values, and Invalid marks everything else.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

enum class DeeplinkTypes(val value: String) {
    StudentClassroom("student/classroom"),
    HomeworkWorksheet("homework/worksheet/completed"),
    StudentClassroomLink("home"),
    StudentHomework("student/homework"),
    WorkSheetCreate("worksheet/create"),
    Invalid("invalid")
}
