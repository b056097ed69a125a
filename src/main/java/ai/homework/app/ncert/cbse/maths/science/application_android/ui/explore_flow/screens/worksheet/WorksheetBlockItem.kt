/*
 * Draws one worksheet block from a shared list of items and handles its two actions. Render casts
 * the item at the given index to a WorksheetBlock and reads the active submission's student name
 * from the view model. It then passes both to renderBlock, along with padding that depends on
 * isShowSelected. The write callback asks the view model to show the update dialog. The last
 * callback logs a check-answer analytics event and then opens image editing for that block's
 * answer images.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlock
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main.goToImageEditing
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.ImageLoader

class WorksheetBlockItem(
    private val items: List<Any?>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val isShowSelected: Boolean,
    private val imgLoader: ImageLoader,
    private val updateDialog: MutableState<Boolean>,
    private val context: Context,
) {

    @Composable
    fun Render(index: Int) {
        // The list can hold other kinds of items, so calling this with an index that holds
        // something other than a WorksheetBlock throws ClassCastException.
        val block = items[index] as WorksheetBlock
        val blockIndex = block.blockData?.index
        // With no active submission, the name is an empty string, and that empty string is also
        // what gets logged and displayed.
        val studentName = gradeSubjectViewModel.activeSubmissionState?.value?.studentName.orEmpty()
        // Selected mode adds 8 dp of vertical padding; otherwise there is none.
        val activeSelectedModifier = Modifier.padding(vertical = if (isShowSelected) 8.dp else 0.dp)

        renderBlock(
            modifier = activeSelectedModifier,
            block = block,
            imgLoader = imgLoader,
            index = blockIndex,
            onWriteClick = {
                if (!updateDialog.value) {
                    // The flag guard keeps a repeated tap from asking for the dialog again while
                    // updateDialog is already true.
                    gradeSubjectViewModel.showUpdateDialog()
                }
            },
            activeSelectState = isShowSelected,
            studentName = studentName,
            isShowSelected,
        ) {
            // The image count falls back to 0 when the submission or its image list is null, so a
            // block with no submission logs "0".
            val map = HashMap<String, String>().apply {
                put("no_of_images", (it.submission?.answerImages?.size ?: 0).toString())
                put("name", studentName)
                put("via", "worksheet_homework")
            }
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_CHECK_ANS, map)
            // Navigation needs both the block's index and the active submission's student id. If
            // either is null, only the analytics event fires.
            if (blockIndex != null) {
                val activeSubmission = gradeSubjectViewModel.activeSubmissionState?.value
                val studentId = activeSubmission?.studentId
                if (studentId != null) {
                    // The image list comes from the callback's argument and the homework ids come
                    // from the view model. The fixed 0, empty strings and empty PDF list are
                    // passed unchanged for every block.
                    goToImageEditing(
                        via = "worksheet_homework",
                        position = blockIndex,
                        text = it.blockData?.subjective?.text.orEmpty(),
                        questionId = it.id,
                        answerImages = it.submission?.answerImages.orEmpty(),
                        studenthomeworkId = gradeSubjectViewModel.activeSubmissionState?.value?.studentHomeworkId.orEmpty(),
                        index = 0,
                        textType = "",
                        homeworkType = "",
                        context = context,
                        homeworkId = gradeSubjectViewModel.homeworkId,
                        studentId = studentId,
                        answerImagesPDF = arrayListOf(),
                    )
                }
            }
        }
    }

}
