/*
 * Room result shape that reads one user row and, through its uid, gathers the school, teacher,
 * student, parent and tutor rows whose mappingId matches.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.ResponseData
import androidx.room.Embedded
import androidx.room.Relation

class UserMapper {
    /**
     * The columns of ResponseData form the parent row, and its uid column is the key that every
     * relation below matches.
     */
    @Embedded
    var usersResponse: ResponseData? = null
    /**
     * Each relation runs its own lookup of child rows whose mappingId equals the parent's uid, so
     * all five role tables must carry that column.
     */
    @Relation(parentColumn = "uid", entityColumn = "mappingId")
    var schoolList: List<School>? = null
    @Relation(parentColumn = "uid", entityColumn = "mappingId")
    var teacherList: List<Teacher>? = null
    @Relation(parentColumn = "uid", entityColumn = "mappingId")
    var studentList: List<Student>? = null
    @Relation(parentColumn = "uid", entityColumn = "mappingId")
    var parentList: List<Parent>? = null
    @Relation(parentColumn = "uid", entityColumn = "mappingId")
    var tutorList: List<Tutor>? = null
}
