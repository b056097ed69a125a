/*
 * Renders one chapter card in a lazy list from the chapter at the given index of the selected
 * book. The card is marked selected when that index matches the stored selected index, and clicks
 * report the index back.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ChapterCard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChapterItem(
    private val selectedBookData: SelectedBookData,
    private val selectedChapterIndex: Int,
    private val onChapterClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) = with(lazyItemScope) {
        // The index must lie within chapterTop's bounds, or this lookup throws.
        val chapterTop = selectedBookData.chapterTop[index]
        // Keyed on the callback and index, so the same click handler is reused across
        // recompositions until either changes.
        val onClick = remember(onChapterClick, index) { { onChapterClick(index) } }
        ChapterCard(
            tags = chapterTop.tags ?: emptyList(),
            isSelected = selectedChapterIndex == index,
            chapterName = chapterTop.chapterName,
            onChapterClick = onClick,
            description = "Chapter ${index + 1} | ${chapterTop.questionCount} Questions"
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
