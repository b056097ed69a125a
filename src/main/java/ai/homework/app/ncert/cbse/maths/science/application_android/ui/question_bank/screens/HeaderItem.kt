/*
 * Provides the top lazy-list item: a screen header titled "Set Homework Details" with an empty
 * options menu and a back button that pops the navigation back stack. A 40.dp gap follows it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal fun HeaderItem(
    navHostController: NavHostController
): @Composable LazyItemScope.() -> Unit = {
    ScreenHeader(
        screenHeading = "Set Homework Details",
        onBackClick = NavigateBackAction(navHostController),
        optionsMenuContent = {},
        paddingStart = 16.dp,
        minHeight = 80.dp
    )
    Spacer(modifier = Modifier.height(40.dp))
}
