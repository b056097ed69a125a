/*
 * Click handler for the link option of the share sheet: it calls saveOnClipBoard, logs a "Link"
 * share against the current source, then closes the sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.runtime.MutableState

class LinkShareAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context,
    private val from: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        gradeSubjectViewModel.saveOnClipBoard(context, true)
        // from.value is read when the click happens, not at construction, so it reports whichever
        // source last wrote to that MutableState.
        gradeSubjectViewModel.trackShareViaCTAClicked(from.value, "Link")
        gradeSubjectViewModel.hideShareBottomSheet()
    }
}
