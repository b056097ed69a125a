/*
 * Holds the image string, title, subtitle and call-to-action text and action for a pop-up; every
 * field is required and non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetPreviewUpdatePopUp(
    val image: String,
    val title: String,
    val subTitle: String,
    val ctaText: String,
    val ctaAction: String
)
