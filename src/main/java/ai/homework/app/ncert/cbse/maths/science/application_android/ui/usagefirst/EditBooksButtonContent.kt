/*
 * Wraps the fragment's EditBooksButton composable in an object so it can be passed as slot
 * content.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import androidx.compose.runtime.Composable

/**
 * Content showing the edit books button.
 */
internal class EditBooksButtonContent(
    private val fragment: UsageHomeFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = fragment.EditBooksButton()
}
