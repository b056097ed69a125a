/*
 * Reacts to a tap on a page of the share-screen banner carousel. It finds that page's banner in
 * the image-sharing config, then either opens the banner's link through an external view intent or
 * sets the snackbar flag. Page numbers match the text list built by the caller, in which page 0 is
 * the homework card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingShareScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

internal class WorksheetShareBannerClick(
    private val bannerTexts: List<String?>,
    private val context: Context?,
    private val snackbar: MutableState<Boolean>,
    private val imageSharingConfig: State<ImageSharingV3RCConfig?>,
) : (Int) -> Unit {
    override fun invoke(currentPage: Int) {
        val currentBannerText: String? = bannerTexts[currentPage]
        // A null text marks the homework-card page, so a tap on it does nothing.
        if (currentBannerText != null) {
            val currentBanner: ImageSharingShareScreen? =
                imageSharingConfig.value?.shareScreen?.banners?.getOrNull(currentPage - 1)
            try {
                val bannerCtaType = currentBanner?.ctaType
                if (bannerCtaType == "external") {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(currentBanner?.ctaAction))
                    // Without a context the link is dropped. A failed startActivity, such as no
                    // app for the URL, ends in the catch below, which shows the snackbar.
                    if (context != null) {
                        ContextCompat.startActivity(context, browserIntent, bundleOf())
                    }
                } else if (bannerCtaType == "internal") {
                    snackbar.value = true
                } else {
                    snackbar.value = true
                }
            } catch (e: Exception) {
                snackbar.value = true
            }
        }
    }
}
