/*
 * Holds one shared composable lambda that draws the filled Close material icon, with "Close Sheet"
 * as its content description.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

object ComposableSingletonsDownloadBottomSheet {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    Icon(Icons.Filled.Close, "Close Sheet")
  }
}
