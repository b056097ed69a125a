package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import androidx.room.ColumnInfo
import androidx.room.Relation

/**
 * Every field defaults to null, so any may be absent. The teacher and the classrooms are those of
 * the row's ownerId.
 */
data class TeacherAndClassroomMapper(
    @ColumnInfo(name = "ownerId")
    val teacherId: String? = null,
    @Relation(parentColumn = "ownerId", entityColumn = "tid")
    val teacher: Teacher? = null,
    @Relation(parentColumn = "ownerId", entityColumn = "ownerId")
    val classrooms: List<Classroom>? = null,
)
