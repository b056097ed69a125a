/*
 * Callbacks through which DownloadManager reports completion, a successful hand-off of the file's
 * URI, or failure.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.download

import android.net.Uri

interface OnDownloadCompleteListener{

    fun  downloadSuccessful(  attachmentUri : Uri?, downloadManager: DownloadManager)
    fun  onDownloadCompleted()
    fun  downloadFailed(  e: Exception , downloadManager: DownloadManager)
}
