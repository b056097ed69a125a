/*
 * Gson model whose single field reads the JSON key classes_to_books into a nullable list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Home {

    @SerializedName("classes_to_books")
    @Expose
    var classesToBooks: List<ClassesToBook>? = null
}
