package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable

/**
 * Each lambda here is created once with the object, so every caller reuses the same instance.
 */
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$ChapterCardKt` {

	// Sample chapter card; the tag list, modifier and count keep their defaults
	internal val `lambda-1`: @Composable () -> Unit = {
		ChapterCard(
			showSubtopic = false,
			chapterName = "Indian History",
			onClick = {},
			subHeading = "Chapter 23 | 24 Questions"
		)
	}
}
