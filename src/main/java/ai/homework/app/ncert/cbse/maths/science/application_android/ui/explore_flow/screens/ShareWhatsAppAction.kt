/*
 * Click handler that asks the view model to send a WhatsApp invite, logs a share event tagged
 * "WhatsApp" with the current source, then hides the share bottom sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.runtime.MutableState

class ShareWhatsAppAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context,
    private val from: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        gradeSubjectViewModel.sendInviteOnWhatsApp(context)
        // The source is read from from.value at click time; the sheet is hidden only after the
        // invite and tracking calls return.
        gradeSubjectViewModel.trackShareViaCTAClicked(
            from.value,
            "WhatsApp"
        )
        gradeSubjectViewModel.hideShareBottomSheet()
    }
}
