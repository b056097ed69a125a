/*
 * Renders one chapter suggestion as dropdown item content, showing the chapter name as the heading
 * and the topic as the subheading. The text sits between two 4 dp high spacers and is followed by
 * a divider, all emitted in this order into the caller's row scope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChapterNameEditorViewDropdownItemContent(
    val chapterSuggestion: ChapterSuggestion
): @Composable RowScope.() -> Unit{
    @Composable
    override fun invoke(rowScope: RowScope) {
        Spacer(modifier = Modifier.height(4.dp))
        // Both strings come straight from the suggestion's chapterName and topic fields.
        HeadingSubHeadingTextView(
            heading = chapterSuggestion.chapterName,
            subHeading = chapterSuggestion.topic
        )
        Spacer(modifier = Modifier.height(4.dp))
        Divider()
    }
}
