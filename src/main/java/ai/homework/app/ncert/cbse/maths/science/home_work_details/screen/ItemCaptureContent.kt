package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.ItemCaptureContent(
    isSolvedExampleReadDownloadCompleted: MutableState<Boolean>,
    viewModel: HomeworkReportViewModel,
    isSolvedExampleReadDownloadClicked: MutableState<Boolean>,
    scope: CoroutineScope,
    regex: Regex,
    context: Context,
    permissionRequestState: MutableState<String>,
    solvedExampleRead: State<ConceptRead?>,
    allowExcelReportsViaEmail: State<Boolean>,
) {
    // The card built here is passed to launchSolvedExampleDownload as capView, so the download uses the
    // same content as the card shown.
    val capView = CaptureToBitmapView {
        // showDownloadButton is false when the report or its list is null, and true only for a list
        // with entries.
        ReportCards(
            title = "Student’s leaderboard on reading the solved examples",
            subtitle = "",
            content = { SolvedExampleReportCards(solvedExampleRead = solvedExampleRead)(this) },
            onImageDownloadClicked = SolvedExampleDownloadClick(
                viewModel = viewModel,
                isSolvedExampleReadDownloadClicked = isSolvedExampleReadDownloadClicked
            ),
            onExcelDownloadClicked = SolvedExampleExcelClick(
                viewModel = viewModel
            ),
            modifier = Modifier.fillMaxWidth(),
            isDownloadingCompleted = isSolvedExampleReadDownloadCompleted.value,
            showSubText = false,
            showDownloadButton = if (solvedExampleRead.value?.conceptReadList != null) solvedExampleRead.value?.conceptReadList!!
                .isNotEmpty() else false,
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value
        )
    }

    // The effect restarts whenever the clicked flag changes, including when it is set back to
    // false, and each run calls launchSolvedExampleDownload with both flags.
    LaunchedEffect(key1 = isSolvedExampleReadDownloadClicked.value) {
        launchSolvedExampleDownload(
            scope,
            viewModel,
            regex,
            capView,
            context,
            permissionRequestState,
            isSolvedExampleReadDownloadCompleted,
            isSolvedExampleReadDownloadClicked
        )
    }
}
