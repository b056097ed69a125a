/*
 * Backs the homework report screen: it keeps the report's student list, re-sorts it on request,
 * builds report file names from the report header, and turns the on-screen report into a one-page
 * PDF. It also opens a saved PDF or CSV in another app, and passes report, token and analytics
 * calls through to the two repositories. The caller sets header and the plain string fields, then
 * pushes students through saveListOfStudents. downloadPdfReport captures the views on the calling
 * thread and writes the file on the disk executor. It reports back through downloadProgress and
 * downloadSuccessful, and leaves fileUri set for openFile.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.Header
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportCSVResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.DownloadManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.OnDownloadCompleteListener
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.LruCache
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeworkReportViewModel(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository,
    private val appExecutor: AppExecutors
) : BaseViewModel() {
    /**
     * Plain fields the caller fills in; they feed file names and the tracking calls.
     * getHomeworkType only matches homeworkType when it is lowercase.
     */
    var homeworkId: String = ""
    var classroomId: String = ""
    var homeworkType: String = ""
    var userId: String = ""
    var userName: String = ""
    var entity: String = ""
    var className: String = ""
    var section: String = ""
    var subject: String = ""
    /**
     * Only the sort tracking call reads this value; sortStudentsList takes its own argument, which
     * shadows this property and leaves it unchanged.
     */
    var sortBy: String = "name"
    var downlaodType: String = ""

    /**
     * Updated with postValue, so any thread may publish a list; observers see it once the main
     * thread delivers it.
     */
    private val _studentsList = MutableLiveData<List<Student>>()
    val studentList: LiveData<List<Student>>
        get() = _studentsList


    /**
     * True while a PDF export runs, false once its background task ends, whether or not a file was
     * written.
     */
    private val _downloadProgress = MutableLiveData<Boolean>()
    val downloadProgress: LiveData<Boolean>
        get() = _downloadProgress

    /**
     * Only ever posted as true, after a PDF file was saved.
     */
    private val _downloadSuccessful = MutableLiveData<Boolean>()
    val downloadSuccessful: LiveData<Boolean>
        get() = _downloadSuccessful

    /**
     * Holds the last saved PDF, a MediaStore content URI on Android Q and later or a file URI
     * before that; null means no save succeeded.
     */
    var fileUri: Uri? = null

    /**
     * Must be assigned before any download, PDF export or openCSVFile, since getFileName reads it
     * and an unset lateinit throws.
     */
    lateinit var header:Header

    fun getHomeworkReports(homeworkId: String): LiveData<Resource<HomeworkReportResponse>> {
        return oldRepository.getHomeworkReports(homeworkId)
    }

    fun getHomeworkReportsCSV(homeworkId: String): LiveData<Resource<HomeworkReportCSVResponse>> {
        return oldRepository.getHomeworkReportsCSV(homeworkId)
    }

    fun downloadFile(fileUrl: String, activity: Activity, listener: OnDownloadCompleteListener) {
        DownloadManager(listener).downloadFile(activity, fileUrl, "${getFileName()}.csv", false, "","", "HomeworkApp/HomeworkReports" )
    }

    fun saveToken(newAccessToken: String?) {
        newAccessToken?.let { userRepository.saveToken(it) }
    }

    fun saveRefreshToken(refreshToken: String?){
        refreshToken?.let { userRepository.saveRefreshToken(it) }
    }

    fun renewToken(): LiveData<Resource<RenewTokenResponse>> {
        return userRepository.renewToken()
    }

    fun getToken(): String{
        return userRepository.getToken()
    }

    /**
     * Posts asynchronously, so a sortStudentsList call right after may still read the previous
     * value.
     */
    fun saveListOfStudents(students: List<Student>){
        _studentsList.postValue(students)
    }

    /**
     * With "score", a student with 9 marks comes before one with 7, and ties go by name.
     * "attempted_q" ranks by the sum of attempted MCQ and subjective questions. Any other key
     * sorts by name only. If no list has been set yet, nothing is posted.
     */
    fun sortStudentsList(sortBy: String){
        var list: List<Student>? = null
        when(sortBy){
            "score" -> {
                list = _studentsList.value?.sortedWith(compareByDescending<Student> { it.marksObtained }
                    .thenBy { it.name })
            }
            "attempted_q" -> {
                list = _studentsList.value?.sortedWith(compareByDescending<Student> {
                    it.attemptedMCQ +
                            it.attemptedSubjective
                }.thenBy { it.name })
            }
            else -> {
                list = _studentsList.value?.sortedBy { it.name }
            }
        }
        list?.let { _studentsList.postValue(it) }
    }

    private fun getFileName():String{
        // Joins class and section, subject, type label, formatted date and title with spaces. The
        // title is cut to its first 20 characters before colons are removed, so the result can be
        // shorter than 20.
        return "${header.classNameSection} ${header.subject} ${getHomeworkType(homeworkType)} ${extractDate(header.createdAt)} ${if (header.title.length > 20) header.title.substring(0, 20).replace(":", "") else header.title.replace(":", "")}"
    }

    fun getHomeworkType(string: String):String{
        // The branches compare against lowercased literals, so "quiz" gives "Quiz" while "Quiz"
        // falls through to "Homework"; "all" is the only input that gives "All assignments".
        return when((string)) {
            "All".lowercase(Locale.ROOT) -> "All assignments"
            "Homework".lowercase(Locale.ROOT) -> "Homework"
            "Quiz".lowercase(Locale.ROOT) -> "Quiz"
            "Worksheet".lowercase(Locale.ROOT) -> "Worksheet"
            else -> "Homework"
        }
    }

    fun extractDate(string: String): String {
        return try {
            // only the date part before the first space is parsed
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // An unparseable or empty date string makes parse throw, and the catch returns an
            // empty string.
            val date = simpleDateFormat.parse(string.split(" ")[0])
            val cal = Calendar.getInstance()
            cal.time = date
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // Days 11 to 18 always take "th" and the full month name. Day 12 gives "12th" plus the
            // full month, while day 22 reaches the modulo branch and gives "22nd" with the short
            // month.
            if (day > 10 && day < 19) {
                SimpleDateFormat("d'th' MMMM yyyy", Locale.ENGLISH).format(date)
            } else {
                when (day % 10) {
                    1 -> SimpleDateFormat("d'st' MMM yyyy", Locale.ENGLISH).format(date)
                    2 -> SimpleDateFormat("d'nd' MMM yyyy", Locale.ENGLISH).format(date)
                    3 -> SimpleDateFormat("d'rd' MMM yyyy", Locale.ENGLISH).format(date)
                    else -> SimpleDateFormat("d'th' MMM yyyy", Locale.ENGLISH).format(date)
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The views must be laid out and touched on the main thread, which is why only the bitmap
     * capture happens before the executor hand-off.
     */
    fun downloadPdfReport(rv: RecyclerView, header: View, footerView: View, contentResolver: ContentResolver){
        _downloadProgress.postValue(true)
        // Capture runs on the calling thread with the views, file writing runs on the disk
        // executor, and postValue lets that thread publish results.
        val bitmap: Bitmap? = getScreenshotFromRecyclerView(rv, header, footerView)
        appExecutor.diskIO().execute {
            // Success is reported only when a bitmap was produced and a file was saved.
            bitmap?.let {
                // Cleared first so a failed save cannot leave the URI of an earlier export and
                // post a false success.
                fileUri = null
                saveBitmapToPDF(it, contentResolver)
                if (fileUri != null) _downloadSuccessful.postValue(true)
            }
            // This is posted when the task finishes.
            _downloadProgress.postValue(false)
        }
    }

    private fun saveBitmapToPDF(bitmap: Bitmap, contentResolver: ContentResolver) {
        // From Android Q the PDF goes through MediaStore's Downloads collection; older versions
        // write straight into the public Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadInAndroidQ(bitmap, contentResolver)
        } else {
            downloadToInternalFolder(bitmap)
        }
    }

    private fun downloadInAndroidQ(bitmap: Bitmap, contentResolver: ContentResolver) {
        val pdfDocument = PdfDocument()

        // One page sized to the bitmap in pixels, so the whole report lands on a single tall page
        // drawn at the origin.
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        //start a page
        val page = pdfDocument.startPage(pageInfo)
        val canvas = page.canvas

        bitmap.prepareToDraw()
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        pdfDocument.finishPage(page)

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, "${getFileName()}.pdf")
        // IS_PENDING 1 keeps the entry hidden from other apps while the bytes are written; setting
        // it back to 0 below makes it visible.
        contentValues.put(MediaStore.Downloads.IS_PENDING, 1)
        val collection: Uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // insert can return null, and then nothing is written and fileUri ends up null, so no
        // success is posted.
        val uri = contentResolver.insert(collection, contentValues)

        uri?.let {
            contentResolver.openOutputStream(uri).use {
                pdfDocument.writeTo(it)
            }
        }
        pdfDocument.close()

        contentValues.clear()
        contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
        uri?.let {
            contentResolver.update(uri, contentValues, null, null)
        }
        fileUri = uri

    }

     private fun downloadToInternalFolder(bitmap: Bitmap) {
         try {
             //get the downloads directory path
             val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
             //create the folder
             val folder = File(downloadPath)
             if (!folder.exists()) folder.mkdir()
             // createNewFile does nothing if a file with this name exists, and the
             // FileOutputStream then overwrites it.
             val pdfFile = File(folder.absolutePath, "${getFileName()}.pdf")
             pdfFile.createNewFile()
             val fOut = FileOutputStream(pdfFile)
             val pdfDocument = PdfDocument()
             val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
             //start a page
             val page = pdfDocument.startPage(pageInfo)
             val canvas = page.canvas

             bitmap.prepareToDraw()
             canvas.drawBitmap(bitmap, 0f, 0f, null)
             //finish the page
             pdfDocument.finishPage(page)
             pdfDocument.writeTo(fOut)

             fileUri = Uri.fromFile(pdfFile)

             pdfDocument.close() // close the document
             //flush and close the file output stream
             fOut.flush()
             fOut.close()
         } catch (e: Exception) {
             // Any failure in creating, writing or closing the file clears the URI, so
             // downloadPdfReport posts no success.
             fileUri = null
             e.printStackTrace()
         }
     }

    fun getBitmapFromView(view: View): Bitmap {
        // createBitmap throws when width or height is zero, so the view must already be laid out.
        val returnedBitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // Paints the view's background first, or a fixed fill when it has none, so transparent
        // areas don't come out as blank pixels.
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.parseColor("#FAF1F0"))
        view.draw(canvas)
        return returnedBitmap
    }

    private fun getScreenshotFromRecyclerView(view: RecyclerView, header: View, footer: View): Bitmap? {
        // Returns null when the RecyclerView has no adapter. Otherwise every adapter item is bound
        // into a fresh holder off-screen, including rows not visible on screen.
        val adapter = view.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        var totalHeight = 0f
        var bigBitmap: Bitmap? = null
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // The cache limit is an eighth of the heap's maximum, in kilobytes.
        val cacheSize = maxMemory / 8
        if (adapter != null) {
            val size = adapter.itemCount
            // Paint
            val paint = Paint()
            // Bitmap cache
            var bitMapCache = LruCache<String, Bitmap>(cacheSize)
            val headerView = getBitmapFromView(header)
            totalHeight += header.measuredHeight+50
            // Keys run from "0" for the header, through "1" to the item count for rows, to count
            // plus one for the footer; the drawing loop walks the same keys in order.
            bitMapCache.put("0", headerView)
            for (position in 1..size) {
                val holder = adapter.createViewHolder(view, adapter.getItemViewType(position - 1))
                adapter.onBindViewHolder(holder, position - 1)
                // Each row is measured at exactly the RecyclerView's width and with unbounded
                // height, so it takes its full content height.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight+20)
                    holder.itemView.isDrawingCacheEnabled = true
                holder.itemView.buildDrawingCache()
                val drawingCache = holder.itemView.drawingCache
                if (drawingCache != null) {
                    bitMapCache.put(position.toString(), drawingCache)
                }
                // Each row and the footer add 20 pixels to totalHeight, matching the extra 20 given
                // to each row's layout height. The header adds 50 for the gap drawn below it.
                totalHeight += holder.itemView.measuredHeight+20
            }
            val footerBitmap = getBitmapFromView(footer)
            bitMapCache.put((size+1).toString(), footerBitmap)
            totalHeight += footer.measuredHeight+20
            // Create the combined bitmap
            bigBitmap = Bitmap.createBitmap(view.measuredWidth, totalHeight.toInt(), Bitmap.Config.ARGB_8888)
            val bigCanvas = Canvas(bigBitmap)
            bigCanvas.drawColor(Color.parseColor("#FAF1F0"))
            var iHeight = 0f

            for (i in 0 until size+2) {
                val bmp = bitMapCache.get(i.toString())
                bigCanvas.drawBitmap(bmp, 0f, iHeight, paint)
                // Rows are stacked by their bitmap heights, and the header gets an extra 50 px gap
                // after it.
                iHeight += bmp.height.toFloat()
                if (i == 0) {
                    iHeight += 50f
                }
                // Each piece is recycled after being copied into the combined bitmap, so the cache
                // must not be read again.
                bmp.recycle()
            }
        }
        return bigBitmap
    }

    fun openFile(context: Context){
        // Does nothing until a PDF export has set fileUri.
        fileUri?.let {
            openDownloadedPdf(context, it, "application/pdf")
        }
    }

    fun openCSVFile(context: Context){
        //get the downloads directory path
        val downloadPath = Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_DOWNLOADS}/HomeworkApp/HomeworkReports").absolutePath
        //create the folder
        val folder = File(downloadPath)
        if (!folder.exists()) folder.mkdir()
        val uri = Uri.fromFile(File(folder.absolutePath, "${getFileName()}.csv"))
        uri?.let {
            openDownloadedPdf(context, it, "text/csv")
        }
    }

    private fun openDownloadedPdf(context: Context, attachmentUri: Uri?, attachmentMimeType: String) {
        var attachmentUri = attachmentUri
        if (attachmentUri != null) {
            // A file URI passed to another app raises FileUriExposedException on Android N and
            // later, so it is first turned into a content URI through the app's FileProvider.
            if (ContentResolver.SCHEME_FILE == attachmentUri!!.scheme) {
                val file = File(attachmentUri.path!!)
                attachmentUri = FileProvider.getUriForFile(context.applicationContext, "ai.homework.app.ncert.cbse.maths.science.provider", file)
            }
            val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(attachmentUri, attachmentMimeType)
                // The receiving app gets read access only to this URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            try {
                context.startActivity(openFileIntent)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app handles the MIME type.
                Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun trackHomeworkReportClicked(){
        // Each tracking call sends the current field values, so they must be set before it runs.
        userRepository.trackHomeworkReportClicked(userId, userName, entity, className, section, subject, homeworkType)
    }

    fun trackHomeworkReportDownloadClicked(){
        userRepository.trackHomeworkReportDownloadClicked(userId, userName, entity, className, section, subject, homeworkType)
    }

    fun trackHomeworkReportSortClicked(){
        userRepository.trackHomeworkReportSortClicked(userId, userName, entity, className, section, subject, homeworkType)
    }

    fun trackHomeworkReportNOStudent(){
        userRepository.trackHomeworkReportNOStudent(userId, userName, entity, className, section, subject, homeworkType)
    }

    fun trackHomeworkReportSortSelected(){
        // Also sends the sortBy property, which the caller sets separately from the sort itself.
        userRepository.trackHomeworkReportSortSelected(userId, userName, entity, className, section, subject, homeworkType, sortBy)
    }
}
