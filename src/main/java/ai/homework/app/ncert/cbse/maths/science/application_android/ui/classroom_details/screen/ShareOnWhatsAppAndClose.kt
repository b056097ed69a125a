/*
 * Sends the invite through WhatsApp by way of the view model with the given context, then closes
 * the share bottom sheet, in that order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context

internal class ShareOnWhatsAppAndClose(
    private val viewModel: ClassDetailsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.sendInviteOnWhatsApp(context)
        viewModel.toggleShareBottomSheet(false)
    }
}
