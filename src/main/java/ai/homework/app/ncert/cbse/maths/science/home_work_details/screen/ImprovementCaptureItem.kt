/*
 * Builds one lazy-list item for the improvement card. The card from CapViewContent is wrapped in
 * CaptureToBitmapView, and the resulting capture is handed to ImprovementDownloadLauncher together
 * with the coroutine scope, regex, context, permission state and both download flags. The
 * download-clicked flag links the two halves: CapViewSaveCollectionAction sets it, and the
 * LaunchedEffect keyed on it runs the launcher.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class ImprovementCaptureItem(
    private val improvementBoard: ImprovementBoard,
    private val isImprovementCollectionDownloadCompleted: MutableState<Boolean>,
    private val allowExcelReportsViaEmail: State<Boolean>,
    private val viewModel: HomeworkReportViewModel,
    private val isImprovementCollectionDownloadClicked: MutableState<Boolean>,
    private val coroutine: CoroutineScope,
    private val regex: Regex,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // capture holds what CaptureToBitmapView returns for the card content, and that same value
        // is given to the launcher.
        val capture = CaptureToBitmapView {
            CapViewContent(
                improvementBoard,
                isImprovementCollectionDownloadCompleted,
                allowExcelReportsViaEmail,
                viewModel,
                isImprovementCollectionDownloadClicked
            )()
        }
        // The key is the flag value, so the effect relaunches on every change, including a reset
        // back to false. A new ImprovementDownloadLauncher is built and run each time the key
        // changes.
        LaunchedEffect(
            isImprovementCollectionDownloadClicked.value
        ) {
            // LaunchedEffect also runs its block when the item first enters composition, and it
            // cancels a running block when the key changes or the item leaves. The launcher
            // therefore also runs once at the start with the flag's initial value.
            ImprovementDownloadLauncher(
                viewModel,
                improvementBoard,
                coroutine,
                regex,
                capture,
                context,
                permissionRequestState,
                isImprovementCollectionDownloadCompleted,
                isImprovementCollectionDownloadClicked
            ).run()
        }
    }
}
