/*
 * Handles a tap on a document's call-to-action button. It logs the click, then downloads the file,
 * opens the share sheet or shows a snackbar, depending on the response's ctaAction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.DocumentCtaAction
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.runtime.MutableState

internal class DocumentCtaClickAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val response: DocumentResponse,
    private val context: Context,
    private val fromDelegate: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // This is logged before the branch, so each tap is recorded whatever the action turns out
        // to be.
        gradeSubjectViewModel.trackDocumentCTAClicked(
            response.ctaAction.toString(),
            response.ctaText
        )

        when (response.ctaAction) {
            DocumentCtaAction.Download -> {
                // A null url is passed on as an empty string rather than skipping the download.
                gradeSubjectViewModel.downloadFile(
                    response.url ?: "",
                    response.fileName,
                    context
                )
            }

            DocumentCtaAction.Share -> {
                gradeSubjectViewModel.trackShareBottomSheetOpened(
                    "Button"
                )
                // Marks the share sheet as opened from the button, matching the source just
                // tracked.
                fromDelegate.value = "Button"
                gradeSubjectViewModel.showShareBottomSheet()
            }

            else -> {
                gradeSubjectViewModel.showSnackbar()
            }
        }
    }
}
