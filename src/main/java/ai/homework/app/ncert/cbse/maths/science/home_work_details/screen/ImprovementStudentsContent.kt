/*
 * Shows the board's students in a three-column table of name, total plays and percent improvement,
 * or an empty-report message when the list has no entries.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ImprovementStudentsContent(board: ImprovementBoard) {
    // students is asserted non-null here, so a null list throws instead of reaching the empty
    // message.
    if (board.students!!.isNotEmpty()) {
        ReportContentTable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            headers = listOf("Name", "Total\nplays", "%\nimprovement"),
            data = board.students.takeIf { it != null } ?: listOf(),
            textWeight = 0.3f
        )
    }
    else {
        // Uses the same 16 dp side padding as the table, so both states line up.
        EmptyReport("No students in the list", Modifier.padding(horizontal = 16.dp))
    }
}
