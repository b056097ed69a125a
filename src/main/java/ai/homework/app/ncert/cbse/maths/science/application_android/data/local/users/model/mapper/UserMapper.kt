package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.ResponseData

/**
 * Every field starts null and is set separately, so readers must allow for any list not yet
 * filled.
 */
class UserMapper {
    var usersResponse: ResponseData? = null
    var schoolList: List<School>? = null
    var teacherList: List<Teacher>? = null
    var studentList: List<Student>? = null
    var parentList: List<Parent>? = null
    var tutorList: List<Tutor>? = null
}
