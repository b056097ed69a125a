package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This activity builds the share text and the due-date labels for one homework. It also keeps the
 * extended deadline chosen through DateSelected.
 */
class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {
    var homework: Homework? = null
    private lateinit var classroomId: String
    private lateinit var homeworkType: String
    lateinit var duration: String
    lateinit var flowType: String
    private lateinit var previouslySent: String
    lateinit var strSection: String
    var isWorksheet = false
    lateinit var strSsubject: String
    var timestamp = 0L

    private var isQuiz = false

    private var extendedTimeData: SelectedDeadlineData? = null

    var shareValues1: ShareValues? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    var count = 0


    lateinit var reportText: String
    lateinit var reportText2: String

    /**
     * homeworkType is read outside the try blocks, so it must be initialised before this is
     * called. A missing classroomId, by contrast, is caught and yields an empty message.
     */
    fun getMessage(): String {
        var message = ""

        // The exact "interactive_quiz" type must be checked before isInteractiveQuizFlow, and
        // isWorksheet before isQuiz. Each type takes only the first branch it matches.
        if (homeworkType == "interactive_quiz") {
            try {
                if (shareValues1 != null) {

                    // Only <classroomId> in the url and <link> in the template are replaced here.
                    // The returned text still holds <class_name>, <subject>, <name>,
                    // <parsed_date>, <time>, <class_code> and <teacher_name> for later
                    // substitution.
                    val newPhrase = shareValues1!!.url.replace("<classroomId>", classroomId)
                    // previouslySent is used as a Paper key. An absent key reads as false, so the
                    // first share gets the "From now onwards" introduction and later shares get
                    // the shorter text.
                    message = if (Paper.book().read(previouslySent, false)) {
                        // Interactive quiz texts fall back to second_quiz when the remote field is
                        // null.
                        shareValues1!!.second_interactive_quiz ?: shareValues1!!.second_quiz
                    } else {
                        shareValues1!!.first_interactive_quiz ?: shareValues1!!.second_quiz
                    }
                    message = message.replace("<link>", newPhrase)

                } else {
                    // This first-time text is built unconditionally and then replaced below when
                    // the Paper key is already set.
                    message = "Hello Students!! \n" +
                            "From now onwards your interactive quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz\n" +
                            "🏫 Class: *<class_name>*\n" +
                            "📖 Subject: *<subject>* \n" +
                            "📝 Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "Classroom Code : <class_code>(*No need to download any app*)\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's interactive quiz\n" +
                                "🏫 Class: *<class_name>*\n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "Classroom Code : <class_code>(*No need to download any app*)\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            try {
                if (shareValues1 != null) {

                    val newPhrase = shareValues1!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        shareValues1!!.second_interactive_rapid_quiz ?: shareValues1!!.second_quiz
                    } else {
                        shareValues1!!.first_interactive_rapid_quiz ?: shareValues1!!.second_quiz
                    }
                    message = message.replace("<link>", newPhrase)

                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your interactive rapid quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz\n" +
                            "🏫 Class: *<class_name>*\n" +
                            "📖 Subject: *<subject>* \n" +
                            "📝 Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "Classroom Code : <class_code>(*No need to download any app*)\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's interactive rapid quiz\n" +
                                "🏫 Class: *<class_name>*\n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "Classroom Code : <class_code>(*No need to download any app*)\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else if (isWorksheet) {
            try {
                if (shareValues1 != null) {
                    val newPhrase = shareValues1!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        shareValues1!!.second_worksheet
                    } else {
                        shareValues1!!.first_worksheet
                    }
                    message = message.replace(
                        "<link>",
                        newPhrase
                    )

                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your worksheet will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's worksheet \n" +
                            "🏫 Class: *<class_name>*\n" +
                            "📖 Subject: *<subject>* \n" +
                            "📝 Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the worksheet: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "*Classroom Code:* <class_code>\n" +
                            "\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's worksheet \n" +
                                "🏫 Class: *<class_name>*\n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the worksheet: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "*Classroom Code:* <class_code>\n" +
                                "\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else if (isQuiz) {
            try {
                if (shareValues1 != null) {
                    val newPhrase = shareValues1!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        shareValues1!!.second_quiz
                    } else {
                        shareValues1!!.first_quiz
                    }
                    message = message.replace(
                        "<link>",
                        newPhrase
                    )
                } else {
                    // Quiz texts label the time "Start", where the other types use "Deadline".
                    message = "Hello Students!! \n" +
                            "From now onwards your quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz \n" +
                            "\uD83C\uDFEB Class: *<class_name>* \n" +
                            "\uD83D\uDCD6 Subject: *<subject>* \n" +
                            "\uD83D\uDCDD Name: *<name>* \n" +
                            "\uD83D\uDD53 Start: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "*Classroom Code:* <class_code>\n" +
                            "\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's quiz \n" +
                                "\uD83C\uDFEB Class: *<class_name>* \n" +
                                "\uD83D\uDCD6 Subject: *<subject>* \n" +
                                "\uD83D\uDCDD Name: *<name>* \n" +
                                "\uD83D\uDD53 Start: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "*Classroom Code:* <class_code>\n" +
                                "\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else {

            try {
                if (shareValues1 != null) {
                    val newPhrase = shareValues1!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        shareValues1!!.second_message2
                    } else {
                        shareValues1!!.first_message2
                    }
                    message = message.replace("<link>", newPhrase)

                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your homework will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's homework \n" +
                            "🏫 Class: *<class_name>* \n" +
                            "📖 Subject: *<subject>* \n" +
                            " \uD83D\uDCDD Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "*Classroom Code:* <class_code>\n" +
                            "\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's homework \n" +
                                "🏫 Class: *<class_name>* \n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "*Classroom Code:* <class_code>\n" +
                                "\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        }
        return message
    }




    fun parseDueDateHomework(dueTimestamp: Long, startTimestamp: Long): String {

        // These types get a relative due label with a time. Every other type gets just its start
        // date.
        if (homeworkType == "homework"
            ||
            homeworkType == "worksheet"
            || homeworkType == "pdf_assignment" || QuestionBankConstants.isInteractiveQuizFlow(
                homeworkType
            )
            || QuestionBankConstants.isWorksheetHomeworkFlow(homeworkType)
        ) {
            // The clock time comes from the timestamp property, not from dueTimestamp. Only the
            // fallback full format below shows the due timestamp's own time.
            val timestamp1 = timestamp.let {
                // The pattern uses the default locale, and some locales print am/pm in lower case.
                // Both cases are forced to AM/PM here.
                SimpleDateFormat("hh:mm a").format(Date(it))
                    .replace("am", "AM").replace("pm", "PM")
            }




            val calendar1: Date = Date(dueTimestamp)


            val calendar: String = SimpleDateFormat("dd MMMM").format(dueTimestamp)


            val simpleDateFormat = SimpleDateFormat("dd MMMM, hh:mm a")

            val simpleDateFormat1 = SimpleDateFormat("hh:mm a")

            val simpleDateFormat2 = SimpleDateFormat("d")
            val dateend =
                simpleDateFormat2.format(Date(System.currentTimeMillis())).toString().toInt()
            val date0 = simpleDateFormat2.format(Date(System.currentTimeMillis())).toInt() + 1
            val date00 = date0 + 1


            // Only day-of-month numbers are compared, never month or year. If today is the 14th,
            // date0 is 15 and date00 is 16, and a due day of 15 gives "Tomorrow(15 March) 09:30
            // AM". The Today label carries a comma before the time; the other two do not.
            val dayOfTheWeek: String = if (dateend.toString() == simpleDateFormat2.format(calendar1)
                ) {
                "Today($calendar), $timestamp1"
            } else if (date0.toString() == simpleDateFormat2.format(calendar1)) {
                "Tomorrow($calendar) $timestamp1"
            } else if (date00.toString() == simpleDateFormat2.format(calendar1)) {
                "Day after($calendar) $timestamp1"

            } else {
                // Beyond two days ahead, or on any day number that matches none of the above, the
                // full due date and its own time are shown, for example "18 March, 04:00 PM".
                simpleDateFormat.format(calendar1)
            }

            return dayOfTheWeek
        }


        // Types outside the list above show only the start date, upper-cased, for example "05
        // MARCH".
        return SimpleDateFormat("dd MMMM").format((startTimestamp))
            .uppercase(Locale.getDefault())
    }

    fun getParsedTime(time: Long): String {
        // The result is upper-cased so the meridiem reads like "03:45 PM" whatever case the
        // default locale produces.
        return SimpleDateFormat("hh:mm a").format(Date(time))
            .uppercase(Locale.getDefault())
    }

    private fun getResponse1() {
        try {
            // The listener is bound to this activity, so the Task API drops it once the activity
            // stops. A late result then never updates shareValues1.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        val response = remoteConfig.getString("homework_sharing_info_v3")
                        // Gson returns null for an empty string, which leaves shareValues1 null
                        // and makes getMessage use the built-in texts.
                        shareValues1 = Gson().fromJson(
                            response,
                            ShareValues::class.java
                        )
                    } else if (!task.isSuccessful) {
                        // count only ever increases, so there are at most two fetch attempts in
                        // total. The first failure retries once and the second stops.
                        count++
                        if (count < 2) getResponse1()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onGetSelectedDeadLine(selectedDeadlineData: SelectedDeadlineData) {
        val text =
            "Your homework will now be due at " + selectedDeadlineData.time + " on " + selectedDeadlineData.date + "(" + selectedDeadlineData.day + "). You will be notified to all the students of the class(\uD83D\uDCAF Students Linked)."
        // Only the selection is kept. getExtendDeadline reads it later.
        extendedTimeData = selectedDeadlineData

    }


    fun getExtendDeadline(): String {
        return with(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)) {
            // extendedTimeData must already be set with value in yyyy-MM-dd form. parse throws on
            // a null or unparseable value.
            val extendSimpleDateFormat = parse(extendedTimeData?.value)
            // The English locale keeps the day abbreviation, such as "Fri", independent of the
            // device language. The result reads "<time> Fri".
            val day = SimpleDateFormat("EEE", Locale.ENGLISH).format(extendSimpleDateFormat)

            "${extendedTimeData?.time} $day"
        }
    }


}
