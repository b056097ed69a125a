/*
 * Holds one page of Homework results alongside its count, length, limit and skip values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework

data class ClassroomHomeworks(
    val count: Int,
    val homeworks: List<Homework>,
    val length: Int,
    val limit: Int,
    val skip: Int
)
