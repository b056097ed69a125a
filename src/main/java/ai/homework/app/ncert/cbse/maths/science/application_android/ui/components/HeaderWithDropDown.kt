/*
 * Draws a settings-style header: a bold title, then a rounded card that holds a dropdown menu. The
 * composable keeps no state of its own. The caller owns the selected index and the expanded flag,
 * and supplies callbacks that change them, so every change goes back through the caller before the
 * menu redraws. The preview shows this wiring with state kept through remember.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Passes isExpanded and selectedIndex straight to ComposeDropDownMenu, along with the three
 * callbacks, so the menu shows whatever the caller's state holds.
 */
@Composable
fun HeaderWithDropDown(
    title: String,
    selectedIndex: Int,
    isExpanded: Boolean,
    list: List<String>,
    updateExpandedState: () -> Unit,
    onDismissMenuView: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isElevation: Boolean = true,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        Text(
            title,
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
        // One isElevation flag sets three things together. When true, the gap is 4dp, the card has
        // an 8dp shadow and the menu background is white. When false, the gap is 12dp, there is no
        // shadow and the background is smokeGrey.
        Spacer(modifier = Modifier.height((if (isElevation) 4 else 12).dp))
        val elevation = if (isElevation) 8.dp else 0.dp
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(CornerSize(8.dp)), elevation = elevation) {
            ComposeDropDownMenu(
                menuItems = list,
                menuExpandedState = isExpanded,
                selectedIndex = selectedIndex,
                updateMenuExpandStatus = updateExpandedState,
                onDismissMenuView = onDismissMenuView,
                onMenuItemClick = onMenuItemClick,
                backgroundColor = if(isElevation) Color.White else smokeGrey
            )
        }
        // A fixed 2dp gap sits below the card whatever isElevation is.
        Spacer(modifier = Modifier.height(2.dp))
    }
}


@Preview
@Composable
private fun ShowAnswerKeyAfterPreview() {
    val list = listOf("After a week", "After two weeks", "After a month")
    // The value -1 means no item has been picked yet.
    var selectedIndex by remember { mutableStateOf(-1) }
    var isExpanded by remember { mutableStateOf(false) }
    Surface(modifier = Modifier
        .fillMaxWidth()
        .background(color = lightPeach)
        .padding(20.dp)) {
        // Each callback flips isExpanded. Clicking "After a month" while the menu is open stores 2
        // as selectedIndex and flips the flag back to false.
        HeaderWithDropDown(
            "Show Answer Key after",
            selectedIndex = selectedIndex,
            isExpanded = isExpanded,
            list = list,
            updateExpandedState = {
                isExpanded = !isExpanded
            },
            onDismissMenuView = {
                isExpanded = !isExpanded
            },
            onMenuItemClick = {
                selectedIndex = it
                isExpanded = !isExpanded
            }
        )
    }
}
