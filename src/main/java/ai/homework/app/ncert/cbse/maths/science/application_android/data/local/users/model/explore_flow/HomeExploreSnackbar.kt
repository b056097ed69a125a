/*
 * Pairs a snackbar's call-to-action string with its display text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreSnackbar(val ctaAction: String, val ctaText: String)
