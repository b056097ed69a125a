/*
 * Wraps BooksScreen in a callable shaped to take an AnimatedVisibilityScope and a
 * NavBackStackEntry; the constructor fixes the view model and nav controller once.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.BooksScreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Holds the view model and nav controller, so BooksScreen receives the same instances on each call
 * of this destination.
 */
class BooksDestination(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        // Neither scope nor the back-stack entry is passed on, so arguments on the entry don't
        // reach BooksScreen; it sees only the stored instances.
        BooksScreen(
            questionBankViewModel,
            navController
        )
    }

}
