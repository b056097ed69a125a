/*
 * Bundles a classroom's identity and subject with a home tab choice and a refresh flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab

/**
 * With no arguments it holds empty strings, SelectedTab.DEFAULT and refresh false.
 */
data class TabChangeDataModel(
    val classroomId: String = "",
    val className: String = "",
    val classSection: String = "",
    val subject: String = "",
    val tab: SelectedTab = SelectedTab.DEFAULT,
    val refresh: Boolean = false
)
