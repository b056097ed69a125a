/*
 * Converts string lists to and from JSON text with Gson, so Room can keep a whole list in one
 * column.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringTypeConverter {

    @TypeConverter
    fun restoreList(listOfString: String?): List<String>? {
        // A null column makes Gson return null, so a missing value reads back as a null list.
        return Gson().fromJson(listOfString, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun saveList(listOfString: List<String>?): String {
        return Gson().toJson(listOfString)
    }


}
