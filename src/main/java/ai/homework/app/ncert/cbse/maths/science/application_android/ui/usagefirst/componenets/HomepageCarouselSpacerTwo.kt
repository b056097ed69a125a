/*
 * Emits a 12 dp-wide spacer; as a LazyItemScope extension it can only be called inside a lazy list
 * item.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same width as HomepageCarouselSpacerOne.
 */
@Composable
internal fun LazyItemScope.HomepageCarouselSpacerTwo() {
    Spacer(
        modifier = Modifier
            .width(12.dp)
    )
}
