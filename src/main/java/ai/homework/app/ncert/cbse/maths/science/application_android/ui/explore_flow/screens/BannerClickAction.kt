/*
 * Handles a tap on the banner at a given index. It first records the click through the view model.
 * It then opens the banner's action as a URL when its type is "external". Otherwise it shows the
 * snackbar by setting its state to true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionBanner
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

internal data class BannerClickAction(
    val gradeSubjectViewModel: GradeSubjectViewModel,
    val banners: List<ExploreSectionBanner>,
    val context: Context?,
    val snackbar: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        try {
            gradeSubjectViewModel.trackBannerClicked(
                banners[it].banner, banners[it].ctaAction
            )
            // Only "external" starts an activity, and "internal" and every other type show the
            // same snackbar.
            when (banners[it].ctaType) {
                "external" -> {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(banners[it].ctaAction)
                    // With a null context nothing opens and no snackbar shows.
                    if (context != null) {
                        ContextCompat.startActivity(context, i, bundleOf())
                    }
                }

                "internal" -> {
                    snackbar.value = true
                }

                else -> snackbar.value = true
            }
        } catch (e: Exception) {
            // An index outside banners or a failing startActivity lands here and shows the
            // snackbar.
            snackbar.value = true
        }
    }

}
