/*
 * Lays out a full-width bottom sheet body: a close icon at the trailing edge, a centered title and
 * subtitle, and one full-width action button. Both clicks go straight to the caller's lambdas, and
 * the composable keeps no state of its own. Any closing or action logic therefore lives with the
 * caller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GenericBottomSheetLayoutWithButton(
    title: String,
    subTitle: String,
    positiveButtonText: String,
    onCrossClick: () -> Unit,
    onPositiveBtnClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full width and 24 dp padding. Horizontal
    // centering applies to every child that does not set its own alignment.
    Column(modifier = modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // align(End) overrides the column's centering, so only the close icon sits at the trailing
        // edge.
        IconButton(onClick = onCrossClick, modifier = Modifier.align(Alignment.End)) {
            Icon(painter = painterResource(R.drawable.ic_cross_eggplant), contentDescription = "Close")
        }
        // Caps the title at 3 lines and the subtitle at 4, both centered, with 16 dp between them.
        HeadingSubHeadingTextView(
            heading = title,
            subHeading = subTitle,
            headingFonSize = 20.sp,
            subheadingFonSize = 14.sp,
            headingLineHeight = 24.sp,
            subheadingLineHeight = 20.sp,
            spacerHeight = 16.dp,
            headingMaxLine = 3,
            subheadingMaxLine = 4,
            headingTextAlign = TextAlign.Center,
            subheadingTextAlign = TextAlign.Center
        )
        // Keeps a 24 dp gap between the text block and the button.
        Spacer(modifier = Modifier.height(24.dp))
        // The eggplant background is set through the button colors, while the label's white color
        // is set on the Text itself.
        Button(
            onClick = onPositiveBtnClicked,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = eggplant)
        ) {
            Text(text = positiveButtonText, color = Color.White)
        }
    }
}
