/*
 * A click handler usable wherever a () -> Unit is expected: it logs the below-30 card click, then
 * raises the flag that starts its image download.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.runtime.MutableState

class Below30DownloadClick(
    private val viewModel: HomeworkReportViewModel,
    private val below30DownloadClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName("leaderboard_below_30"))
        below30DownloadClicked.value = true
    }
}
