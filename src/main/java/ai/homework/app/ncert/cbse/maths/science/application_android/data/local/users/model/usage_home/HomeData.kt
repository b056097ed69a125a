/*
 * Gson wrapper mapping JSON key home to a Home object, null when absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("home")
    @Expose
    var home: Home? = null,
)
