/*
 * Builds one lazy-list item for the concept-read report. The card is drawn inside a
 * bitmap-capturing wrapper, and an effect tied to the download-clicked flag hands the capture
 * function, the shared flags and the permission state to the download launcher. Every flag is a
 * MutableState shared with the caller, so writes made elsewhere reach this item through
 * recomposition.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.text.Regex

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor only holds shared state; the card is drawn and the effect started each time the
 * instance is invoked in a composition.
 */
internal class ConceptReadDownloadItem(
    private val isConceptReadDownloadCompleted: MutableState<Boolean>,
    private val viewModel: HomeworkReportViewModel,
    private val isConceptReadDownloadClicked: MutableState<Boolean>,
    private val coroutine: CoroutineScope,
    private val regex: Regex,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
    private val conceptRead: State<ConceptRead?>,
    private val allowExcelReportsViaEmail: State<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Renders the concept-read report card and returns a function that captures it as a bitmap
        val capView = CaptureToBitmapView {
            ConceptReadSection(
                isConceptReadDownloadCompleted, viewModel, isConceptReadDownloadClicked, conceptRead, allowExcelReportsViaEmail
            )
        }
        // The effect is cancelled and restarted whenever the clicked flag changes, including when
        // it is reset to false. The launcher gets the state holder rather than the current value,
        // so it reads the flag when it runs.
        LaunchedEffect(isConceptReadDownloadClicked.value) {
            coroutine.launchConceptReadDownloadIfClicked(
                viewModel,
                regex,
                capView,
                context,
                permissionRequestState,
                isConceptReadDownloadCompleted,
                isConceptReadDownloadClicked
            )
        }
    }


}
