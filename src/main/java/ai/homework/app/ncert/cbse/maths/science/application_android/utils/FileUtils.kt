/*
 * File and media helpers for the app. They copy content-URI data into named folders under the
 * external cache directory, render each page of a PDF into a bitmap, and save bitmaps to Downloads
 * as PDF or PNG. The save methods branch on SDK level: from Q they insert a pending MediaStore
 * Downloads row, stream into it and then clear IS_PENDING, while older releases write straight
 * into the public Downloads folder and return a file Uri. Cache copies pass through a
 * canonical-path check so a display name cannot leave its folder, and openDownloadedAttachment
 * turns file URIs into FileProvider content URIs before launching a viewer.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Suppressed because several calls used here are deprecated, such as
 * getExternalStoragePublicDirectory, MediaColumns.DATA and the Thumbnails table.
 */
@Suppress("DEPRECATION")
object FileUtils {
    /**
     * MIME type of Office Open XML spreadsheets (.xlsx).
     */
    const val MIME_TYPE_EXCEL =
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    const val MIME_TYPE_PNG = "image/png"
    /**
     * Folder names are resolved as children of externalCacheDir by the copy and create helpers
     * below.
     */
    const val FOLDER_QUESTION_BANK_IMAGES = "Question Bank Images"
    const val FOLDER_PDF_QUESTIONS = "Questions"

    /**
     * Reads the whole stream into memory, then writes it to
     * externalCacheDir/Questions/displayName. It returns true only when a new file was created and
     * filled, and false when the stream is null, the name escapes the folder, the file already
     * exists or anything throws.
     */
    fun copyFileToInternalStorage(
        displayName: String,
        context: Context,
        uri: Uri
    ): Boolean {
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val bytes = inputStream.readBytes()
                // externalCacheDir is null when external storage is unavailable; the resulting
                // NullPointerException is caught below and the method returns false.
                val cacheDir = context.externalCacheDir!!
                if (!cacheDir.exists()) {
                    cacheDir.mkdir()
                }
                val parent = File(
                    cacheDir, FOLDER_PDF_QUESTIONS
                )
                if (!parent.exists()) {
                    parent.mkdir()
                }
                val file = File(parent, displayName)
                // Example: displayName "../a.pdf" canonicalizes to cacheDir/a.pdf, which lies
                // outside Questions/, so nothing is written.
                if (!isInsideFolder(file, parent)) {
                    return false
                }
                // createNewFile returns false when the file already exists, so an existing copy is
                // left untouched and the method reports false.
                if (file.createNewFile()) {
                    FileOutputStream(file).use { stream ->
                        stream.write(bytes)
                        stream.flush()
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /***
     * Convert uri pdf page to bitmap
     */
    fun renderPDFToBitmap(pdfUri: Uri, context: Context): ArrayList<Bitmap> {
        // The bitmaps stay in memory together, one per page. If a page fails, the catch returns
        // the pages rendered before it.
        val pdfBitmaps = arrayListOf<Bitmap>()
        try {
            context.contentResolver.openFileDescriptor(pdfUri, "r")?.use { fd ->
                val renderer = PdfRenderer(fd)
                try {
                    for (pageIndex in 0 until renderer.pageCount) {
                        // PdfRenderer allows only one open page at a time, so each page is closed
                        // in finally before the next openPage.
                        val page = renderer.openPage(pageIndex)
                        try {
                            // Page size is in points, giving one pixel per point; an A4 page of
                            // 595x842 at 4 bytes per pixel needs 2,003,960 bytes.
                            val bitmap = Bitmap.createBitmap(
                                page.width, page.height, Bitmap.Config.ARGB_8888
                            )
                            // A null clip and a null transform render the whole page stretched to
                            // the bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pdfBitmaps.add(bitmap)
                        } finally {
                            page.close()
                        }
                    }
                } finally {
                    renderer.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pdfBitmaps
    }

    /***
     * Create a temporary png file in the cache dir and return its content uri
     */
    fun getTmpFileUri(context: Context): Uri {
        // createTempFile already creates the uniquely named file, so createNewFile is a no-op
        // here; deleteOnExit only runs on an orderly VM shutdown.
        val tmpFile: File = File.createTempFile("tmp_image_file", ".png", context.cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        // The authority must match a FileProvider declared with a path covering cacheDir,
        // otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context, "ai.homework.app.ncert.cbse.maths.science.provider", tmpFile
        )
    }

    /**
     * Returns a File handle without creating the file. require throws IllegalArgumentException for
     * names that resolve outside the folder, and a null externalCacheDir throws
     * NullPointerException.
     */
    fun createFileInCacheDir(
        context: Context, name: String, folder: String
    ): File {
        val cacheDir = context.externalCacheDir!!
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        val parent = File(
            cacheDir, folder
        )
        if (!parent.exists()) {
            parent.mkdir()
        }
        val file = File(parent, name)
        require(isInsideFolder(file, parent)) { "Invalid file name" }
        return file
    }

    /**
     * The trailing separator stops sibling-prefix matches. For folder /c/Questions, the path
     * /c/QuestionsX/a fails because it does not start with "/c/Questions/". A name of "" or "."
     * also fails, because it resolves to the folder itself.
     */
    private fun isInsideFolder(file: File, folder: File): Boolean {
        val folderPath = folder.canonicalPath + File.separator
        return file.canonicalPath.startsWith(folderPath)
    }

    /***
     * Copy selected file into a folder of the external cache dir
     */
    fun copyFileToInternalStorage(
        displayName: String, context: Context, uri: Uri, folder: String
    ): File? {
        // Returns the written File. It returns null when the stream is null, the file already
        // exists, or an exception is thrown, including the require failure from
        // createFileInCacheDir.
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val bytes = inputStream.readBytes()
                val file = createFileInCacheDir(context, displayName, folder)
                if (file.createNewFile()) {
                    FileOutputStream(file).use { stream ->
                        stream.write(bytes)
                        stream.flush()
                    }
                    return file
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun getFileNameFromUri(uri: Uri): String {
        var fileName = ""
        try {
            val uriText = uri.toString()
            val parts: MutableList<String> = ArrayList()
            parts.addAll(uriText.split("/".toRegex()).dropLastWhile { it.isEmpty() })
            fileName = parts.last()
        } catch (_: Exception) {
        }
        return fileName
    }

    /**
     * outputStream truncates the file. Quality is ignored when the format is PNG.
     */
    fun File.writeBitmap(
        bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int
    ) {
        outputStream().use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

    /***
     *  Save image to pdf to device downloads
     */

    fun saveBitmapToPDF(bitmap: Bitmap, contentResolver: ContentResolver, fileName: String): Uri? {
        // From Q the PDF goes through MediaStore; older releases write into the public Downloads
        // directory by path.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> downloadInAndroidQ(
                bitmap,
                contentResolver,
                fileName
            )

            else -> downloadToInternalFolder(bitmap, fileName)
        }
    }

    /***
     *  Save image to png to device downloads
     */
    fun saveBitmapToPNG(bitmap: Bitmap, contentResolver: ContentResolver, fileName: String): Uri? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> downloadBitmapAsPngAndroidQ(
                bitmap,
                contentResolver,
                fileName
            )

            else -> downloadBitMapAsPngToInternalFolder(bitmap, fileName, contentResolver)
        }
    }

    /**
     * Builds a one-page PDF sized to the bitmap and inserts it as a Downloads row. IS_PENDING=1
     * hides the row from other apps until the bytes are written. If insert returns null, nothing
     * is written and null is returned. If writeTo throws, the document is closed and the exception
     * reaches the caller.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun downloadInAndroidQ(
        bitmap: Bitmap,
        contentResolver: ContentResolver,
        fileName: String
    ): Uri? {
        var pdfLink: Uri? = null
        val pdfDocument = android.graphics.pdf.PdfDocument()
        // Width and height are in points, so each bitmap pixel maps to one point; 1 is the page
        // number.
        val pageInfo = android.graphics.pdf.PdfDocument.PageInfo.Builder(
            bitmap.width, bitmap.height, 1
        ).create()
        val page = pdfDocument.startPage(pageInfo)

        bitmap.prepareToDraw()
        val canvas = page.canvas
        // The fill is drawn before the bitmap, so transparent bitmap pixels show this colour in
        // the PDF.
        canvas.drawColor(Color.parseColor("#FAF1F0"))
        canvas.drawBitmap(bitmap, 0F, 0F, null)

        pdfDocument.finishPage(page)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)

        val downloadsCollection =
            MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        pdfLink = contentResolver.insert(downloadsCollection, values)

        try {
            if (pdfLink != null) {
                contentResolver.openOutputStream(pdfLink).use {
                    pdfDocument.writeTo(it)
                }
            }
        } finally {
            pdfDocument.close()
        }
        // values is cleared so that the update changes only IS_PENDING and leaves the display name
        // as inserted.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        pdfLink?.let { contentResolver.update(it, values, null, null) }
        return pdfLink
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun downloadBitmapAsPngAndroidQ(
        bitmap: Bitmap,
        contentResolver: ContentResolver,
        fileName: String
    ): Uri? {
        // Same pending-row sequence as downloadInAndroidQ, with PNG bytes instead of a PDF; a null
        // insert result skips both the write and the update.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.png")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val imageCollection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val imageUri = contentResolver.insert(imageCollection, values)

        imageUri?.let { uri ->
            contentResolver.openOutputStream(uri).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream?.flush()
            }
        }

        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        imageUri?.let {
            contentResolver.update(imageUri, values, null, null)
        }

        return imageUri
    }

    fun downloadBitMapAsPngToInternalFolder(
        bitmap: Bitmap,
        fileName: String,
        contentResolver: ContentResolver
    ): Uri? {
        var uri: Uri?
        try {
            val folder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath
            )
            if (!folder.exists()) {
                // mkdir creates only the last path level, and its result is not checked.
                folder.mkdir()
            }
            val file = File(folder.absolutePath, "$fileName.png")
            file.createNewFile()
            val fileOutputStream = FileOutputStream(file)
            try {
                file.writeBitmap(
                    bitmap = bitmap,
                    format = Bitmap.CompressFormat.PNG,
                    quality = 100
                )
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
            uri = Uri.fromFile(file)
            // uri.path is the absolute file path that addImageToGallery stores in the DATA column.
            addImageToGallery(uri.path, contentResolver, MIME_TYPE_PNG)

        } catch (ex: Exception) {
            uri = null
            ex.printStackTrace()
        }
        return uri
    }

    /**
     * Draws the same one-page PDF as downloadInAndroidQ, but writes it to Downloads/fileName.pdf
     * by path. finally closes both the document and the stream even if drawing throws; the catch
     * then returns null.
     */
    fun downloadToInternalFolder(bitmap: Bitmap, fileName: String): Uri? {
        var uri: Uri?
        try {
            val downloadsFolder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath
            )
            if (!downloadsFolder.exists()) {
                downloadsFolder.mkdir()
            }
            val pdfFile = File(downloadsFolder.absolutePath, "$fileName.pdf")
            pdfFile.createNewFile()
            val fileOutputStream = FileOutputStream(pdfFile)
            val pdfDocument = android.graphics.pdf.PdfDocument()
            try {
                val pageInfo =
                    android.graphics.pdf.PdfDocument.PageInfo.Builder(
                        bitmap.width,
                        bitmap.height,
                        1
                    ).create()
                val page = pdfDocument.startPage(pageInfo)
                bitmap.prepareToDraw()
                val canvas = page.canvas
                canvas.drawColor(Color.parseColor("#FAF1F0"))
                canvas.drawBitmap(bitmap, 0F, 0F, null)
                pdfDocument.finishPage(page)
                pdfDocument.writeTo(fileOutputStream)
                fileOutputStream.flush()
            } finally {
                pdfDocument.close()
                fileOutputStream.close()
            }
            uri = Uri.fromFile(pdfFile)
        } catch (ex: Exception) {
            uri = null
            ex.printStackTrace()
        }

        return uri
    }


    /***
     * Open downloaded file in an app that handles its mime type
     */
    fun openDownloadedAttachment(
        context: Context, attachmentUri: Uri, attachmentMimeType: String
    ) {
        var updatedUri = attachmentUri
        if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
            // requireNotNull throws IllegalArgumentException when the file Uri has no path.
            val file = File(requireNotNull(attachmentUri.path))
            @Suppress("DEPRECATION")
            updatedUri = FileProvider.getUriForFile(
                context.applicationContext,
                "ai.homework.app.ncert.cbse.maths.science.provider",
                file
            )
        }
        val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
        openAttachmentIntent.setDataAndType(updatedUri, attachmentMimeType)
        // Assigning flags replaces any others; this flag lets the receiving app read the content
        // Uri.
        openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(openAttachmentIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show()
        }
    }

    /***
     *add image to gallery
     */
    fun addImageToGallery(
        filePath: String?, contentResolver: ContentResolver, imageMIMEType: String = "image/jpeg"
    ) {
        // Registers an existing file by its DATA path rather than writing bytes; the Uri returned
        // by insert is discarded.
        val values =
            ContentValues()
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, imageMIMEType)
        values.put(MediaStore.MediaColumns.DATA, filePath)
        contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
    }

    /***
     *
     * insert image to gallery
     */
    fun insertImage(
        cr: ContentResolver, source: Bitmap?, title: String?, description: String?
    ): String? {
        // Inserts the row first to obtain a writable Uri, then writes JPEG bytes at quality 50 and
        // stores a thumbnail. Returns the Uri string, or null. The row is deleted when source is
        // null or when any later step throws.
        val values =
            ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title)
        values.put(MediaStore.Images.Media.DESCRIPTION, description)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds; for example 1234567890123
        // ms becomes 1234567890.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        var url: Uri? = null
        var stringUrl: String? = null /* value to be returned */
        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (source == null) {
                // If insert returned null, url!! throws; the catch finds url null, deletes
                // nothing, and null is returned.
                cr.delete(url!!, null, null)
                return null
            }

            cr.openOutputStream(url!!).use {
                source.compress(Bitmap.CompressFormat.JPEG, 50, it)
            }
            // parseId reads the trailing numeric segment of the inserted row's Uri.
            val id = ContentUris.parseId(url)
            // Get the MINI_KIND thumbnail of the inserted image
            val miniThumb = MediaStore.Images.Thumbnails.getThumbnail(
                cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null
            )
            // A null mini thumbnail makes miniThumb!! throw; the catch then deletes the image row
            // and returns null.
            storeThumbnail(
                cr, miniThumb!!, id, 50f, 50f, MediaStore.Images.Thumbnails.MICRO_KIND
            )
            stringUrl = url!!.toString()
        } catch (e: Exception) {
            if (url != null) {
                cr.delete(url, null, null)
            }
        }
        return stringUrl
    }

    /**
     * Scales the source to width by height and stores it as a thumbnail row for image id. It
     * returns the scaled bitmap, or null if opening or writing the stream fails. A null insert
     * makes url!! throw NullPointerException, which this method does not catch.
     */
    @SuppressLint("Recycle")
    private fun storeThumbnail(
        cr: ContentResolver,
        source: Bitmap,
        id: Long,
        width: Float,
        height: Float,
        kind: Int
    ): Bitmap? {
        // create the matrix to scale it
        val matrix = Matrix()

        // Axes scale independently, so aspect ratio is not kept: a 512x384 source gets
        // 50/512≈0.098 and 50/384≈0.130, and becomes 50x50.
        val scaleX = width / source.width
        val scaleY = height / source.height

        matrix.setScale(scaleX, scaleY)

        val thumb = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        val values = ContentValues(4)
        values.put(MediaStore.Images.Thumbnails.KIND, kind)
        // toInt truncates ids above Int.MAX_VALUE.
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, id.toInt())
        values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.height)
        values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.width)

        val url =
            cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values)

        try {
            val thumbOut = cr.openOutputStream(url!!)

            thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut)
            thumbOut?.close()
            return thumb
        } catch (ex: FileNotFoundException) {
        } catch (ex: IOException) {
        }
        return null
    }

    /**
     * Builds a path only; no file or directory is created. When externalCacheDir is null,
     * File(null, name) treats the name alone as the path, and absolutePath resolves it against the
     * working directory.
     */
    fun getFilePath(
        fileName: String,
        context: Context
    ): String {

        // Get the external cache directory of the app
        val cacheDir = context.externalCacheDir

        // Create the file in the cache directory
        val newFile = File(cacheDir, fileName)
        return newFile.absolutePath
    }

}

/**
 * Runs onSdk29 only on API 29 (Q) or later and returns its result, otherwise null. Callers can
 * supply a fallback with ?:.
 */
fun <T> sdk29AndUp(onSdk29: () -> T): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onSdk29()
    } else null
}
