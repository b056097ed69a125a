package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable

/**
 * Each lambda here is created once with the object, so every caller reuses the same instance.
 */
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$ChapterCardKt` {

	// Sample chapter card; the modifier, path and last parameter keep their defaults
	internal val `lambda-1`: @Composable () -> Unit = {
		ChapterCard(
			isSelected = false,
			title = "Indian History",
			onChapterClick = {},
			subtitle = "Chapter 23 | 24 Questions"
		)
	}
}
