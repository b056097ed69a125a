/*
 * Wraps a tab's optional "app_update" object, which stays null when the response lacks it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeTabsOther(
    @Expose @SerializedName("app_update")
    var appUpdate: HomeTabsOtherAppUpdate?
)
