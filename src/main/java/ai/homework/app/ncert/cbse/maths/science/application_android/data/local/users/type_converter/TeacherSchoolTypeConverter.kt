/*
 * Stores a TeacherSchool as Gson JSON text in one Room column and rebuilds it when the column is
 * read.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.TeacherSchool
import androidx.room.TypeConverter
import com.google.gson.Gson

class TeacherSchoolTypeConverter {

    @TypeConverter
    fun fromTeacherSchool(teacher: TeacherSchool?): String {

        // A null teacher is written as the four-letter text "null", not as a SQL null.
        return if (teacher == null) {
            "null"
        } else {
            "${Gson().toJson(teacher)}"
        }
    }

    @TypeConverter
    fun toTeacherSchool(teacherString: String?):TeacherSchool{
        // A SQL null and the text "null" both read back as a default TeacherSchool, so a null
        // teacher never comes back as null.
        return if(teacherString == null || teacherString == "null"){
            TeacherSchool()
        }else{
            Gson().fromJson(teacherString, TeacherSchool::class.java)
        }
    }

}
