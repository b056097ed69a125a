/*
 * Holds the view model, shared state holders and document state that an option menu needs, and
 * renders the menu through renderOptionMenu. Each menu callback is turned into either a write to a
 * MutableState owned by the caller or a call on the view model. The caller observes those writes:
 * from receives this title bar string, darkBgState receives whatever value the menu reports, and
 * contentReportDialog is only ever set to true here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DocumentOptionMenuContent(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val fromTitleBar: String,
    private val from: MutableState<String>,
    private val context: Context,
    private val darkBgState: MutableState<Boolean>,
    private val contentReportDialog: MutableState<Boolean>,
    private val documentInfo: UIState<DocumentResponse>,
) {
    /**
     * documentInfo is a val captured at construction, so download uses the UIState passed in then;
     * a new instance is needed to see later data.
     */
    @Composable
    fun Content() {
        // Tapping download needs documentInfo.data non-null, since the !! throws otherwise.
        // fromCallback stores this title bar as the source the share actions report.
        renderOptionMenu(gradeSubjectViewModel = gradeSubjectViewModel,
            fromTitleBar = fromTitleBar,
            fromCallback = { from.value = fromTitleBar },
            context = context,
            snakbarCallback = gradeSubjectViewModel::showSnackbar,
            darkBgCallback = { darkBgState.value = it },
            contentReportDialogCallback = { contentReportDialog.value = true },
            onDownloadPdf = {
                gradeSubjectViewModel.downloadFile(
                    url = documentInfo.data!!.url,
                    fileName = documentInfo.data!!.fileName,
                    context = context
                )
            })
    }
}
