/*
 * Wraps the rounded Close icon in a composable lambda and fixes its size at 25 dp.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val removePopupIcon:@Composable ()->Unit
	get() {
		return {
			// Accessibility services read out "remove" as the icon's label, and the tint keeps
			// Icon's default because none is passed.
			Icon(Icons.Rounded.Close, contentDescription = "remove", Modifier.size(25.dp))
		}
	}
