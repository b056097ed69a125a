/*
 * Gson model holding a nullable DocumentsDataRequest under JSON key data; the class is marked
 * java.io.Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomeExploreSectionRequest(
    @SerializedName("data")
    @Expose
    var data: DocumentsDataRequest? = null
): Serializable
