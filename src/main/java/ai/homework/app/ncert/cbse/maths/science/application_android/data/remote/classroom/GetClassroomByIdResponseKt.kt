/*
 * Converts a GetClassroomByIdResponse into DeeplinkClassroomData; JvmName fixes the Java-facing
 * class name.
 */
@file:JvmName("GetClassroomByIdResponseKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.DeeplinkClassroomData

fun GetClassroomByIdResponse.toDeeplinkClassroomData(): DeeplinkClassroomData {
    // Any null classroom, teacher or field becomes "". For example, a null teacher gives a blank
    // teacher id, name, phone and gender, while the classroom fields still fill.
    return DeeplinkClassroomData(
        classroom?.classroomId ?: "",
        classroom?.classroomCode ?: "",
        classroom?.className ?: "",
        classroom?.section ?: "",
        classroom?.subject ?: "",
        teacher?.teacherId ?: "",
        teacher?.name ?: "",
        teacher?.phoneNumber ?: "",
        teacher?.gender ?: "",
    )
}
