/*
 * Embeds a NumberPicker view in Compose so the user can pick one entry of listOfNumbers by its
 * position. The factory builds and styles the picker once. Its values run from 1 to the list size
 * and are shown through displayedValues, and each change is reported as that 1-based position.
 * Recomposition does not rerun the factory, so later changes to value or the list reach the view
 * only through the caller's update callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.shawnlin.numberpicker.NumberPicker

/**
 * value is a 1-based position. For example, with the list ["A","B","C"], a value of 2 selects "B".
 */
@Composable
fun NumberPickerLayout(
    modifier: Modifier = Modifier,
    onValueChanged: (bottom: Int) -> Unit,
    listOfNumbers: List<String>,
    value: Int,
    update: (View) -> Unit,
    isFadingEdgeEnabled: Boolean = true,
    isScrollerEnabled: Boolean = true,
    wrapSelectorWheel: Boolean = true
){
    AndroidView(
        factory = { context ->
            NumberPicker(context).apply {
                // A transparent divider hides the lines around the selected row.
                setDividerColor(Color.TRANSPARENT)
                selectedTextColor = ContextCompat.getColor(context, R.color.gray_6f6e6e)
                selectedTextSize = context.resources.getDimension(R.dimen.sp_18)
                textColor = ContextCompat.getColor(context, R.color.gray_b4b0a7)
                minValue = 1
                // maxValue equals the list size, so each position from 1 to size maps to exactly
                // one displayed string.
                maxValue = listOfNumbers.size
                displayedValues = listOfNumbers.toTypedArray()
                // The range and labels are set before the selection, so the initial value is
                // checked against the final bounds.
                this.value = value
                setFadingEdgeEnabled(isFadingEdgeEnabled)
                setScrollerEnabled(isScrollerEnabled)
                setWrapSelectorWheel(wrapSelectorWheel)
                selectedTextSize = resources.getDimension(R.dimen.sp_18)
                typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                // Unselected entries use 16sp against 18sp for the selected one, which makes the
                // current choice stand out.
                setTextSize(resources.getDimension(R.dimen.sp_16))
                // Only the new position is forwarded; the view and old value are dropped.
                setOnValueChangedListener { _, _, newVal ->
                    onValueChanged(newVal)
                }
            }
        },
        modifier = modifier,
        update = update
    )
}
