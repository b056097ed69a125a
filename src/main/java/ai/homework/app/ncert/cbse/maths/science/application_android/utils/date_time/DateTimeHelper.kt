package ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time

import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Utility class with static methods for date time handling.
 */
class DateTimeHelper {
    companion object {
        const val DATE_FORMAT_WITH_TIME = "yyyy-MM-dd hh:mm a"
        const val DATE_FORMAT_WITH_EXACT_TIME_IN_24_HRS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val DATE_FORMAT_yyyy_MM_dd = "yyyy-MM-dd"

        const val DATE_FORMAT_MMM_dd = "MMM dd"
        const val DATE_FORMAT_MMM_dd_yyyy = "MMM dd, yyyy"
        const val DATE_FORMAT_MMM_dd_hh_mm = "MMM dd, hh:mm a"

        /** The date [days] days after today, as yyyy-MM-dd, for comparing whole dates. */
        fun dateFromToday(days: Int): String = SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd)
            .format(Calendar.getInstance().apply { add(Calendar.DATE, days) }.time)

        /**
         * Converts date time in string format from one to another
         *
         * @param inputFormat input date time user format
         * @param outputFormat expected date time user format
         * @param text date time in string format to be converted to expected format.
         * @return date time in string format in expected format.
         */
        fun getFormattedDateTime(inputFormat: String, outputFormat: String, text: String): String {
            // Any parse or format failure gives "" instead of throwing. A new SimpleDateFormat is
            // built on each call because instances are not thread-safe. Locale.ENGLISH keeps month
            // names and AM/PM the same on every device.
            return try {
                val formatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                formatter.parse(text)?.let {
                    val formatterOut = SimpleDateFormat(outputFormat, Locale.ENGLISH)
                    formatterOut.format(it)
                } ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Converts date time in string format from one to another
         *
         * @param inputFormat input date time user format
         * @param outputFormat expected date time user format
         * @param text date time in string format to be converted to expected format.
         * @return date time in string format in expected format.
         */
        fun getFormattedDateTimeWithRelativeDaysFromNow(
            inputFormat: String,
            outputFormat: String,
            text: String
        ): String {
            return try {
                val currentCalendar = Calendar.getInstance()
                val formatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                formatter.parse(text)?.let {
                    val formatterOut = SimpleDateFormat(outputFormat, Locale.ENGLISH)
                    var dateWithFormat = formatterOut.format(it)
                    val inputCalendar = Calendar.getInstance()
                    inputCalendar.time = it
                    val diffInDays = daysBetween(currentCalendar, inputCalendar)
                    // before() compares full times. A time today gets the prefix "Today" whether
                    // it is earlier or later than now.
                    if (inputCalendar.before(currentCalendar)) {
                        if (diffInDays == 0) {
                            dateWithFormat = "Today, $dateWithFormat"
                        }
                    } else {
                        when (diffInDays) {
                            0 -> dateWithFormat = "Today, $dateWithFormat"
                            1 -> dateWithFormat = "Tomorrow, $dateWithFormat"
                            2 -> dateWithFormat = "Day After, $dateWithFormat"
                        }
                    }
                    dateWithFormat
                } ?: ""
            } catch (e: Exception) {
                ""
            }
        }


        /**
         * Converts date time in string format from one to another
         *
         * @param outputFormat expected date time user format
         * @param timestamp date time in long format
         * @return date time in string format in expected format.
         */
        fun getFormattedDateTimeWithRelativeDaysFromNow(
            timestamp: Long,
            outputFormat: String
        ): String {
            return try {
                val currentCalendar = Calendar.getInstance()
                getDateFromTimestamp(timestamp)?.let {
                    val formatterOut = SimpleDateFormat(outputFormat, Locale.ENGLISH)
                    var dateWithFormat = formatterOut.format(it)
                    val inputCalendar = Calendar.getInstance()
                    inputCalendar.time = it
                    val diffInDays = daysBetween(currentCalendar, inputCalendar)
                    if (inputCalendar.before(currentCalendar)) {
                        if (diffInDays == 0) {
                            dateWithFormat = "Today, $dateWithFormat"
                        }
                    } else {
                        when (diffInDays) {
                            0 -> dateWithFormat = "Today, $dateWithFormat"
                            1 -> dateWithFormat = "Tomorrow, $dateWithFormat"
                            2 -> dateWithFormat = "Day After, $dateWithFormat"
                        }
                    }
                    dateWithFormat
                } ?: ""

            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Returns the absolute number of calendar days between the two dates, ignoring time of
         * day, so the argument order does not matter. Example: 31 Dec 2023 and 2 Jan 2024 give 365
         * - 365 + 2 = 2.
         */
        fun daysBetween(day1: Calendar, day2: Calendar): Int {
            // Works on clones so that add() in the loop never moves the caller's calendars.
            var dayOne = day1.clone() as Calendar
            var dayTwo = day2.clone() as Calendar

            return if (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR))
                Math.abs(dayOne.get(Calendar.DAY_OF_YEAR) - dayTwo.get(Calendar.DAY_OF_YEAR))
            else {
                // The swap makes dayOne the later year, so the loop only has to step backwards.
                if (dayTwo.get(Calendar.YEAR) > dayOne.get(Calendar.YEAR)) {
                    //swap them
                    val temp = dayOne
                    dayOne = dayTwo
                    dayTwo = temp
                }

                var extraDays = 0

                // Read before the loop, because stepping back a year can change the day of year,
                // for example 29 Feb becomes 28 Feb.
                val dayOneOriginalYearDays = dayOne.get(Calendar.DAY_OF_YEAR)

                while (dayOne.get(Calendar.YEAR) > dayTwo.get(Calendar.YEAR)) {
                    // After each step back, the actual maximum adds the full length of that
                    // earlier year (365 or 366).
                    dayOne.add(Calendar.YEAR, -1)
                    // getActualMaximum() important for leap years
                    extraDays += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR)
                }

                extraDays - dayTwo.get(Calendar.DAY_OF_YEAR) + dayOneOriginalYearDays
            }
        }

        /**
         * The timestamp is in milliseconds since the epoch. This returns null only if conversion
         * throws.
         */
        private fun getDateFromTimestamp(timestamp: Long): Date? {
            return try {
                val sqlTimestamp = Timestamp(timestamp)
                Date(sqlTimestamp.time)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Checks if the deadline is passed
         *
         * @param timestamp time of deadline
         * @return Boolean value if the deadline is passed
         */
        fun isDeadlinePassed(timestamp: Long): Boolean {
            return try {
                getDateFromTimestamp(timestamp)?.let {
                    // True only when now is strictly after the deadline. An exact match counts as
                    // not passed.
                    Calendar.getInstance().time.after(it)
                } ?: false
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Converts date time in string format from one to another in "for the format d'suffix'MMM yy"
         *
         * @param text date time in string format to be converted to expected format.
         * @param format input date time user format
         * @return date time in string format in expected format.
         */
        fun getFormattedDateWithSuffix(text: String, format: String): String {
            // Unlike the methods above, a parse failure throws here instead of giving "".
            return SimpleDateFormat(format, Locale.ENGLISH).parse(text)?.let {
                val cal = Calendar.getInstance()
                cal.time = it
                getCurrentDateInSpecificFormat(cal) ?: ""
            } ?: ""
        }

        /**
         * Pass a calendar object as param and gets the date of given calendar in for the format d'suffix'MMM yy
         *
         * @param currentCalDate calendar whose date to be converted to expected format.
         * @return date in string format in expected format.
         */
        private fun getCurrentDateInSpecificFormat(currentCalDate: Calendar): String? {
            val dayNumberSuffix: String = getDayNumberSuffix(currentCalDate[Calendar.DAY_OF_MONTH])
            val dateFormat: DateFormat =
                SimpleDateFormat(" d'" + dayNumberSuffix + "' MMM yy", Locale.ENGLISH)
            return dateFormat.format(currentCalDate.time)
        }

        /**
         * Pass the day of month as int param and get the required date suffix string in return "th" "st"...
         *
         * @param day day of month.
         * @return suffix string like "th" "st" etc
         */
        fun getDayNumberSuffix(day: Int): String {
            // 11, 12 and 13 take "th" even though they end in 1 to 3, so 11 gives 11th while 21
            // gives 21st.
            if (day in 11..13) {
                return "th"
            }
            return when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }
}
