/*
 * Carries an image string, subtitle and deadline, the deadline held as a plain String rather than
 * a date type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetShareScreenCard(
    val image: String,
    val subTitle: String,
    val deadline: String
)
