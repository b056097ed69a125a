/*
 * Describes one report file: its name, type and report kind; isDownloaded, fileUri, bitmap and
 * reportType are var so that holders can change them in place.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

import android.graphics.Bitmap
import android.net.Uri

data class ReportDownloadInfo(
    val id: String,
    val fileName: String,
    var isDownloaded: Boolean,
    var fileUri: Uri? = null,
    val fileType: String,
    var bitmap: Bitmap? = null , // used for holding bitmap
    var reportType: String
)
