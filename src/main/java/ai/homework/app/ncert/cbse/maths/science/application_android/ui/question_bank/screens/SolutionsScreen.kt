/*
 * Shows the stored solution for one question, taken from the `data` of a UI state. When data is
 * present, a centred column can show up to two sections. First comes the HTML solution in a web
 * view that can be scrolled sideways. Then comes a video thumbnail that opens the player activity
 * when tapped. Each section appears only when its field holds text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.YtPlayerQB
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.WebViewCompose
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
fun SolutionScreen(questionState: State<UIState<Question>>) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The context is read here, during composition, because `LocalContext.current` cannot be
        // read inside the non-composable click lambda further down.
        val context = LocalContext.current
            // When the state has no data, nothing is drawn inside the full-size box.
            questionState.value.data?.let {
                Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // `isNullOrEmpty` skips both null and "", but a whitespace-only solution still
                    // renders, unlike the video check below, which uses `isNotBlank`.
                    if (!it.solution.isNullOrEmpty()) {
                            // The scroll state is remembered, so the sideways offset survives
                            // recomposition.
                            val scrollState = rememberScrollState()
                            Row(
                                modifier = Modifier.horizontalScroll(scrollState),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // `wrapContentWidth` lets the web view grow to its content's
                                // width, so wide content can pan inside the scrolling row. Turning
                                // off `loadWithOverviewMode` stops the page from being zoomed out
                                // to fit the screen.
                                WebViewCompose(
                                    modifier = Modifier.wrapContentWidth(),
                                    it.solution!!,
                                    "",
                                    true,
                                    loadWithOverviewMode = false,
                                    isVerticalScrollBarEnabled = false,
                                    isHorizontalScrollBarEnabled = false
                                )
                            }
                        // This spacer sits inside the solution branch, so the gap appears only
                        // when a solution was drawn.
                        Spacer(modifier = Modifier.height(20.dp))
                            }
                    // The inner `it` shadows the question and now refers to the video link string.
                    it.solutionVideo?.let {
                            if (it.isNotBlank()){
                                // The video id is the last path segment of the link
                                val videoid = it.split("/")
                                // The thumbnail URL is built from the extracted id alone, so any
                                // host or path in the original link plays no part.
                                val thumbnail = "https://img.youtube.com/vi/${videoid.last()}/0.jpg"
                                // The thumbnail fills the row's width and is given a minimum width
                                // of 255dp.
                                Image(
                                    painter = rememberImagePainter(
                                        ImageRequest.Builder(LocalContext.current).data(thumbnail).build(),
                                        imageLoader = LocalImageLoader.current
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp, vertical = 0.dp)
                                        .fillMaxWidth()
                                        .defaultMinSize(minWidth = 255.dp)
                                        .clickable {
                                            val intent = Intent(context, YtPlayerQB::class.java)
                                            // The player receives the bare id under "link", not
                                            // the full URL, and "via" tags which screen launched
                                            // it.
                                            intent.putExtra("link", videoid.last())
                                            intent.putExtra("via", "final_questions_screen")
                                            context.startActivity(intent)
                                        }
                                )
                                // This bottom gap is added only when a thumbnail is shown.
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }
                }

            }

    }
}
