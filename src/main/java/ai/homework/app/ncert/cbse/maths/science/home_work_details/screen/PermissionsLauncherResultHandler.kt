/*
 * Handles the result of a storage permission request for a report download. When either storage
 * permission is granted and the view model holds pending download data with a bitmap, it opens the
 * download bottom sheet, saves the bitmap as a PNG and records the saved path in the download
 * queue. When both are refused it shows a short failure toast and closes the sheet. It then uses
 * the pending report type to mark that report's download as completed and clear its clicked flag,
 * logs the download only if it succeeded, and finally re-enables refresh on the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

/**
 * Each pair of MutableStates is a completed flag and a clicked flag for one report card. The two
 * leaderboard report types share one pair.
 */
internal class PermissionsLauncherResultHandler(
    private val permissionResults: Map<String, Boolean>,
    private val viewModel: HomeworkReportViewModel,
    private val context: Context,
    private val isInteractive: Boolean,
    private val isWorksheetHw: Boolean,
    private val correctQuestionDownloadCompleted: MutableState<Boolean>,
    private val correctQuestionDownloadClicked: MutableState<Boolean>,
    private val isLeaderboardReportDownloadCompleted: MutableState<Boolean>,
    private val leaderboardDownloadClicked: MutableState<Boolean>,
    private val islearningTimeReportDownloadCompleted: MutableState<Boolean>,
    private val learningTimeDownloadClicked: MutableState<Boolean>,
    private val isAbove80DownloadCompleted: MutableState<Boolean>,
    private val above80DownloadClicked: MutableState<Boolean>,
    private val isBelow30DownloadCompleted: MutableState<Boolean>,
    private val below30DownloadClicked: MutableState<Boolean>,
    private val isLearningTimeDownloadCompleted: MutableState<Boolean>,
    private val isLearningTimeDownloadClicked: MutableState<Boolean>,
    private val isConceptReadDownloadCompleted: MutableState<Boolean>,
    private val isConceptReadDownloadClicked: MutableState<Boolean>,
    private val isSolvedExampleReadDownloadCompleted: MutableState<Boolean>,
    private val isSolvedExampleReadDownloadClicked: MutableState<Boolean>,
    private val isImprovementCollectionDownloadCompleted: MutableState<Boolean>,
    private val isImprovementCollectionDownloadClicked: MutableState<Boolean>
) {
    // The view model's pending download data must be set before this runs, because both the save
    // step and the report-type switch read it.
    fun handle() {
        val downloadSuccessful: Boolean
        // Granting either permission is enough. A key missing from the map counts as refused,
        // because only an explicit true passes.
        if (permissionResults["android.permission.WRITE_EXTERNAL_STORAGE"] == true || permissionResults["android.permission.READ_EXTERNAL_STORAGE"] == true) {
            val pendingDownloadData = viewModel.pendingDownloadData
            val bitmap = pendingDownloadData?.bitmap
            // If permission is granted but there is no pending data or no bitmap, the download is
            // marked unsuccessful. No toast is shown and the bottom sheet is untouched, but the
            // report flags below are still updated.
            if (pendingDownloadData != null && bitmap != null) {
                // Save the pending report as PNG and queue it as downloaded
                viewModel.toggleDownloadBottomSheet(true)
                // The path returned by the save goes straight into the queue entry, together with
                // the pending item's type, id, file name and report type.
                val downloadedPath = FileUtils.saveBitmapToPNG(
                    bitmap,
                    context.contentResolver,
                    pendingDownloadData.fileName
                )
                viewModel.updateDownloadQueue(
                    pendingDownloadData.fileType,
                    downloadedPath,
                    true,
                    pendingDownloadData.id,
                    pendingDownloadData.fileName,
                    pendingDownloadData.reportType
                )
                downloadSuccessful = true
            } else {
                downloadSuccessful = false
            }
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            android.widget.Toast.makeText(context, "Download Failed!", 0).show()
            viewModel.toggleDownloadBottomSheet(false)
            downloadSuccessful = false
        }

        // Flags are updated whatever the outcome, so a failed or denied download still clears its
        // clicked flag and is marked completed. Only the analytics call depends on success. A null
        // pending item or an unmatched report type leaves every flag as it was.
        val reportType = viewModel.pendingDownloadData?.reportType
        if (reportType != null) {
            val defaultReportTypeValue = "Students leaderboard on correct questions"

            when (reportType) {
                "learning_time" -> {
                    isLearningTimeDownloadCompleted.value = true
                    isLearningTimeDownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "Student\u2019s leaderboard on learning effort by them (how much they studied?)".replace(
                                "*",
                                ""
                            ), "PNG"
                        )
                    }
                }

                "concept_read" -> {
                    isConceptReadDownloadCompleted.value = true
                    isConceptReadDownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "Student\u2019s leaderboard on reading the concept explanation",
                            "PNG"
                        )
                    }
                }

                "leaderboard_above_80" -> {
                    isAbove80DownloadCompleted.value = true
                    above80DownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "Which students were able * to do almost everything?*".replace(
                                "*",
                                ""
                            ), "PNG"
                        )
                    }
                }

                "leaderboard_below_30" -> {
                    isBelow30DownloadCompleted.value = true
                    below30DownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "Which students were * not able to do most questions?*".replace("*", ""),
                            "PNG"
                        )
                    }
                }

                "solved_example_read" -> {
                    isSolvedExampleReadDownloadCompleted.value = true
                    isSolvedExampleReadDownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "Student\u2019s leaderboard on reading the solved examples",
                            "PNG"
                        )
                    }
                }

                "learning_time_worksheet_homework" -> {
                    islearningTimeReportDownloadCompleted.value = true
                    learningTimeDownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "Student\u2019s leaderboard on learning effort by them (how much they studied?)".replace(
                                "*",
                                ""
                            ), "PNG"
                        )
                    }
                }

                "attempt_count" -> {
                    correctQuestionDownloadCompleted.value = true
                    correctQuestionDownloadClicked.value = false
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            "How many students got each question correct?".replace(
                                "*",
                                ""
                            ), "PNG"
                        )
                    }
                }

                "leaderboard_worksheet_homework" -> {
                    // This case shares its completed and clicked flags with leaderboard_below_100.
                    isLeaderboardReportDownloadCompleted.value = true
                    leaderboardDownloadClicked.value = false

                    // The quiz check comes first, so a quiz that is also interactive logs the quiz
                    // text. For example, homeworkType "quiz" with isInteractive true gives
                    // "Students leaderboard on correct questions & marks."
                    val reportTypeValue = when {
                        viewModel.homeworkType == "quiz" -> "Students leaderboard on correct questions & marks."
                        isInteractive -> "Student\u2019s leaderboard on correct questions & trophies won"
                        isWorksheetHw -> "Student\u2019s leaderboard on attempted & correct MCQs"
                        else -> defaultReportTypeValue
                    }
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            reportTypeValue.replace("*", ""),
                            "PNG"
                        )
                    }
                }

                "improvement_collection" -> {
                    isImprovementCollectionDownloadCompleted.value = true
                    isImprovementCollectionDownloadClicked.value = false
                    if (downloadSuccessful) {
                        // The asterisk is replaced by the selected collection's title, so a title
                        // of Fractions gives "Improvement in concept Fractions".
                        viewModel.trackReportCardDownloaded(
                            "Improvement in concept *".replace(
                                "*",
                                viewModel.selectedCollection.value?.title.toString()
                            ),
                            "PNG"
                        )
                    }
                }

                "leaderboard_below_100" -> {
                    isLeaderboardReportDownloadCompleted.value = true
                    leaderboardDownloadClicked.value = false

                    // Unlike the worksheet case there is no isWorksheetHw branch, so homework that
                    // is neither a quiz nor interactive logs the plain correct-questions text.
                    val reportTypeValue = when {
                        viewModel.homeworkType == "quiz" -> "Students leaderboard on correct questions & marks."
                        isInteractive -> "Student\u2019s leaderboard on correct questions & trophies won"
                        else -> "Students leaderboard on correct questions"
                    }
                    if (downloadSuccessful) {
                        viewModel.trackReportCardDownloaded(
                            reportTypeValue.replace("*", ""),
                            "PNG"
                        )
                    }
                }
            }

        }

        // This runs on every path, including denial, missing data and unmatched report types, so
        // refresh is re-enabled whenever the permission result is handled.
        viewModel.doNotAllowRefresh = false
    }
}
