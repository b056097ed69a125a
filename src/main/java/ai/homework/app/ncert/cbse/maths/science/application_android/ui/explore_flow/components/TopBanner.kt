package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay

/**
 * A pager of [count] banners. A page with an image url shows the image; a page without one shows
 * the card at the same index of [cards]. With a [scrollDelay] (ms) the pages turn by themselves.
 */
@Composable
fun TopBanner(
    count: Int,
    imageUrls: List<String?>,
    cards: List<@Composable () -> Unit> = emptyList(),
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {},
    scrollDelay: Long? = null,
) {
    val pagerState = rememberPagerState()
    if (scrollDelay != null && count > 1) {
        LaunchedEffect(pagerState.currentPage) {
            delay(scrollDelay)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % count)
        }
    }
    HorizontalPager(count = count, state = pagerState, modifier = modifier) { page ->
        val url = imageUrls.getOrNull(page)
        if (url == null) {
            cards.getOrNull(page)?.invoke()
        } else {
            Image(
                painter = rememberImagePainter(data = url),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = imageModifier.clickable { onClick(page) }
            )
        }
    }
}
