/*
 * Groups a Boolean preview flag, which has no unset state, with two strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetReviewFooter(
    val allowPreview: Boolean,
    val previewText: String,
    val btnText: String
)
