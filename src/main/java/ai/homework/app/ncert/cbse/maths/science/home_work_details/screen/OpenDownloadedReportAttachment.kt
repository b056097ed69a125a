/*
 * Returns a callback that opens a downloaded report file in an external viewer.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ReportDownloadInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import android.content.Context

/**
 * When fileUri is null the lambda does nothing. Otherwise the file type picks the MIME type that
 * is passed along with the URI.
 */
internal fun getOnOpenReport(context: Context): (ReportDownloadInfo) -> Unit = { info : ReportDownloadInfo ->
    info.fileUri?.also {
        // Anything that is not a PNG report is an Excel sheet
        val mimeType = when (info.fileType) {
            "png" -> "image/png"
            else -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        }
        FileUtils.openDownloadedAttachment(context, it, mimeType)
    }
}
