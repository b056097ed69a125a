/*
 * Builds the content of the worksheet review destination. On each invocation it applies
 * AppandroidTheme and passes it a tracked composable lambda that wraps
 * GradeSubjectNavigation1_19_1. The controller, view model and context stored here are handed on
 * unchanged to that body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

/**
 * Keeps the three dependencies for as long as the destination content exists.
 */
internal class GradeSubjectNavigation1_19 (
    private val navController: NavHostController,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The scope and back-stack entry arrive from navigation, and the composer and change flags
     * come from Compose.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The theme takes the inner body as its content, so WorksheetReviewScreen is drawn inside
        // the app theme.
        AppandroidTheme(
            content = composableLambda(
                composer,
                -819889417,
                true,
                GradeSubjectNavigation1_19_1(navController, gradeSubjectViewModel, context)
            )
        )
    }
}
