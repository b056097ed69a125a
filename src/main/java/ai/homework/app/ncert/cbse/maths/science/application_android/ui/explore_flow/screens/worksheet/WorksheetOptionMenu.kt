/*
 * Composable for the worksheet's option-menu slot. While a PDF download is in progress it shows a
 * small spinner. When studentHwId is empty it shows the shared option menu. In any other case it
 * emits nothing. The menu reports its events through lambdas, and these write into the caller's
 * MutableStates or call the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.renderOptionMenu
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WorksheetOptionMenu(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val fromTitleBar: String,
    private val from: MutableState<String>,
    private val context: Context,
    private val darkBgState: MutableState<Boolean>,
    private val contentReportDialog:MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke()
    {
        if (gradeSubjectViewModel.getIsPdfDownloading.value) {
            // Padding is applied before size, so the 18dp indicator sits inside an 8dp margin and
            // takes 34dp across in total.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(8.dp)
                    .size(18.dp),
            )
        } else if (gradeSubjectViewModel.studentHwId == "") {
            // The lambdas set from to fromTitleBar, show the snackbar, set darkBgState to the flag
            // passed in, raise contentReportDialog, and start generateWorksheetPDF. Which menu
            // entry fires each one is decided inside renderOptionMenu.
            renderOptionMenu(gradeSubjectViewModel,
                fromTitleBar,
                {from.value = fromTitleBar},
                context,
                {gradeSubjectViewModel.showSnackbar()},
                {need -> darkBgState.value = need},
                {contentReportDialog.value = true},
                {gradeSubjectViewModel.generateWorksheetPDF(context)},
                gradeSubjectViewModel.studentHwId == ""
            )
        }
    }
}
