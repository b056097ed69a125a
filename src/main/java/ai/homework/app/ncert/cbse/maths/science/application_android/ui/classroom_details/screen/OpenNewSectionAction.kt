/*
 * Starts the add-new-section screen with the class name, subject and teacher id read from the view
 * model, then closes the nudge-archive sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import android.content.Context

internal class OpenNewSectionAction(
    private val context: Context,
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        val subject = viewModel.getSubject()
        val className = viewModel.getClassName()
        val teacherId = viewModel.getTeacherId()
        // The screen is chosen by a string key, and the bundle gets the three values plus a fixed
        // marker string as its last argument.
        ActivityLauncher.launchScreen(
            "addNewSectionScreen",
            context,
            BundleProvider.getBundleForNewSection(
                className, subject, teacherId,
                "open_classroom_screen_after_creation"
            )
        )
        viewModel.toggleNudgeArchiveBottomSheet(false)
    }
}
