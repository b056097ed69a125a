/*
 * Provides sample table renderings on a peach background in two pairs. lambda_2 wraps lambda_1, a
 * full table with a header and three rows, in a rectangular Surface. lambda_4 wraps lambda_3, a
 * single ReportTableRow inside a Column padded by 16 dp. Each Surface receives the lambda object
 * itself as content, so the inner content is one shared instance. The pairs are independent:
 * editing the full-table sample does not affect the single-row sample.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ComposableSingletonsReportContentTable {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    // The first name cell carries an extra "<Late>" suffix after its newline, so this table has
    // one longer name cell beside two plain two-line names. The header lists three columns to
    // match the three cells in each row.
    ReportContentTable(tableData = listOf(listOf("Alex \nMorgan <Late>", "12", "34"),
        listOf("Student \nName", "2", "34"), listOf("Student \nName", "12", "123")),
        tableHeader = listOf("Name", "Correct Questions", "Marks"))
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    Surface(
        shape = RectangleShape,
        color = lightPeach,
        contentColor = contentColorFor(backgroundColor = lightPeach),
        content = lambda_1
    )
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    Column(
        modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // The title is passed separately from rowData, so the row shows a title cell plus two value
      // cells. They are drawn in bold black text on white instead of the surrounding peach.
      ReportTableRow(
          rowTitle = "Alex \nMorgan",
          textAlignment = TextAlign.Start,
          rowData = listOf("12", "24"),
          fontWeight = FontWeight.Bold,
          backgroundColor = Color.White,
          textColor = Color.Black,
      )
    }
  }

  internal val lambda_4: @Composable () -> Unit = @Composable {
    Surface(
        shape = RectangleShape,
        color = lightPeach,
        contentColor = contentColorFor(backgroundColor = lightPeach),
        content = lambda_3
    )
  }
}
