/*
 * Holds fixed composable pieces for the content report dialog: a close icon drawn from a drawable
 * resource, and a bold white label with 12 by 10 dp padding for the report button. Each piece is
 * stored once in a property, so every use shares the same lambda instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The suppression covers the backtick names of the object and its properties, which break the
 * usual naming rules.
 */
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$ContentReportDialogKt` {

	// Close icon of the report dialog
	internal val `lambda-1`: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_cross_eggplant),
			contentDescription = "Close"
		)
	}

	// Label of the report button
	internal val `lambda-2`: @Composable RowScope.() -> Unit = {
		Text(
			text = "Report now!",
			modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
			color = Color.White,
			fontSize = 14.sp,
			fontWeight = FontWeight.Bold,
			lineHeight = 21.sp
		)
	}
}
