/*
 * Builds two sample error dialogs by nesting stored lambdas: an Okay label is the content of a
 * button, and that button is passed to ErrorDialogContent along with a fixed message.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$ErrorDialogKt` {

	internal val `lambda-1`: @Composable RowScope.() -> Unit = {
		Text("Okay")
	}

	/**
	 * The click handler is empty, so pressing Okay does nothing here.
	 */
	internal val `lambda-2`: @Composable () -> Unit = {
		Button(
			onClick = {},
			content = `ComposableSingletons$ErrorDialogKt`.`lambda-1`
		)
	}

	/**
	 * Passes an empty title, while the titled variant below keeps the same message.
	 */
	internal val `lambda-3`: @Composable () -> Unit = {
		ErrorDialogContent(
			title = "",
			message = "Sorry!\nCan't select an end time less than <duration> mins. Please choose a different time.",
			button = `ComposableSingletons$ErrorDialogKt`.`lambda-2`
		)
	}

	/**
	 * A separate Okay label, so the second chain reuses nothing from the first.
	 */
	internal val `lambda-4`: @Composable RowScope.() -> Unit = {
		Text("Okay")
	}

	internal val `lambda-5`: @Composable () -> Unit = {
		Button(
			onClick = {},
			content = `ComposableSingletons$ErrorDialogKt`.`lambda-4`
		)
	}

	internal val `lambda-6`: @Composable () -> Unit = {
		ErrorDialogContent(
			title = "Important Message",
			message = "Sorry!\nCan't select an end time less than <duration> mins. Please choose a different time.",
			button = `ComposableSingletons$ErrorDialogKt`.`lambda-5`
		)
	}
}
