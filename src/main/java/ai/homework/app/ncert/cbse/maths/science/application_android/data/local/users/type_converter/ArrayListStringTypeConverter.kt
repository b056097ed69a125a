/*
 * Room converter between a list of strings and its JSON array text, working both ways through
 * Gson.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ArrayListStringTypeConverter {

    /**
     * Null text gives back a null list.
     */
    @TypeConverter
    fun restoreArrayList(listOfString: String?): ArrayList<String>? =
        Gson().fromJson(listOfString, object : TypeToken<ArrayList<String>>() {}.type)

    /**
     * A null list is saved as the text null.
     */
    @TypeConverter
    fun saveArrayList(listOfString: ArrayList<String>?): String = Gson().toJson(listOfString)
}
