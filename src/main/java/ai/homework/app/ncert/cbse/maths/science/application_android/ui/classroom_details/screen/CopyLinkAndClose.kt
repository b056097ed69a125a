/*
 * Saves to the clipboard through the view model using the given context, then closes the share
 * bottom sheet, in that order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context

internal class CopyLinkAndClose(
    private val viewModel: ClassDetailsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.saveOnClipBoard(context)
        viewModel.toggleShareBottomSheet(false)
    }
}
