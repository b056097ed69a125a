/*
 * Converts the network response body into the local ClassroomHomeworks model by turning each
 * homework DTO into a Homework with toHomework and copying count, length, limit and skip
 * unchanged.
 */
@file:JvmName("GetClassroomHomeworkResponseBodyKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.ClassroomHomeworks

fun GetClassroomHomeworkResponseBody.toClassroomHomeworks(
): ClassroomHomeworks {
    return ClassroomHomeworks(
        count = count,
        homeworks = homeworkDTOs.map {
            // Items keep their order, and an empty list gives an empty homeworks list.
            it.toHomework()
        },
        length = length,
        limit = limit,
        skip = skip
    )
}
