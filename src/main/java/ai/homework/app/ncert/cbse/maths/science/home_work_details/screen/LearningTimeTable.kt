/*
 * Builds the column content for the learning-time section. It shows a name and total-time table
 * when rows exist, and an empty-state message otherwise.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * learningTime.value is read inside the lambda, so the choice between table and message follows
 * the state on recomposition. Each inner list is passed as one row under the two headers.
 */
fun learningTimeTable(
        learningTime: State<List<List<String>>>,
    ): @Composable (ColumnScope.() -> Unit) = {
        if (learningTime.value.isNotEmpty()) {
            val tableColumns =
                    listOf(
                            "Name",
                            "Total Learning\ntime"
                    )
            ReportContentTable(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    data = learningTime.value,
                    headers = tableColumns,
                    textWeight = 0.28f,
            )
        } else {
            // An empty outer list is the only case that shows this message; a list holding empty
            // rows still goes to the table.
            val message = "No students in the list"
            EmptyReport(message = message, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
