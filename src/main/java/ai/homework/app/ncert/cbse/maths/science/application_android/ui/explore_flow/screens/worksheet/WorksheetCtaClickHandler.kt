/*
 * Handles the worksheet preview button: depending on isAdded it asks the view model to add or
 * remove the worksheet, then logs an analytics event with the button label, action name and
 * worksheet id and title. Nothing happens while the update dialog is shown.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private class WorksheetCtaClickHandler(
    private val isAdded: Boolean,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val updateDialog: MutableState<Boolean>,
    private val config: State<HomeExploreRCInfo?>,
    private val worksheetInfo: State<UIState<WorksheetResponse>>
) : Function0<Unit> {
    override fun invoke() {
        if (!updateDialog.value) {
            // isAdded true takes the add path; the flag is fixed at construction, so a new handler
            // is needed when it changes.
            if (isAdded) {
                gradeSubjectViewModel.addWorksheet()
                // The label falls back to a fixed string when config is missing; a null id or
                // title is sent as the text "null" because toString is called on a nullable value.
                gradeSubjectViewModel.trackWorksheetPreviewCTAClicked(
                    config.value?.worksheet?.worksheetPreviewScreen?.btn?.add
                        ?: "+ Add",
                    "add_to_homework",
                    worksheetInfo.value.data?.id.toString(),
                    worksheetInfo.value.data?.title.toString()
                )
            } else {
                gradeSubjectViewModel.removeWorksheet()
                gradeSubjectViewModel.trackWorksheetPreviewCTAClicked(
                    config.value?.worksheet?.worksheetPreviewScreen?.btn?.remove
                        ?: "Remove",
                    "remove_from_homework",
                    worksheetInfo.value.data?.id.toString(),
                    worksheetInfo.value.data?.title.toString()
                )
            }
        }
    }
}
