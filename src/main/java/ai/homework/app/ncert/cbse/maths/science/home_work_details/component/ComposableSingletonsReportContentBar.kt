/*
 * Shows ReportPerformanceBar on a rectangular peach Surface. lambda_2 supplies the Surface, uses
 * contentColorFor to take a readable content colour from lightPeach, and passes lambda_1 as its
 * content. lambda_1 draws the bar with 12 dp padding on every side and the integers 24, 0 and 24.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object ComposableSingletonsReportContentBar {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    ReportPerformanceBar(Modifier.padding(all = 12.dp), 24, 0, 24)
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    Surface(
        shape = RectangleShape,
        color = lightPeach,
        contentColor = contentColorFor(backgroundColor = lightPeach),
        content = lambda_1
    )
  }
}
