/*
 * Renders the solved-example read report as a table with a name column and a read-count column, or
 * an empty-state message when there is no data. The data comes from a State, so the table
 * recomposes when the report arrives or changes.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SolvedExampleReportCards(
    private val solvedExampleRead: State<ConceptRead?>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A null state value, a null list and an empty list all lead to the empty state.
        if (solvedExampleRead.value?.conceptReadList != null &&
            !solvedExampleRead.value?.conceptReadList!!.isEmpty()
        ) {
            // The second header embeds the total. For example, totalConcepts 12 gives "Read Solved
            // Example\n(Out of 12)", and the newline splits the header over two lines.
            val headers: List<String> = listOf(
                "Name",
                "Read Solved Example" + "\n(Out of " + solvedExampleRead.value?.totalConcepts + ')'
            )
            val tableData: List<List<String>> = solvedExampleRead.value?.conceptReadList ?: ArrayList()
            ReportContentTable(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                tableData,
                headers,
                textWeight = 0.28f
            )
        } else {
            // No read data yet, show the empty state instead of the table
            EmptyReport(
                "No students in the list",
                Modifier.padding(horizontal = 16.dp)
            )
        }
    }

}
