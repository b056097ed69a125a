package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher

/**
 * Both fields default to null, so either may be absent.
 */
data class TeacherAndClassroomMapper(
    val teacher: Teacher? = null,
    val classrooms: List<Classroom>? = null,
)
