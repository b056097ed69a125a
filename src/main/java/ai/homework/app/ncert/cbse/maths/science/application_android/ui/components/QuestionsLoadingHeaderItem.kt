/*
 * Holds a composable header lambda with a fixed modifier, so a lazy list item can render that
 * header by invoking this object with its item scope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * @suppress
 */
internal class QuestionsLoadingHeaderItem(
    private val headerContent: @Composable (Modifier) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        headerContent(modifier)
    }
}
