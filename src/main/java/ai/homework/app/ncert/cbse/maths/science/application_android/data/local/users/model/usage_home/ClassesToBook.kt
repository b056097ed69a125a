/*
 * Groups the Book entries of one class and subject as Gson reads them from JSON; every field,
 * including books, defaults to null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassesToBook(

    @SerializedName("class_name")
    @Expose
    var className: String? = null,

    @SerializedName("subject")
    @Expose
    var subject: String? = null,

    @SerializedName("books")
    @Expose
    var books: List<Book>? = null
)
