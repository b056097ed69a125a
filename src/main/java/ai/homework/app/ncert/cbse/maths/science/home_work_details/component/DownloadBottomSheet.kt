/*
 * Shows a sheet body with a close button at the top right and a horizontal, scrollable row of
 * cards, one for each report in the list. Closing is passed to onCloseClicked, and tapping a card
 * passes that report to onItemClicked. The caller owns the list and decides what both actions do.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ReportDownloadInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DownloadBottomSheet(
    list: List<ReportDownloadInfo>,
    onItemClicked: (ReportDownloadInfo) -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 70 dp minimum height keeps the sheet visible even when the list is empty and no cards
    // are drawn.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 70.dp)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Aligning to End moves only this button to the right edge, while the row below stays at
        // the start.
        IconButton(
            onClick = { onCloseClicked() },
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        LazyRow(
            contentPadding = PaddingValues(4.dp)
        ) {
            // Cards are created by index, so their order follows the list's order.
            items(list.size) {
                val item = list[it]
                // Only files that are already downloaded can be opened
                ReportContentDownloadCard(fileName = item.fileName, fileDownloaded = item.isDownloaded) {
                    // Cards that are not downloaded are still shown, marked by fileDownloaded, but
                    // tapping them does nothing.
                    if (item.isDownloaded) onItemClicked(item)
                }
            }
        }
        // Leaves 20 dp of space below the row of cards.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
