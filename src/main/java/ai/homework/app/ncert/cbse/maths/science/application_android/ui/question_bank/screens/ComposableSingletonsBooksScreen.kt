/*
 * Keeps one composable lambda that draws a BookCard with fixed name and count text, an empty image
 * URL and click handlers that do nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

/**
 * As a Kotlin object, its val is built once and every reference shares it.
 */
object `ComposableSingletons$BooksScreenKt` {

    /**
     * Lambda-1: sample book card with no-op callbacks (type: Function2<Composer, Int, Unit>)
     */
    internal val lambda_1: @Composable () -> Unit = {
        BookCard(
            isSelected = false,
            onClick = {},
            onSelectClick = {},
            imageUrl = "",
            bookName = "Book Name ",
            questionsCount = " 17739 Questions",
            showSelection = false,
        )
    }
}
