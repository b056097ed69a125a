/*
 * Builds sample report-card content on a peach background. lambda_3 puts lambda_2 inside a
 * rectangular Surface whose content colour is derived from lightPeach. lambda_2 renders
 * ReportCards with a fixed title and subtitle and passes lambda_1 as the card body. lambda_1 draws
 * a three-row table. All values are literals, so this shows the layout rather than real results.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object ComposableSingletonsReportCards {
  internal val lambda_1: @Composable ColumnScope.() -> Unit = @Composable {
    // Each inner list is one row in header order: a name containing a newline, a correct-question
    // count and marks. All three are strings, so the table shows them exactly as written.
    val tableData = listOf(
      listOf("Alex \nMorgan", "12", "34"),
      listOf("Student \nName", "2", "34"),
      listOf("Student \nName", "12", "123")
    )
    val tableHeader = listOf("Name", "Correct Questions", "Marks")
    ReportContentTable(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        tableData = tableData,
        tableHeader = tableHeader
    )
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    // The asterisks stay inside the title string. The two empty callbacks and four false flags are
    // positional, so their roles follow ReportCards' parameter order.
    ReportCards(
        "Which students were able * to do almost everything?*",
        "(Who got more than 80% questions correct)",
        lambda_1,
        { },
        { },
        Modifier.fillMaxWidth(),
        false,
        false,
        false,
        false
    )
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    Surface(
        shape = RectangleShape,
        color = lightPeach,
        contentColor = contentColorFor(backgroundColor = lightPeach),
        content = lambda_2
    )
  }
}
