/*
 * Shows a peach-backed, titled horizontal strip of cards built from the view model's carousel
 * data, and advances it one card at a time on a timer. A LaunchedEffect keyed on a tick counter
 * posts one delayed callback. That callback bumps the tick, which restarts the effect for the next
 * step, and launches a scroll to the next card or back to the start. Tapping a card publishes that
 * item on the EventBus under "carousel_card_click". Each card's image loads through a Coil loader
 * that can decode GIFs. The timer is set up whether or not isVisible is true, because only the
 * drawing checks that flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

@Composable
fun HomepageCarouselSection(
    modifier: Modifier = Modifier,
    viewModel: UsageHomeViewModel,
    title: CharSequence = ""
) {

    val context = LocalContext.current
    // carouselData is read through State delegation, so any change to it recomposes this function.
    // A null value draws nothing and leaves the carousel list empty.
    val carouselData by viewModel.carouselData
    val carouselElements = carouselData?.carousel
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Card size is derived from the screen width in dp. For example, a 360 dp screen gives a card
    // 61% wide, 219.6 dp, and 81% of that tall, about 177.9 dp.
    val cardWidth = 61 * screenWidth / 100
    val cardHeight = 81 * (cardWidth) / 100

    /* From SDK 28 Android can decode GIFs itself, so the GIF decoder
            depends on the SDK level
             */
    val imageLoader =
        ImageLoader(context).newBuilder().componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build()

    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Both counters survive recomposition through remember. index holds the list position the last
    // step scrolled to, and tick exists only to re-key the effect.
    val index = remember { mutableStateOf(0) }
    val tick = remember { mutableStateOf(0) }

    // Keyed on tick.value, which every step increments, so each step re-runs this effect and
    // schedules the next one, even when index keeps the value it already has.
    LaunchedEffect(tick.value) {
        // The handler posts to the looper of the thread running the effect. The !! throws if that
        // thread has no looper.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            // The scroll is launched in the composition-wide scope, not the effect's scope.
            // Bumping tick, which cancels this effect instance, therefore does not cancel the
            // scroll animation that follows.
            tick.value++
            coroutineScope.launch {
                // With five cards the list holds seven entries, and the cards sit at positions 1
                // to 5. Each step sets index one past the first visible entry: 1, 2, 3, 4, 5 when
                // each scroll lands on its target. Once index equals 5, the next step resets it to
                // 0 and scrolls back to the leading empty entry.
                if (carouselElements != null && index.value == carouselElements.size) {
                    index.value = 0
                    listState.animateScrollToItem(0)
                } else {
                    index.value = listState.firstVisibleItemIndex + 1
                }
                listState.animateScrollToItem(index.value)
            }
        }, carouselData?.autoScrollInterval?.toLong() ?: 6000L)
        // The effect stays suspended until tick changes or the section leaves composition. The
        // finally block then drops any callback still pending, so it cannot fire afterwards.
        try {
            awaitCancellation()
        } finally {
            handler.removeCallbacksAndMessages(null)
        }
    }

    // Only the drawing depends on this flag. The auto-scroll effect above runs regardless.
    if (carouselData?.isVisible == true) {
        Column(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(LightPeach)
                .border(1.dp, LightPeach, RoundedCornerShape(8.dp))
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(modifier = Modifier.height(12.dp))
                // toString turns any CharSequence, including styled text, into a plain string, so
                // any styling is dropped.
                Text(
                    title.toString(),
                    color = Eggplant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = carouselData?.header ?: "",
                    color = DarkGrey,
                    fontSize = 14.sp,
                    lineHeight = 15.sp,
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // listState is shared with the timer effect, which reads firstVisibleItemIndex from it
            // and drives its scrolls.
            LazyRow(state = listState) {
                // The empty items at each end take list positions 0 and size + 1. This shifts
                // every card up by one, which the auto-scroll arithmetic relies on.
                item {

                }
                itemsIndexed(carouselElements ?: emptyList(), itemContent = { _, carouselItem ->
                    Card(
                        modifier = Modifier
                            .padding(6.dp)
                            .height(cardHeight)
                            .width(cardWidth)
                            .clickable {
                                // The whole tapped item is published, wrapped in a ConsumableEvent
                                // under this key.
                                EventBus.publish(
                                    "carousel_card_click",
                                    ConsumableEvent(value = carouselItem)
                                )
                            },
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = Color.White,
                        elevation = 4.dp
                    ) {
                        // The Box lets the image overlap the text column, pinned to the card's
                        // bottom-right corner.
                        Box(modifier = Modifier.fillMaxSize()) {
                            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        carouselItem.itemTitle,
                                        color = DarkGrey,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = 15.sp
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Image(painter = painterResource(
                                        id = R.drawable.ic_forward),
                                        contentDescription = "")
                                }
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    carouselItem.itemDescription,
                                    modifier = Modifier.width(screenWidth / 3),
                                    color = DarkGrey,
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp
                                )
                            }
                            // The image is 70% of the card height, about 124.5 dp for a 177.9 dp
                            // card. It loads itemImage through the loader built above, so animated
                            // GIFs play.
                            Image(
                                painter = rememberImagePainter(
                                    ImageRequest.Builder(context)
                                        .data(carouselItem.itemImage)
                                        .build(), imageLoader),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(cardHeight * 7 / 10)
                                    .align(Alignment.BottomEnd)
                            )
                        }
                    }
                })
                item {

                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
