/*
 * Calls BooksDropdownCard with fixed arguments: a collapsed, selected card that is not loading and
 * reports 2 questions and 1780 marks, the same on every invocation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

/**
 * Composable singletons used by BookScreen.kt
 */
object ComposableSingletonsBookScreenKt4 {
    /**
     * Lambda function - BooksDropdownCard
     */
    @Composable
    operator fun invoke() {
        BooksDropdownCard(
            bookId = "sddsdscdc",
            postIt = "Book Name",
            isExpanded = false,
            totalQuestions = 2,
            totalMarks = 1780,
            isSelected = true,
            isLoading = false
        )
    }
}
