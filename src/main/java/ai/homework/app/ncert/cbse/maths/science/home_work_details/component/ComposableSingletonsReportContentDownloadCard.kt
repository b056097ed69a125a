/*
 * Holds one composable lambda that shows ReportContentDownloadCard titled "Downloaded files", with
 * a false flag and an empty click handler.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import androidx.compose.runtime.Composable

object ComposableSingletonsReportContentDownloadCard {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ReportContentDownloadCard("Downloaded files", false, onCardClick = { })
    }
}
