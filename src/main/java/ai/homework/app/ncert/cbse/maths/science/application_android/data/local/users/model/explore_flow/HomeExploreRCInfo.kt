/*
 * Groups explore settings: an enabled flag, a title, two whatsapp entries, app update data and
 * worksheet data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreRCInfo(
    val isEnabled: Boolean,
    val title: String,
    val whatsapp: HomeExploreWhatsapp,
    val worksheetWhatsapp: HomeExploreWhatsapp,
    val appUpdate: HomeExploreAppUpdate,
    val worksheet: HomeExploreWorksheet,
)
