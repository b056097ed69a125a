/*
 * Writes users, classrooms and teacher fields from registration responses into the local database
 * through UserDao. saveUser keeps only the first entry of the list that matches a numeric user
 * type. saveAllUsers stores the whole response and every entry of every list. The other methods
 * each wrap one DAO call, print any exception and do not rethrow it. The caller supplies the DAO,
 * and the object holds no state of its own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.managers

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.RegistrationResponse

object UserManager {

    // type: 1 teacher, 2 tutor, 3 student, 4 parent, 5 school
    fun saveUser(item: RegistrationResponse, userDao: UserDao, type: Int) {
        // Any exception is printed and swallowed, including an index error when the chosen list is
        // empty, so the caller cannot tell that a save failed.
        try {
            // A type outside 1 to 5 matches no branch and saves nothing.
            when (type) {
                1 -> {
                    item.data.listOfTeachers?.let {
                        val teacher = it[0]
                        // Only index 0 is checked and saved, so for teachers [t1, t2] only t1 is
                        // stored. This return leaves saveUser itself, not just the let block.
                        if (teacher == null) return
                        else {
                            userDao.addTeacher(it[0])
                        }
                    }
                    return
                }
                2 -> {
                    item.data.listOfTutor?.let {
                        val tutor = it[0]
                        if (tutor == null) return
                        else {
                            userDao.addTutor(it[0])
                        }
                    }
                    return
                }
                3 -> {
                    item.data.listOfStudents?.let {
                        val student = it[0]
                        if (student == null) return
                        else userDao.addStudent(it[0])
                    }
                    return
                }
                4 -> {
                    item.data.listOfParents?.let {
                        val parent = it[0]
                        if (parent == null) return
                        else userDao.addParent(it[0])
                    }
                    return
                }
                5 -> {
                    item.data.listOfSchools?.let {
                        val school = it[0]
                        if (school == null) return
                        else {
                            userDao.addSchool(it[0])
                        }

                    }
                    return
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun saveAllUsers(item: RegistrationResponse, userDao: UserDao) {

        // The response data is saved before any list entry. Nothing here catches exceptions, so a
        // DAO failure reaches the caller after the earlier rows are already written.
        userDao.addUsersResponseData(item.data)

        item.data.listOfParents?.let {
            for (parent in it) {
                // parentId is overwritten before each insert. After all loops it holds the
                // mappingId of the last entry in the last non-empty list, taken in the order
                // parents, schools, teachers, tutors, students.
                item.data.parentId = parent.mappingId
                userDao.addParent(parent)
            }
        }

        item.data.listOfSchools?.let {
            for (school in it) {
                item.data.parentId = school.mappingId
                userDao.addSchool(school)
            }
        }

        item.data.listOfTeachers?.let {
            for (teacher in it) {
                item.data.parentId = teacher.mappingId
                userDao.addTeacher(teacher)
            }
        }

        item.data.listOfTutor?.let {
            for (tutor in it) {
                item.data.parentId = tutor.mappingId
                userDao.addTutor(tutor)
            }
        }

        item.data.listOfStudents?.let {
            for (student in it) {
                item.data.parentId = student.mappingId
                userDao.addStudent(student)
            }
        }

    }

    fun saveClassroom(classrooms: List<Classroom>, userDao: UserDao) {
        try {
            // Inserts run in list order. The first failure ends the loop, so the classrooms after
            // it are not added.
            classrooms.forEach {
                userDao.addClassroom(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateTeacherEmailId(email: String, teacherId: String, userDao: UserDao) {
        try {
            userDao.updateTeacherEmailId(email, teacherId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateTeacherLocationIds(locationIds: List<String>, locationDetail: Boolean ,teacherId: String, userDao: UserDao) {
        try {
            userDao.updateTeacherLocationIds(locationIds, locationDetail, teacherId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
