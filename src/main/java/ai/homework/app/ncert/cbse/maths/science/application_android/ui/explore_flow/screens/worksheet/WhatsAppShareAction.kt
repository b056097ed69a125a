/*
 * Click handler for the WhatsApp option of the share sheet: it calls sendInviteOnWhatsApp, logs a
 * "WhatsApp" share against the current source, then closes the sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.runtime.MutableState

class WhatsAppShareAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context,
    private val from: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        gradeSubjectViewModel.sendInviteOnWhatsApp(context, true)
        // from is read at click time, so the logged source is whatever value the shared state
        // holds then.
        gradeSubjectViewModel.trackShareViaCTAClicked(from.value, "WhatsApp")
        gradeSubjectViewModel.hideShareBottomSheet()
    }
}
