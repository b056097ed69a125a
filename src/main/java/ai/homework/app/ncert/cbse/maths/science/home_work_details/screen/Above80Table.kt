/*
 * Renders the above-80 students list inside a column. When the list has rows it shows a table with
 * Name and Correct Questions headers; otherwise it shows an empty-state message.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.greenishTint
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

/**
 * Holds the rows to show. Because its value is read during composition, the table recomposes
 * whenever the state changes, and the whole list of lists becomes the table data.
 */
class Above80Table(
    val above80: State<List<List<String>>>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        if (above80.value.isNotEmpty()) {
            ReportContentTable(
                data = above80.value,
                headers = listOf("Name", "Correct Questions"),
                bgColorOptions = listOf(Color.White, greenishTint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        } else {
            EmptyReport(
                message = "No students in the list",
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
