/*
 * Downloads files in two ways: through the Android system download service, which saves into the
 * public Downloads folder and reports back by broadcast, or through a blocking URL read into the
 * app's external cache. The activity overload of downloadFile stores the share flag, subject and
 * body in fields, registers attachmentDownloadCompleteReceive and enqueues the request. When the
 * completion broadcast arrives, the receiver looks up the download by id and then either shares
 * the file through a send intent or hands its URI to the listener. Callers must call
 * unRegisterReceiver on the same activity when done.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.download

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import android.app.DownloadManager as SystemDownloadManager

class DownloadManager(private val listener: OnDownloadCompleteListener) {

    /**
     * These three fields are read later by the receiver, so they hold the values of the latest
     * downloadFile(activity, ...) call; a second call before the first download finishes changes
     * them for both downloads.
     */
    var openFileAfterDownload: Boolean = false
    var subjectText: String = ""
    var emailBody: String = ""

    /**
     * The filter matches only the action, so this fires for every completed system download while
     * registered. onDownloadCompleted runs before the status is checked, so failed downloads
     * trigger it too. A missing id extra yields 0.
     */
    var attachmentDownloadCompleteReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                listener.onDownloadCompleted()
                val downloadId = intent.getLongExtra(SystemDownloadManager.EXTRA_DOWNLOAD_ID, 0)
                openDownloadedAttachment(context, downloadId)
            }
        }
    }


    /**
     * When storage permission is missing or the service is absent, this returns without telling
     * the listener. It registers no receiver, so completion reaches the listener only while the
     * other overload's registration is active. The file goes to
     * Downloads/HomeworkApp/ClassReports/fileName.
     */
    fun downloadFile(context: Context, fileUrl: String, fileName: String) {
        if (checkPermissions(context)) {
            val uri = Uri.parse(fileUrl)
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager?
            downloadManager?.let {
                try {
                    val request = SystemDownloadManager.Request(uri)
                    request.setAllowedNetworkTypes(SystemDownloadManager.Request.NETWORK_WIFI or SystemDownloadManager.Request.NETWORK_MOBILE)
                        .setTitle(fileName)
                        .setDescription("class report")
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)
                        .setNotificationVisibility(SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            "HomeworkApp/ClassReports/${fileName}"
                        ).setMimeType(getMimeType(fileUrl))
                    // Enqueue failures are reported to the listener as downloadFailed.
                    downloadManager.enqueue(request)
                } catch (exception: Exception) {
                    listener.downloadFailed(exception, this@DownloadManager)

                }
            }
        }
    }

    /**
     * Asks the content resolver for the URI's MIME type and maps it back to an extension, so
     * application/pdf gives pdf; null comes back when no extension is mapped.
     */
    fun getExtensionFromUri(uri : Uri,context: Context): String?
    {
        val contentResolver: ContentResolver =  context.getContentResolver();
        val mime: MimeTypeMap? =  MimeTypeMap.getSingleton();
        var extension: String? =  mime?.getExtensionFromMimeType(contentResolver.getType(uri));
       return extension
    }

    /*
    * The filename must be with extension
    * */
    fun downloadFile(activity: Activity,
        url: String,
        fileName: String,
        openFileAfterDownload: Boolean,
        subjectMessage: String,
        messageBody: String,
        folderName: String){
        try {
            this.openFileAfterDownload = openFileAfterDownload
            subjectText = subjectMessage
            emailBody = messageBody
            // An empty url skips the download silently, although the three fields above have
            // already been overwritten.
            if (url.isNotEmpty()) {
                val uri = Uri.parse(url)
                // Registering before enqueueing means the completion broadcast cannot arrive
                // before the receiver is listening.
                activity.registerReceiver(attachmentDownloadCompleteReceive, IntentFilter(SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE))
                val request = SystemDownloadManager.Request(uri)
                request.setMimeType(getMimeType(uri.toString()))
                request.setTitle(fileName)
                request.setDescription("Downloading report..")
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "$folderName/$fileName"
                )

                // If the service is unavailable, the cast throws and the catch below reports
                // downloadFailed.
                val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
                manager.enqueue(request)
            }
        } catch (e: Exception) {
            listener.downloadFailed(e, this)
        }
    }


    fun unRegisterReceiver(activity: Activity) {
        try {
            // Unregistering a receiver that is not registered throws, and that is only printed, so
            // a repeated call does nothing more.
            activity.unregisterReceiver(attachmentDownloadCompleteReceive)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMimeType(url : String) : String? {
        var type : String? = null;
        // The extension comes from the URL text, so a path ending in report.pdf gives pdf and then
        // application/pdf.
        val extension : String? = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private fun openDownloadedAttachment(context: Context, downloadId: Long) {
        val downloadManager = context
            .getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager

        val query = SystemDownloadManager.Query()
        query.setFilterById(downloadId)
        // The query is filtered to a single id, so the cursor holds that download's row or
        // nothing.
        val cursor: Cursor = downloadManager.query(query)
        try {

        // An id with no row, such as a download removed before this runs, ends here with nothing
        // sent to the listener.
        if (cursor.moveToFirst()) {
            val downloadStatus: Int = cursor.getInt(cursor.getColumnIndex(SystemDownloadManager.COLUMN_STATUS))
            val downloadLocalUri: String? = cursor.getString(cursor.getColumnIndex(SystemDownloadManager.COLUMN_LOCAL_URI))
            val downloadMimeType: String? = cursor.getString(cursor.getColumnIndex(SystemDownloadManager.COLUMN_MEDIA_TYPE))

            // Only a successful status continues, to the share or to downloadSuccessful.
            if ((downloadStatus == SystemDownloadManager.STATUS_SUCCESSFUL) && openFileAfterDownload) {
                // When sharing is on, success is reported by shareDownloadedAttachment after the
                // chooser starts, not here.
                val uri : Uri = Uri.parse(downloadLocalUri)
                shareDownloadedAttachment(context, uri, subjectText, emailBody)
            }else if((downloadStatus == SystemDownloadManager.STATUS_SUCCESSFUL) && !openFileAfterDownload){
                val uri : Uri = Uri.parse(downloadLocalUri)
                listener.downloadSuccessful(uri, this@DownloadManager)
            }
        }
        } finally {
            cursor.close()
        }
    }

    /**
     * This opens the file for viewing. A file-scheme URI is turned into a content URI through the
     * FileProvider under the given authority, which must match a provider declared by the app. A
     * null URI does nothing.
     */
    private fun openDownloadedAttachment(context: Context, attachmentUri: Uri?,
                                         attachmentMimeType: String) {
        var attachmentUri = attachmentUri

        if (attachmentUri != null) {
            if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
                val file = attachmentUri.path?.let { File(it) }
                attachmentUri = FileProvider.getUriForFile(
                    context.applicationContext,
                    "ai.homework.app.ncert.cbse.maths.science.provider",
                    file!!)
            }

            val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType)
            // This flag lets the receiving app read the content URI without holding storage
            // permission itself.
            openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                context.startActivity(openAttachmentIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show()
            }
        }
    }



    /**
     * On the receiver path, onDownloadCompleted is called at the broadcast and again here, so
     * listeners see it twice for one shared download.
     */
    fun shareDownloadedAttachment(context: Context, attachmentUri: Uri, emailSubject: String, emailBody: String) {
        var attachmentUri = attachmentUri
        if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
            val file = attachmentUri.path?.let { File(it) }
            attachmentUri = FileProvider.getUriForFile(
                context.applicationContext,
                "ai.homework.app.ncert.cbse.maths.science.provider",
                file!!)
        }
        // Reported only once the share has started.
        val openAttachmentIntent = Intent(Intent.ACTION_SEND)
        openAttachmentIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        openAttachmentIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri)
        openAttachmentIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        // The wildcard type lets any app that accepts a shared stream be offered as a target.
        openAttachmentIntent.type = "*/*"
        openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(openAttachmentIntent)
            listener.downloadSuccessful(attachmentUri, this@DownloadManager)
            listener.onDownloadCompleted()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show()
            listener.downloadFailed(e, this@DownloadManager)
        }
    }

    /**
     * Three fixed host prefixes become K and every slash becomes an underscore, so the path
     * a/b.pdf under one of those hosts gives Ka_b.pdf. Any other URL keeps its scheme and host,
     * with slashes replaced.
     */
    fun getFileNameFromURL(url: String):String{
        val key =url
            .replace("https://bucket.example/", "K")
            .replace("https://s3.ap-south-1.amazonaws.com/", "K")
            .replace("https://cdn.example/", "K")
            .replace("/", "_")
        return key
    }

    /**
     * The cache file name is derived from the URL, so a file already present is returned without
     * any network access. Otherwise the download runs on the calling thread, so this must not be
     * called on the main thread.
     */
    fun checkAndDownloadFile(url: String, context: Context): Uri{
        val filePath = getFilePath(getFileNameFromURL(url),context)
        val file = File(filePath)
        if (!file.exists()) {
            // The qualified call reaches the companion's blocking downloadFile(url, File), not the
            // system-service overloads.
            DownloadManager.downloadFile(url, file)
        }
        return Uri.fromFile(file)
    }

    /**
     * If externalCacheDir is null, the result is fileName resolved as a relative path.
     */
    fun getFilePath(fileName:String,context: Context):String{
        return File(context.externalCacheDir,fileName).absolutePath
    }

    companion object {
        /**
         * Permission results come back tagged with this code in onRequestPermissionsResult.
         */
        const val REQUEST_CODE_WRITE_STORAGE = 901
        const val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val MIME_TYPE_CSV = "text/csv"


        @JvmStatic
        fun checkPermissions(context: Context): Boolean {
           return  ContextCompat.checkSelfPermission(context, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun requestPermissions(fragment: Fragment) {
            // The outcome arrives in the fragment's onRequestPermissionsResult, not in the
            // activity's.
            fragment.requestPermissions(arrayOf(STORAGE_PERMISSION),
                REQUEST_CODE_WRITE_STORAGE)
        }

        @JvmStatic
        fun requestPermissions(activity: Activity) {
            activity.requestPermissions(arrayOf(STORAGE_PERMISSION),
                REQUEST_CODE_WRITE_STORAGE)
        }

        private fun getFileNameFromURL(url: String):String{
            val key =url
                .replace("https://bucket.example/", "K")
                .replace("https://s3.ap-south-1.amazonaws.com/", "K")
                .replace("https://cdn.example/", "K")
                .replace("/", "_")
            return key
        }

        fun checkAndDownloadFile(url: String, context: Context): Uri {
            // This follows the instance checkAndDownloadFile, but the path comes from
            // FileUtils.getFilePath.
            val filePath = FileUtils.getFilePath(getFileNameFromURL(url),context)
            val file = File(filePath)
            if (!file.exists()) {
                downloadFile(url, file)
            }
            return Uri.fromFile(file)
        }

        /**
         * Reads the whole body into memory before writing. IO errors are only logged, and the
         * output file is deleted, so the URI that checkAndDownloadFile returns then names no file.
         */
        fun downloadFile(url: String, outputFile: File) {
            try {
                val sourceUrl = URL(url)
                val inputStream: InputStream = sourceUrl.openStream()
                val dataInputStream: DataInputStream  = DataInputStream (inputStream)
                // use closes the data stream, and the network stream beneath it, once the bytes
                // are read.
                val buffer: ByteArray = dataInputStream.use { it.readBytes() }
                val fos = FileOutputStream(outputFile)
                val output = DataOutputStream(fos)
                // use closes the output and the file stream beneath it after the flush.
                output.use {
                    output.write(buffer)
                    Uri.fromFile(outputFile)
                    output.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // A server error status on an HTTP URL also surfaces as FileNotFoundException, so
                // it ends here as well.
                outputFile.delete()
            } catch (e: IOException) {
                e.printStackTrace()
                outputFile.delete()
            }
        }

        /**
         * This works like the private URI overload, but takes a non-null URI and needs no
         * instance.
         */
        fun openDownloadedFile(context: Context, attachmentUri: Uri,
                               attachmentMimeType: String) {
            var attachmentUri = attachmentUri

            if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
                val file = attachmentUri.path?.let { File(it) }
                attachmentUri = FileProvider.getUriForFile(
                    context.applicationContext,"ai.homework.app.ncert.cbse.maths.science.provider",
                    file!!)
            }

            val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType)
            openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                context.startActivity(openAttachmentIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show()
            }
        }
    }
}
