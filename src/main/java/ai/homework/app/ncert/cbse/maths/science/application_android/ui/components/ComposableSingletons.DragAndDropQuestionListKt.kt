/*
 * Keeps one shared item that adds 100 dp of blank height; its LazyItemScope receiver lets it be
 * passed wherever a lazy list expects item content.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$DragAndDropQuestionListKt` {

	// Empty space after the last list item
	internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
		Spacer(Modifier.height(100.dp))
	}
}
