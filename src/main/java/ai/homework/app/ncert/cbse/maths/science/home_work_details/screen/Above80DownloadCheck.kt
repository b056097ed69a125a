/*
 * Starts the above-80 report image download. When invoked, it checks the shared clicked flag and,
 * only if that flag is true, launches Above80DownloadSuspend on the stored scope.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Above80DownloadCheck(
    val coroutine: CoroutineScope,
    val viewModel: HomeworkReportViewModel,
    val regex: Regex,
    val capView: () -> Bitmap,
    val context: Context,
    val permissionRequestState: MutableState<String>,
    val isAbove80DownloadCompleted: MutableState<Boolean>,
    val above80DownloadClicked: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The job runs in the constructor's scope, so cancelling the
     * caller's scope does not cancel it, and the launched scope is passed on as the argument.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        if (above80DownloadClicked.value) {
            coroutine.launch{ Above80DownloadSuspend(
                viewModel,
                regex,
                capView,
                context,
                permissionRequestState,
                isAbove80DownloadCompleted,
                above80DownloadClicked
            ).invoke(this) }


        }

    }
}
