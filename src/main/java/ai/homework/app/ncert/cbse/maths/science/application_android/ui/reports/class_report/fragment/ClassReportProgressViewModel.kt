/*
 * Builds a report file name and a share message from the class, section, subject, homework type
 * and date range held in mutable fields, then passes them to a DownloadManager. Depending on the
 * call, that manager either downloads the CSV at fileUrl or shares a file already on hand. Every
 * method reads the fields directly, so they must be filled before any call. The tracking methods
 * send the same fields to the user repository, with the from and to dates reformatted first.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.DownloadManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.OnDownloadCompleteListener
import android.app.Activity
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ClassReportProgressViewModel(
    private val userRepository: UserRepository,
    oldRepository: OldRepository
) : BaseViewModel() {

    var downloadCounter = 0
    var className = ""
    var section = ""
    var subject = ""
    /**
     * from and to hold year-month-day strings: getFormattedDate accepts unpadded parts, while
     * convertFormat needs a two-digit month and day.
     */
    var from = ""
    var to = ""
    var format = ""
    var entity = ""
    var userId = ""
    var userName = ""
    var homeworkType = ""
    var fileUrl = ""
    var fileUri: Uri? = null

    private val dateFormatter = SimpleDateFormat("yyyy-M-d", Locale.ENGLISH)

    fun downloadAndShare(activity: Activity, listener: OnDownloadCompleteListener) {
        // For example, className 8, section A, subject Maths and homeworkType quiz give 8A Maths
        // Quiz, then the from date, to, and the to date. Class and section are joined without a
        // space, and a date that fails to parse leaves an empty slot.
        val downloadFileName =
            "$className$section $subject ${getHomeworkType(homeworkType)} ${getFormattedDate(from)} " +
                    "to ${getFormattedDate(to)}"
        val name = "$downloadFileName.csv"
        // A null fileUri means no file is on hand yet, so the file is fetched with the share flag
        // set and the subject and body passed along. Otherwise the existing file is shared
        // directly.
        if (fileUri == null) {
            DownloadManager(listener)
                .downloadFile(
                    activity, fileUrl, name, true, "Report $downloadFileName",
                    getMessageBody(), "HomeworkApp/ClassReports"
                )
        } else {
            val downloadManager = DownloadManager(listener)
            downloadManager.shareDownloadedAttachment(
                activity, fileUri!!, "Report $downloadFileName",
                getMessageBody()
            )
        }
    }

    /**
     * Fills the fixed template by plain text replacement with the current field values, with the
     * homework type in lower case.
     */
    private fun getMessageBody(): String {
        var body =
            "Hello,\n\nI am sharing <HW Type> class report for <Class> <ClassSection> <Subject> safely & " +
                    "accurately created using the HomeworkApp.\n\nRegards,\n<Teacher Name>"
        body = body.replace("<HW Type>", homeworkType.lowercase())
        body = body.replace("<ClassSection>", section)
        body = body.replace("<Subject>", subject)
        body = body.replace("<Class>", className)
        body = body.replace("<Teacher Name>", userName)
        return body
    }

    fun downloadFile(activity: Activity, listener: OnDownloadCompleteListener) {
        val downloadFileName =
            "$className$section $subject ${getHomeworkType(homeworkType)} ${getFormattedDate(from)} to ${
                getFormattedDate(to)
            }.csv"
        // Uses the same name and folder as downloadAndShare, but with the share flag off and an
        // empty subject and body.
        DownloadManager(listener)
            .downloadFile(
                activity, fileUrl, downloadFileName, false, "", "",
                "HomeworkApp/ClassReports"
            )
    }

    /**
     * Only the lower-case keys all, homework, quiz and worksheet are matched, so all becomes All
     * assignments and worksheet becomes Worksheets. Any other value, including a capitalised key,
     * falls back to Homework.
     */
    fun getHomeworkType(string: String): String {
        return if (string == "All".lowercase(Locale.getDefault())) {
            "All assignments"
        } else if (string == "Homework".lowercase(Locale.getDefault())) {
            "Homework"
        } else if (string == "Quiz".lowercase(Locale.getDefault())) {
            "Quiz"
        } else if (string == "Worksheet".lowercase(Locale.getDefault())) {
            "Worksheets"
        } else {
            "Homework"
        }
    }

    /**
     * Turns a year-month-day string into the day, the short month name and a two-digit year with
     * no separators. On any failure it prints the stack trace and returns an empty string.
     */
    fun getFormattedDate(dateString: String): String {
        try {
            val date = dateFormatter.parse(dateString)
            val cal = Calendar.getInstance()
            cal.time = date
            val day = cal[Calendar.DAY_OF_MONTH]
            return SimpleDateFormat("dMMMyy", Locale.ENGLISH).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Parses a zero-padded year-month-day string and rewrites it with dateFormatter, which drops
     * leading zeros from the month and day. The ParseException is not caught here, so a bad date
     * stops the calling tracker.
     */
    fun convertFormat(dateStr: String): String {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date: Date = inputDateFormat.parse(dateStr)
        return dateFormatter.format(date)
    }

    /**
     * All three trackers send identical arguments and differ only in the repository event they
     * call.
     */
    fun trackShareNowClick() {
        userRepository.trackClassReportShareNowClicked(
            userId, userName, entity, className,
            section, subject, convertFormat(from), convertFormat(to),
            homeworkType.lowercase(), format.lowercase()
        )
    }

    fun trackDownloadClick() {
        userRepository.trackClassReportDownloadClicked(
            userId, userName, entity, className,
            section, subject, convertFormat(from), convertFormat(to),
            homeworkType.lowercase(), format.lowercase()
        )
    }

    fun trackDownloadClickedAgain() {
        userRepository.trackClassReportDownloadAgainClicked(
            userId, userName, entity, className,
            section, subject, convertFormat(from), convertFormat(to),
            homeworkType.lowercase(), format.lowercase()
        )
    }
}
