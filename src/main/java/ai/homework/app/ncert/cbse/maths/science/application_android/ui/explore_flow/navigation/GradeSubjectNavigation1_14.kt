/*
 * Builds the content of one navigation destination. When Compose invokes it with the animated
 * scope, back-stack entry, composer and change flags, it wraps AppandroidTheme around a composable
 * lambda whose body is GradeSubjectNavigation1_14_1. That lambda receives the same controller,
 * view model and context that this object holds.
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
 * The four-argument shape is a composable content lambda with a receiver scope and one entry
 * argument, plus the composer and change flags that Compose adds.
 */
internal class GradeSubjectNavigation1_14 (
    private val navController: NavHostController,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // composableLambda with tracking on keeps one remembered wrapper under its key and swaps
        // in the newly built body on each call.
        AppandroidTheme(
            content = composableLambda(
                composer,
                -819892013,
                true,
                GradeSubjectNavigation1_14_1(navController, gradeSubjectViewModel, context)
            )
        )
    }
}
