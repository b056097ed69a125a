/*
 * Draws a worksheet's type and title in the eggplant color, stacked between fixed spacers, with no
 * modifier taken from the caller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WorksheetTitleItem(
    private val data: WorksheetResponse
) {

    @Composable
    fun Render() {
        
        Spacer(modifier = Modifier.height(16.dp))
        // The small type line comes first, acting as a label above the title.
        Text(
            text = data.type,
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.W700,
            color = eggplant
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The title is shown at 28 sp with a 33 sp line height, and unlike the header version it
        // has no null fallback.
        Text(
            text = data.title,
            fontSize = 28.sp,
            lineHeight = 33.sp,
            fontWeight = FontWeight.W700,
            color = eggplant
        )
        // The 33 dp trailing gap pushes the following content down below the title.
        Spacer(modifier = Modifier.height(33.dp))
    }
}
