/*
 * Room data access object for local user data: users, schools, books, teachers, tutors, parents,
 * students and classrooms. Every insert replaces any row with the same key. Reads come back as
 * LiveData that emits again when the table changes. A few queries update single teacher columns or
 * delete a user row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.TeacherAndClassroomMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.UserMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.BookEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.ResponseData
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserDao {

    /**
     * All add methods use REPLACE, so saving data that is already present overwrites the previous
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUsersResponseData(responseData: ResponseData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSchool(school: School)
  
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBook(book: BookEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTeacher(teacher: Teacher)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTutor(tutor: Tutor)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addParent(parent: Parent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStudent(student: Student)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addClassroom(classroom: Classroom)

    /**
     * A query over a whole table that returns a single object gives the first row Room reads. The
     * LiveData holds null when the table is empty.
     */
    @Transaction
    @Query("select * from users")
    fun getAllUsers(): LiveData<UserMapper>

    @Transaction
    @Query("select * from schools")
    fun getSchool(): LiveData<School>

    /**
     * Runs the same query as getTeachers, but delivers only the first row.
     */
    @Transaction
    @Query("select * from teachers")
    fun getTeacher(): LiveData<Teacher>

    @Transaction
    @Query("select * from teachers")
    fun getTeachers(): LiveData<List<Teacher>>

    @Transaction
    @Query("select * from tutors")
    fun getTutor(): LiveData<Tutor>

    @Transaction
    @Query("select * from parents")
    fun getParent(): LiveData<Parent>

    @Transaction
    @Query("select * from students")
    fun getStudent(): LiveData<Student>

    @Transaction
    @Query("select * from students")
    fun getStudents(): LiveData<List<Student>>

    @Transaction
    @Query("select * from classrooms")
    fun getAllClassroom(): LiveData<List<TeacherAndClassroomMapper>>

    /**
     * This overload narrows classrooms to one owner. When several rows match, only the first is
     * delivered.
     */
    @Transaction
    @Query("select * from classrooms where ownerId =:teacherId")
    fun getAllClassroom(teacherId: String): LiveData<TeacherAndClassroomMapper>

    /**
     * The scalar subquery yields only the first uid SQLite finds, so at most one users row is
     * deleted. On an empty table the subquery is NULL, and nothing is removed.
     */
    @Query("DELETE FROM users WHERE uid = (SELECT uid FROM users)")
    fun deleteSchoolData()

    /**
     * Matches teachers by tid. When no row has that tid, the update changes nothing.
     */
    @Query("UPDATE teachers SET emailId = :email WHERE tid = :teacherId")
    fun updateTeacherEmailId(email: String, teacherId : String)

    /**
     * Writes both location columns in one statement, so they are never left half updated.
     */
    @Query("UPDATE teachers SET locationIds = :locationIds, locationDetail = :locationDetail WHERE tid = :teacherId")
    fun updateTeacherLocationIds(locationIds: List<String>, locationDetail:Boolean, teacherId : String)
}
