/*
 * Draws one chapter entry of a lazy list as a ChapterCard followed by 16dp of space. The list's
 * positions are offset from the selected chapter. The chapter number passed to onChapterClick and
 * the shown "Chapter N" label come from that offset position rather than the raw list index.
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

internal class ChapterItemContent(
    private val selectedBookData: SelectedBookData,
    private val selectedChapterIndex: Int,
    private val onChapterClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val chapterItem = selectedBookData.chapterBottom[index]
        // Positions count on from the selected chapter: with selectedChapterIndex 2, list index 0
        // gives chapterIndex 3 and list index 1 gives 4.
        val chapterIndex = index + selectedChapterIndex + 1
        // Null tags become an empty list, and the label adds one more, so chapterIndex 3 with 12
        // questions reads "Chapter 4 | 12 Questions".
        ChapterCard(
            tags = chapterItem.tags ?: emptyList(),
            outlined = selectedChapterIndex == chapterIndex,
            title = chapterItem.chapterName,
            // Click handler is kept across recompositions until the callback or position changes
            onClick = remember(onChapterClick, chapterIndex) {
                {
                    onChapterClick(chapterIndex)
                }
            },
            chapterData = "Chapter ${chapterIndex + 1} | ${chapterItem.questionCount} Questions"
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
