package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

/**
 * Draws the below-30 report card inside a capture wrapper so the same layout can be saved as an
 * image. Download is offered only when below30State holds at least one row.
 */
@Composable
internal fun LazyItemScope.CaptureReportItem(
    viewModel: HomeworkReportViewModel,
    isBelow30DownloadCompletedState: MutableState<Boolean>,
    below30State: State<List<List<String>>>,
    below30DownloadClickedState: MutableState<Boolean>,
    coroutine: CoroutineScope,
    regex: Regex,
    context: Context,
    permissionRequestState: MutableState<String>,
    allowExcelReportsViaEmailState: State<Boolean>,
) {
    // Renders the report card and returns a function that captures it as a bitmap
    val capView = CaptureToBitmapView {
        //DownloadReportCard
        ReportCards(
            title = "Which students were * not able to do most questions?*",
            subTitle = viewModel.getSubtitleBelow30(),
            content = Below30ReportCardsContent(
                below30State = below30State
            ),
            downloadAction = Below30DownloadAction(
                below30DownloadClickedState = below30DownloadClickedState,
                viewModel = viewModel
            ),
            onDownloadExcelReportClick = {
                // Add tracking before opening bottom sheet
                viewModel.trackReportCardDownloadClicked(
                    viewModel.getReportCardName("leaderboard_below_30")
                )
                viewModel.excelReportRequestType = "leaderboard_below_30"
                viewModel.toggleExcelBottomSheet(true)
            },
            modifier = Modifier.fillMaxWidth(),
            isDownloadCompleted = isBelow30DownloadCompletedState.value,
            allowDownload = below30State.value.isNotEmpty(),
            allowExcelReportsViaEmail = allowExcelReportsViaEmailState.value
        )
    }

    // Keyed on the click flag. Each flip, to true on click or back to false after a save, cancels
    // any running block and starts a fresh one with the same capture function.
    LaunchedEffect(
        key1 = below30DownloadClickedState.value,
        block = ReportDownloadEffectBlock(
            coroutine = coroutine,
            viewModel = viewModel,
            regex = regex,
            context = context,
            permissionRequestState = permissionRequestState,
            reportDownloadCompletedState = isBelow30DownloadCompletedState,
            reportDownloadClickedState = below30DownloadClickedState,
            capView = capView
        )
    )
}
