/*
 * Backs the report options form. It keeps the chosen dates, homework type and format, checks the
 * date range, renders a date as text with an ordinal suffix, and builds the Bundle for the next
 * screen. Dates are held as "yyyy-M-d" strings and parsed by one shared formatter. Each track
 * method sends the user, the class and the current selections to UserRepository, so the matching
 * selected field should be set before that method is called.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.ReportsConstants.REMAINDER_ONE
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.ReportsConstants.REMAINDER_THREE
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.ReportsConstants.REMAINDER_TWO
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider

import android.os.Bundle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ClassReportDetailsViewMode(private val userRepository: UserRepository) : BaseViewModel() {

    var userId = ""
    var userName = ""
    var entity = ""

    var section = ""
    var className = ""
    var subject = ""

    /**
     * Both fields are expected in "yyyy-M-d" form, with month and day unpadded. getBundle parses
     * them, so they must be set and parseable before it is called.
     */
    var selectedFromDate =""
    var selectedToDate =""
    var selectedHomeworkType =""
    var selectedFormat =""

    var showError = true
    var  moveForward = 0
    /**
     * The pattern "yyyy-M-d" also accepts zero-padded month and day when parsing. SimpleDateFormat
     * keeps internal state, so this one shared instance should be used from a single thread.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-M-d", Locale.ENGLISH)

    /**
     * Returns true only when both strings are non-empty and parse, neither is after the current
     * moment, and from is not after to. Equal dates pass. An empty input returns false at the end
     * of the if, and any parse exception is caught and also yields false.
     */
    fun validateDateRange(selectedDateFrom: String, selectedDateTo: String): Boolean {
        try {

            if(selectedDateFrom.isNotEmpty() && selectedDateTo.isNotEmpty()) {
                val dateFrom = dateFormatter.parse(selectedDateFrom)
                val dateTo = dateFormatter.parse(selectedDateTo)
                // Parsed dates fall at midnight of their day, so the current day itself is never
                // after now and is accepted.
                val currentDate = Date()

                // Neither date may lie in the future, and the range must not be reversed
                return if (dateFrom != null && dateTo != null && !dateFrom.after(currentDate) && !dateTo.after(
                        currentDate
                    )
                ) {
                    !dateFrom.after(dateTo)
                } else false
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Days 11 to 18 take "th" through the teens check; any other day picks its suffix from the
     * last digit. For example, 21 % 10 = 1 gives "21st", 12 gives "12th", 23 gives "23rd" and 30
     * gives "30th". The output has the day, the full English month name and the year. If parsing
     * fails, it returns "".
     */
    fun getFormattedDate(dateString: String): String {

        try {
            val date = dateFormatter.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val dateFormat = if (day > 10 && day < 19) {
                SimpleDateFormat("d'th' MMMM yyyy", Locale.ENGLISH)
            } else {
                when (day % 10) {
                    REMAINDER_ONE -> SimpleDateFormat("d'st' MMMM yyyy", Locale.ENGLISH)
                    REMAINDER_TWO -> SimpleDateFormat("d'nd' MMMM yyyy", Locale.ENGLISH)
                    REMAINDER_THREE -> SimpleDateFormat("d'rd' MMMM yyyy", Locale.ENGLISH)
                    else -> SimpleDateFormat("d'th' MMMM yyyy", Locale.ENGLISH)
                }
            }
            return dateFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reformats both selected dates into zero-padded "yyyy-MM-dd" form, so a month of 3 and a day
     * of 5 become "03" and "05". It then passes them, with the homework type and format, to
     * BundleProvider. This method catches nothing, so an empty or malformed date throws
     * ParseException to the caller.
     */
    fun getBundle(): Bundle {
       val format =  SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
         val dateFrom = dateFormatter.parse(selectedFromDate)
         val dateTo = dateFormatter.parse(selectedToDate)
         val fromDate =  format.format(dateFrom)
         val toDate = format.format(dateTo)
         return  BundleProvider.getBundleForClassReportTransitionScreen(fromDate, toDate, selectedHomeworkType, selectedFormat)
    }

    fun trackFromDateSelected(){
        userRepository.trackClassReportFromDateSelected(userId, userName, entity, className, section, subject, selectedFromDate)
    }

    fun trackToDateSelected(){

        userRepository.trackClassReportToDateSelected(userId, userName, entity, className, section, subject, selectedToDate)

    }

    fun trackAssignmentTypeSelected(){

        // The type is lowercased with the default locale before it is sent, while the date events
        // send the raw "yyyy-M-d" strings.
        userRepository.trackClassReportTAssignmentTypeSelected(userId, userName, entity, className, section, subject, selectedHomeworkType.lowercase(Locale.getDefault()))

    }

    fun trackFormatSelected(){

        userRepository.trackClassReportFormatTypeSelected(userId, userName, entity, className, section, subject, selectedFormat.lowercase(Locale.getDefault()))

    }

    fun trackGenerateReport(){

        // Sends both raw dates and the lowercased type and format together in one event.
        userRepository.trackClassReportGenerateReportClicked(userId, userName, entity, className, section, subject, selectedFromDate, selectedToDate, selectedHomeworkType.lowercase(Locale.getDefault()), selectedFormat.lowercase(Locale.getDefault()))
    }

    fun trackAssignmentNotFound(){
        // Sends the same set of fields as trackGenerateReport, but under the no-assignment-found
        // event.
        userRepository.trackClassReportNOAssignmentFound(userId, userName, entity, className, section, subject, selectedFromDate, selectedToDate, selectedHomeworkType.lowercase(Locale.getDefault()), selectedFormat.lowercase(Locale.getDefault()))


    }

}
