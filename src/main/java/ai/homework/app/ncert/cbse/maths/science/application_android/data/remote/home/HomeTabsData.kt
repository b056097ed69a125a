/*
 * Holds the list of tabs read from the "tabs" key, and stays empty when that key is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeTabsData(
    @Expose @SerializedName("tabs") var tabs: List<HomeTabs> = emptyList()
)
