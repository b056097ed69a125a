package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.ComingSoon
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same output as NoAccordionsComingSoonItem. ComingSoon gets 10dp above and below, so it takes
 * 20dp more list height.
 */
@Composable
fun LazyItemScope.EmptyAccordionComingSoonItem(){
    ComingSoon(Modifier
        .padding(vertical = 10.dp))
}
