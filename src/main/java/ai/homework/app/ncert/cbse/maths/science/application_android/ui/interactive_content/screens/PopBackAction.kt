/*
 * No-argument callback that pops the NavController back stack and ignores whether anything was
 * popped.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.navigation.NavController

class PopBackAction(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
