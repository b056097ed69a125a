/*
 * Groups three immutable strings, a message plus title and subtitle.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWhatsapp(
    val msg: String,
    val title: String,
    val subTitle: String
)
