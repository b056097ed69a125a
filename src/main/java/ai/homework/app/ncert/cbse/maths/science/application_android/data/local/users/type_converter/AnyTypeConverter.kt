package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Stores a free-form JSON value (such as class_to_subjects) as text and reads it back the way Gson
 * parsed it from the response.
 */
class AnyTypeConverter {

    @TypeConverter
    fun restoreAny(json: String?): Any? = Gson().fromJson(json, Any::class.java)

    @TypeConverter
    fun saveAny(value: Any?): String = Gson().toJson(value)
}
