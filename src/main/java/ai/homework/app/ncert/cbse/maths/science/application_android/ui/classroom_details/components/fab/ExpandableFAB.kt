/*
 * An animated menu for a floating action button, built with Jetpack Compose. ExpandableFAB runs
 * one transition keyed on the caller's toState and derives alpha, shadow and icon rotation from
 * it. Option rows show above the main button only while the state is not COLLAPSED, and each row
 * gets the same alpha and shadow. Tapping the main button does not change anything itself; it
 * sends the opposite state through stateChanged, so the caller must hold the state and pass it
 * back as toState. A tap on a row reports that option through onFabItemClicked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ExpandableFAB(
    fabOptionsPadding: PaddingValues = PaddingValues(0.dp),
    fabPadding: PaddingValues = PaddingValues(0.dp),
    fabIcon: Painter,
    items: List<FABOption>,
    toState: ExpandableFABState,
    showLabels: Boolean = true,
    stateChanged: (ExpandableFABState) -> Unit,
    onFabItemClicked: (FABOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // The transition retargets whenever the caller passes a new toState, and every value below
    // animates from that one transition.
    val transition = updateTransition(toState)
    val offset by transition.animateFloat(
        { spring() },
        label = "FloatAnimation"
    ) { state ->
        if (state == ExpandableFABState.EXPANDED) 56f else 0f
    }
    // A 50 ms tween means the rows reach full opacity almost at once after expanding, and the same
    // holds for the shadow below.
    val alpha by transition.animateFloat({ tween(50) }, label = "") { state ->
        if (state == ExpandableFABState.EXPANDED) 1f else 0f
    }
    val shadow by transition.animateDp({ tween(50) }, label = "") { state ->
        if (state == ExpandableFABState.EXPANDED) 2.dp else 0.dp
    }
    // A 45 degree turn makes the plus icon read as a cross while the menu is open, and the spring
    // lets it settle smoothly.
    val rotation by transition.animateFloat(
        { spring() },
        label = "FloatAnimation"
    ) { state ->
        if (state == ExpandableFABState.EXPANDED) 45f else 0f
    }


    Column(modifier.padding(fabOptionsPadding), horizontalAlignment = Alignment.End) {

        for (option in items) {

            // Visibility only tests for not COLLAPSED, so any other state shows the rows. Only an
            // enter animation is set, so hiding uses AnimatedVisibility's default exit.
            AnimatedVisibility(
                visible = toState != ExpandableFABState.COLLAPSED,
                enter = fadeIn(animationSpec = tween(100)) + expandVertically(
                    animationSpec = tween(100)
                ),
                content = {
                    Column() {
                        FABItem(option, alpha, shadow, onFabItemClicked)
                        // The spacer follows every row, including the last, so there is a 20dp gap
                        // between the rows and also above the main button.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            )

        }

        // The toggle reads transition.currentState instead of toState. That value only moves to
        // the target once the animation ends, so a tap made mid-animation asks again for the state
        // being animated to.
        ExtendedFloatingActionButton(
            text = {},
            onClick = {
                stateChanged(
                    if (transition.currentState == ExpandableFABState.EXPANDED) ExpandableFABState.COLLAPSED
                    else ExpandableFABState.EXPANDED
                )
            },
            modifier = Modifier.padding(fabPadding),
            icon = {
                Icon(
                    Icons.Filled.Add, "",
                    Modifier.rotate(rotation),
                    Color.White
                )
            },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = eggplant
        )
    }
}


/**
 * Draws one option as a white rounded row showing only its label, and the whole row reports the
 * tap.
 */
@Composable
private fun FABItem(
    option: FABOption,
    alpha: Float,
    shadow: Dp,
    onFabItemClicked: (FABOption) -> Unit
) {
    // The alpha and shadow passed in are already animated by the parent transition. Wrapping them
    // in animate*AsState runs them through a second, default animation before use. The row takes
    // 70% of the available width.
    val modifier = Modifier
        .fillMaxWidth(0.7f)
        .alpha(animateFloatAsState(alpha).value)
        .shadow(animateDpAsState(shadow).value)

    // Horizontal layout pentru text
    Row(

        modifier = modifier
            .clip(RoundedCornerShape(8.dp))  // Corner radius 8dp
            .background(Color.White)  // Fundal alb
            .clickable { onFabItemClicked(option) }  // Clickable pentru toată zona
            .padding(horizontal = 8.dp, vertical = 16.dp),  // Padding intern pentru spațiu
        verticalAlignment = Alignment.CenterVertically,  // Aliniere verticală centrată
        horizontalArrangement = Arrangement.Start  // Aliniere orizontală la început
    ) {

        // Text label
        Text(
            text = option.label,
            modifier = Modifier.padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            lineHeight = 21.sp
        )
    }
}
