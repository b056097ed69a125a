/*
 * Draws a horizontal bar chart of how many submissions each question received. ReportContentBar
 * emits one ReportPerformanceBar row per list entry, scaling every bar against the total
 * submission count. Each row measures its bar track with onSizeChanged and keeps that size in
 * state. It then sizes a filled box to the track width times the question's share, so bars take
 * their real width only after the first layout pass.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkBlue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Rows follow list order, and an empty list gives an empty column; questionIndex is zero-based, so
 * index 0 is labelled "Q 1.".
 */
@Composable
fun ReportContentBar(
    modifier: Modifier = Modifier,
    list: List<AttemptedQuestionInfo>,
    totalQuestion:Int,
    totalSubmissions:Int,
) {
    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
            for (index in list.indices) {
                val question = list[index]
                ReportPerformanceBar(
                    maximumValue = totalSubmissions,
                    value = question.count,
                    questionNumber = question.questionIndex + 1
                )
            }

    }
}


@Preview(
    showBackground = true
)
@Composable
fun ReportPerformanceBarPreview() {
    AppandroidTheme {
    }
}

@Preview(
    name = "BarGraphPreview",
    showBackground = true
)
@Composable
fun ReportPerformanceBar(
    modifier: Modifier = Modifier,
    maximumValue: Int,
    questionNumber:Int = 2,
    value: Int,
    barHeight:Dp = 20.dp,
) {
    // Track size in pixels; it starts at zero, so the first frame draws a zero-size bar until
    // onSizeChanged stores the measured size and triggers recomposition.
    var barWidth by remember { mutableStateOf(IntSize.Zero) }
    // Share of submissions for this question, recomputed when the count or total changes
    val progress = remember(value, maximumValue) { if (maximumValue != 0) value.toFloat()/maximumValue else 0f }
    // With value 3 and maximumValue 12, progress is 0.25; a maximumValue of 0 gives 0 instead of
    // dividing by zero.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Q $questionNumber.",
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            lineHeight = 16.sp,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(12.dp))
        // This track takes whatever width the label leaves, and its measured size also covers the
        // spacer and count text that follow the bar.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(barHeight)
                .onSizeChanged {
                    // Writing the state here is what feeds the real width back into the bar's
                    // size.
                    barWidth = it
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets the bar shrink below its requested width, so at
            // progress 1 the count text still fits.
            Box(
                modifier = Modifier
                    .then(
                        with(LocalDensity.current) {
                            // Pixels are converted to dp here: a 300px track at progress 0.25
                            // requests 75px, and the height matches the track, which is barHeight.
                            Modifier.size(
                                width = (barWidth.width * progress).toDp(),
                                height = (barWidth.height).toDp()
                            )
                        }
                    )
                    .clip(shape = RoundedCornerShape(CornerSize(4.dp)))
                    .background(color = DarkBlue)
                    .weight(1f, fill = false)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This shows the raw count, not the percentage.
            Text(
                text = value.toString(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
                maxLines = 1
            )
        }
    }
}
