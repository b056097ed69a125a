/*
 * Wraps the explore back-press handler as a no-argument function value that calls
 * onExploreBackPress with its stored controller, context and a true flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import android.content.Context
import androidx.navigation.NavHostController

internal data class BackPressAction(
    val navHostController: NavHostController,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        onExploreBackPress(
            navHostController, context, true
        )
    }

}
