/*
 * Renders the above-80 leaderboard card inside a lazy list item and starts its image download. The
 * card is wrapped in CaptureToBitmapView so it can be captured. Its image button only sets a
 * shared clicked flag, and a LaunchedEffect keyed on that flag passes the captured view,
 * permission state and completion flag to Above80DownloadCheck. An Excel request instead stores
 * the report type on the view model and opens its bottom sheet. All state is owned by the caller
 * and passed in.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import android.content.Context

import kotlin.text.Regex

import kotlinx.coroutines.CoroutineScope

internal class Above80ReportItem(
    private val viewModel: HomeworkReportViewModel,
    private val isAbove80DownloadCompleted: MutableState<Boolean>,
    private val above80: State<List<List<String>>>,
    private val above80DownloadClicked: MutableState<Boolean>,
    private val coroutine: CoroutineScope,
    private val regex: Regex,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
    private val allowExcelReportsViaEmail: State<Boolean>,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // capView holds the CaptureToBitmapView result for the card composed here and is passed to
        // Above80DownloadCheck below. Both buttons log the same report card name, and the download
        // button appears only when the above80 rows are non-empty.
        val capView = CaptureToBitmapView {
            ReportCards(
                title = "Which students were able * to do almost everything?*",
                subtitle = viewModel.subtitleAbove80,
                content = { Above80Table(above80)(this) },
                modifier = Modifier.fillMaxWidth(),
                isDownloadingCompleted = isAbove80DownloadCompleted.value,
                showDownloadButton = above80.value.isNotEmpty(),
                onImageDownloadClicked = {
                    viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName("leaderboard_above_80"))
                    above80DownloadClicked.value = true
                },
                onExcelDownloadClicked = {
                    viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName("leaderboard_above_80"))
                    viewModel.excelReportRequestType = "leaderboard_above_80"
                    viewModel.toggleExcelBottomSheet(true)
                },
                allowExcelReportsViaEmail = allowExcelReportsViaEmail.value
            )
        }

        // Re-runs whenever the download button toggles the clicked state
        LaunchedEffect(above80DownloadClicked.value) {
            // A new Above80DownloadCheck is built and invoked on each run of the effect, including
            // the first run when the item enters composition, with the effect's own coroutine
            // scope as its argument.
            Above80DownloadCheck(
                coroutine, viewModel, regex, capView, context, permissionRequestState, isAbove80DownloadCompleted,
                above80DownloadClicked )(this)
        }

    }
}
