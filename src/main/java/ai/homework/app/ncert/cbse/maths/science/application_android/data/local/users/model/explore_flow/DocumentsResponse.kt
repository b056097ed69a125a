/*
 * Content for one explore tab, keyed by tabId: banners, title, subtitle, accordion sections and a
 * createHomeworkFlow flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class DocumentsResponse(
    val tabId: String,
    val banners: List<ExploreSectionBanner>,
    val title: String,
    val accordions: List<ExploreSectionAccordion>,
    val subTitle: String,
    val createHomeworkFlow: Boolean
)
