/*
 * Draws a dropdown selector: a clickable header row shows the selected entry with an arrow, and a
 * Material DropdownMenu below it lists every entry. The caller owns all state. It passes in the
 * expanded flag and the selected index, and it is told about taps, dismissals and item picks
 * through callbacks, so the menu never opens, closes or changes selection by itself. The header's
 * measured size is kept in remembered state so the popup can match its width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

/**
 * selectedIndex must be a valid index into menuItems, because the header reads
 * menuItems[selectedIndex]; an empty list or an out-of-range index throws during composition.
 */
@Composable
public fun ComposeDropDownMenu(
    menuItems: List<String>,
    menuExpandedState: Boolean,
    selectedIndex: Int,
    updateMenuExpandStatus: () -> Unit,
    onDismissMenuView: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    maxDropdownHeight: Dp = 200.dp,
    allowBoarder: Boolean = true,
    backgroundColor: Color = androidx.compose.ui.graphics.Color.White,
    textColor: Color = darkGrey
) {
    // This holds Size.Zero until the first layout pass, so the popup has zero width until the
    // header has been positioned. Writing the measured size to this state then triggers a
    // recomposition with the real width.
    val textfieldSize = remember { mutableStateOf(Size.Zero) }
    val boardarColor = if(allowBoarder) MaterialTheme.colors.onSurface.copy(alpha = 0.5f) else Color.Transparent
    // onGloballyPositioned comes before clip and background, so it records the full column size.
    // Because clickable comes last, the whole clipped area is the tap target, and a tap only calls
    // updateMenuExpandStatus.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                // This value is used to assign to the DropDown the same width
                textfieldSize.value = coordinates.size.toSize()
            }
            .clip(shape)
            .background(backgroundColor)
            .clickable { updateMenuExpandStatus() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ){
            // weight(1f) gives the text all leftover width, which pushes the arrow icon to the
            // row's end.
            Text(text = menuItems[selectedIndex], modifier = Modifier.weight(1f), color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            // The arrow points down while the menu is collapsed and up while it is expanded. It
            // has no content description, so it carries no accessibility label.
            Icon(
                painter = if (!menuExpandedState) painterResource(id = R.drawable.ic_arrow_down_eggplant) else painterResource(
                id = R.drawable.ic_arrow_up_eggplant
            ), contentDescription = null, modifier = Modifier.size(12.dp), tint = MaterialTheme.colors.onSurface)
        }
        val localDensity = LocalDensity.current
        // The stored pixel width is converted to dp with the current density; for example, 720 px
        // at density 2.0 gives 360 dp. The popup's height is capped at maxDropdownHeight.
        DropdownMenu(
            expanded = menuExpandedState,
            onDismissRequest = onDismissMenuView,
            modifier = Modifier
                .width(localDensity.run { textfieldSize.value.width.toDp() })
                .padding(horizontal = 12.dp)
                .background(MaterialTheme.colors.surface)
                .heightIn(min = 0.dp, max = maxDropdownHeight)

        ) {
            menuItems.forEachIndexed { index: Int, language: String ->
                val onClick = remember(onMenuItemClick, index) { { onMenuItemClick(index) } }
                // Clicks report the item's index rather than its text, so duplicate strings stay
                // distinguishable.
                DropdownMenuItem(onClick = onClick) {
                    Text(text = language)
                }
            }
        }
    }
}
