/*
 * Holds the string names of the tables for users, user roles, schools, groups, classrooms, books
 * and collections, in one object so every caller uses the same spelling.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

object TableConstants {
    //users
    const val USERS_TABLE = "users"
    const val TEACHER_TABLE = "teacher"
    const val STUDENT_TABLE = "student"
    const val PARENT_TABLE = "parent"
    const val TUTOR_TABLE = "tutor"
    const val SCHOOL_TABLE = "school"
    const val GROUPS: String = "groups"

    //classroom
    const val CLASSROOM_TABLE = "classrooms"

    //books
    const val BOOKS_TABLE = "books"
    const val COLLECTIONS ="collections"

}
