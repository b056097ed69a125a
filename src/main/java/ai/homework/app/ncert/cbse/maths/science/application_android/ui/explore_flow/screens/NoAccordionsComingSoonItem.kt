package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.ComingSoon
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same output as EmptyAccordionComingSoonItem. The 10dp vertical padding adds 20dp in total, 10
 * above and 10 below.
 */
@Composable
fun LazyItemScope.NoAccordionsComingSoonItem(){
    ComingSoon(Modifier
        .padding(vertical = 10.dp))
}
