/*
 * Draws one grid cell for a sample paper as a clickable card with its thumbnail, name and question
 * count, and hands the paper to the click callback. Archived papers draw nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SamplePaper
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ImageTextCard
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyGridItemScope.SamplePaperLoadingViewItem(
    list: List<SamplePaper>, onClick: (SamplePaper) -> Unit, index: Int
) {
    // The index must be valid for the list, or the lookup throws.
    val item = list[index]
    // Archived sample papers are skipped
    if (item.archived.not()) {
        ImageTextCard(
            onClick = { onClick(item) },
            imageUrl = item.thumbnailUrl,
            heading = item.name,
            subHeading = "${item.questionCount} questions"
        )
    }
}
