/*
 * Click handler that asks the view model to save to the clipboard, logs a share event tagged
 * "Link" with the current source, then hides the share bottom sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.runtime.MutableState

class ShareLinkAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context,
    private val from: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        gradeSubjectViewModel.saveOnClipBoard(context)
        // from.value is read at click time, so it holds whichever title bar last wrote it.
        gradeSubjectViewModel.trackShareViaCTAClicked(
            from.value,
            "Link"
        )
        gradeSubjectViewModel.hideShareBottomSheet()
    }
}
