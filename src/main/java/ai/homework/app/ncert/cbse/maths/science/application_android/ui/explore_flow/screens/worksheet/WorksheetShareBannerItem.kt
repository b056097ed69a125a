/*
 * Composes the top block of the share screen as a lazy-list item. With no banners configured, it
 * shows a spacer and then the homework card on its own. Otherwise it builds a carousel whose first
 * page is the homework card and whose later pages come from the configured banner images, and
 * WorksheetShareBannerClick handles the taps. Both paths read the same config and worksheet states
 * while composing, so the block recomposes when they change.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.TopBanner
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.ImageLoader

internal class WorksheetShareBannerItem(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val imgLoader: ImageLoader,
    private val imageSharingConfig: State<ImageSharingV3RCConfig?>,
    private val selectedWorksheet: MutableState<List<ExploreSectionAccordionChildCard>>,
    private val context: Context?,
    private val snackbar: MutableState<Boolean>,
    private val config: State<HomeExploreRCInfo?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The two checks test the same condition in opposite ways, so exactly one branch runs in
        // each composition.
        if (imageSharingConfig.value?.shareScreen?.banners.isNullOrEmpty()) {
            Spacer(Modifier.height(24.dp))
            renderHWCard(
                config.value,
                gradeSubjectViewModel,
                selectedWorksheet.value,
                imgLoader
            )
        }
        if (!imageSharingConfig.value?.shareScreen?.banners.isNullOrEmpty()) {
            // The first page is the homework card, followed by the banner images
            val bannerTexts: List<String?> = listOf(null) +
                (imageSharingConfig.value?.shareScreen?.banners?.map { it?.image } ?: emptyList())
            // With two banners, bannerTexts is [null, image1, image2], so a page count of 3 is
            // passed and the click handler maps page 2 back to banners[1]. Only one page
            // composable is given: the homework card. The same 1.714 aspect ratio is applied to
            // the outer modifier and to the padded, rounded page modifier, and the scroll delay is
            // passed as it is, null if the config lacks it.
            TopBanner(
                bannerTexts.size,
                bannerTexts,
                listOf<@Composable () -> Unit>({ WorksheetShareHWCardItem(gradeSubjectViewModel, imgLoader, config, selectedWorksheet)() }),
                Modifier.aspectRatio(1.714f),
                Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .aspectRatio(1.714f),
                WorksheetShareBannerClick(bannerTexts, context, snackbar, imageSharingConfig),
                imageSharingConfig.value?.shareScreen?.scrollDelay
            )
        }
    }
}
