package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import kotlin.text.Regex

@Composable
fun LazyItemScope.LearningTimeReportItem(
    isLearningTimeDownloadCompleted: MutableState<Boolean>,
    viewModel: HomeworkReportViewModel,
    isLearningTimeDownloadClicked: MutableState<Boolean>,
    coroutine: CoroutineScope,
    regex: Regex,
    context: Context,
    permissionRequestState: MutableState<String>,
    learningTime: State<List<List<String>>?>,
    allowExcelReportsViaEmail: State<Boolean>
) {
    // Wraps the learning-time content in a capture view so the report can be turned into a bitmap
    // for download.
    val capView = CaptureToBitmapView { learningTimeCaptureContent(isLearningTimeDownloadCompleted,viewModel,isLearningTimeDownloadClicked,learningTime,allowExcelReportsViaEmail)}

    // Keyed on the clicked flag, so this runs on first composition and on every change of the
    // flag, including back to false.
    LaunchedEffect(isLearningTimeDownloadClicked.value) {
        learningTimeDownload(coroutine,viewModel,regex,capView,context,permissionRequestState,isLearningTimeDownloadCompleted,isLearningTimeDownloadClicked)
    }
}
