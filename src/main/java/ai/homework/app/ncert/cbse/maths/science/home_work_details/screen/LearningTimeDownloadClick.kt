/*
 * Builds the click callback for the learning-time download button: it records the click and sets
 * the shared flag that the report item's effect watches.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.runtime.MutableState

/**
 * Nothing is saved here; setting the flag is the only link to the save work.
 */
fun learningTimeDownloadClick(
        viewModel: HomeworkReportViewModel,
        isLearningTimeDownloadClicked: MutableState<Boolean>,
    ): () -> Unit = {
        // Track the click and flag the download request for the effect
        viewModel.trackReportCardDownloadClicked(
            viewModel.getReportCardName("learning_time")
        )
        isLearningTimeDownloadClicked.value = true
    }
