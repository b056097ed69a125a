/*
 * Shows the below30 rows as a padded, full-width ReportContentTable with alternating background
 * colours, or an EmptyReport message when there are no rows. Because invoke reads below30.value
 * during composition, a change to that state recomposes this content.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class Below30TableContent(
    private val below30: State<List<List<String>>>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Only the outer list is checked, so a list that holds empty rows still goes to the table.
        if (below30.value.isNotEmpty()) {
            // Two headers, so each row is read as a name followed by a correct-question count;
            // bgColorOptions is given colours here.
            ReportContentTable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                data = below30.value,
                headers = listOf("Name", "Correct Questions"),
                bgColorOptions = listOf(Color.White, lightPeach),
            )
        } else
            EmptyReport(
                modifier = Modifier.padding(horizontal = 16.dp),
                message = "No students in the list"
            )
    }
}
