/*
 * Draws the top section of a worksheet screen in a fixed vertical order. It shows the duration,
 * then the title, then a faint divider, then a fixed "Check Questions" label, and then the
 * worksheet type. Each text and the divider start from the same caller-supplied modifier, and each
 * adds its own padding to it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WorksheetHeaderItem(
    private val data: WorksheetResponse,
    private val modifier: Modifier,
) {

    @Composable
    fun Render() {
        
        // A null duration shows as empty text, so its line and the spacing above it remain.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = modifier
                .padding(horizontal = 24.dp),
            text = data.duration ?: "",
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.W700,
            color = darkGrey
        )
        
        Spacer(modifier = Modifier.height(24.dp))
        // The title is the largest and heaviest text in this header, and a null title becomes an
        // empty string.
        Text(
            modifier = modifier
                .padding(horizontal = 24.dp),
            text = data.title ?: "",
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W800,
            color = darkGrey
        )
        
        // Black at 10% alpha gives a light separator, inset 20 dp on the sides with 24 dp of space
        // above and below.
        Divider(
            modifier = modifier
                .padding(horizontal = 20.dp, vertical = 24.dp),
            color = Color.Black.copy(alpha = 0.1f),
            thickness = 1.0.dp,
            startIndent = 0.dp
        )
        
        // The line height (14 sp) is smaller than the font size (16 sp) here.
        Text(
            modifier = modifier
                .padding(horizontal = 22.dp),
            text = "Check Questions",
            fontSize = 16.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.W800,
            color = darkGrey
        )
        
        Spacer(modifier = Modifier.height(2.dp))
        // Unlike duration and title, type is used with no null fallback.
        Text(
            modifier = modifier
                .padding(horizontal = 22.dp),
            text = data.type,
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.W300,
            color = darkGrey
        )
        // This bottom gap separates the header from whatever the caller places after it.
        Spacer(modifier = Modifier.height(22.dp))
    }
}
