/*
 * Builds the body of a class-info alert: a white title of up to two lines, above a row of text
 * buttons and a small bottom spacer. The create button always appears, and the archive button
 * appears only when enableArchive is true. Each button gets its click handler and label from small
 * wrapper classes that forward to the callbacks and strings given here, so this class only
 * arranges them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ClassInfoAlertContent(
    private val alertTitle: String,
    private val enableArchive: Boolean,
    private val onArchiveTextButtonClicked: () -> Unit,
    private val onCreateTextButtonClicked: () -> Unit,
    private val alertArchiveBtnCta: String,
    private val alertCreateBtnCTA: String
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A title that runs past two lines is cut with an ellipsis instead of pushing the
            // buttons down.
            Text(
                alertTitle,
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Without the archive button the create button sits at the end
            Row(
                Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = if (enableArchive.not())
                    Arrangement.End else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {

                // When shown, SpaceBetween puts the archive button at the start of the row and the
                // create button at the end.
                if (enableArchive) {
                    TextButton(
                        onClick = ClassInfoArchiveAction(onArchiveTextButtonClicked),
                        content = ClassInfoArchiveButtonText(alertArchiveBtnCta)
                    )
                }
                // Declared last, so the create button sits at the right end whether or not archive
                // is shown.
                TextButton(
                    onClick = ClassInfoCreateAction(onCreateTextButtonClicked),
                    content = ClassInfoCreateButtonText(alertCreateBtnCTA)
                )
            }
            // Adds 4 dp of space below the button row.
            Spacer(Modifier.height(4.dp))
        }
    }
}
