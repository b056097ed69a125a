/*
 * Renders a worksheet block's children in order, handing renderBlock each child with the parent's
 * sub-question submission whose questionId matches the child's id, along with a 1-based position.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coil.ImageLoader

private class WorksheetScreenRenderBlockLambda(private val worksheet: WorksheetBlock, private val imgLoader: ImageLoader,
    private val elseCallback: () -> Unit, private val isShowSelected: Boolean,
    private val studentName: String, private val onClick: (WorksheetBlock) -> Unit) {
    @Composable
    operator fun invoke() {
        // The counter is raised before each render, so the first child gets position 1.
        var i = 0

        for(element in worksheet.children ?: emptyList()){
            i++
            // Attach the matching sub-question submission to each child block
            val submission = worksheet.submission?.subQuestions?.find { it.questionId == element.id }
            // Keyed on elseCallback, remember keeps the same wrapper lambda across recompositions
            // until the callback changes.
            val rememberedElseCallback = remember(elseCallback) { { elseCallback() } }
            renderBlock(null, element.copy(submission = submission), imgLoader, i, rememberedElseCallback, isShowSelected, studentName, false) {
                // The click reports the original child, not the copy that carries the submission.
                onClick(element)
            }
        }
    }
}
