package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Flow and homework-type names, the deadline pickers' values, and the text helpers of the question bank.
 * Question text keeps an image as `<image="url">` on a line of its own, and math between `$$`.
 */
object QuestionBankConstants {
    const val Empty = ""
    const val MCQ = "MCQ"
    const val FILE_TYPE = "pdf"
    const val MAX_MARKS = 100
    const val CREATION_FLOW_BOOK = "book"
    const val PREVIEW_REQUEST_SOURCE = "android"
    const val LANGUAGE_RESPONSE = "english"
    const val HOMEWORK_DESCRIPTION_PROMPT = "Create homework on the selected topics"
    const val HOMEWORK_TYPE_REMEDIAL = "remedial"
    const val HOMEWORK_TYPE_ALTERNATE = "alternate"
    const val HOMEWORK_TYPE_BOOKMARK = "bookmark"
    const val HOMEWORK_TYPE_EXTRA_PRACTICE = "extra_practice"
    const val HOMEWORK_TYPE_NCERT_SOLUTION = "ncert_solution"

    var QUIZ_DROPDOWN_OPTION_LIMIT = 150
    var latexSymbolRc: LatexSymbolRc? = null

    /** Indexed by Calendar.HOUR, so 12 comes first. */
    val hoursArray = listOf("12") + (1..11).map { "%02d".format(it) }
    val minuteArray = (0..59).map { "%02d".format(it) }
    val amPmArray = listOf("AM", "PM")

    /** The coming week from today, shown as Today, Tomorrow, Day after, then as dates; sent as yyyy-MM-dd. */
    val listOfDates: List<DateItem> @JvmName("currentListOfDates") get() = getListOfDates()

    fun getListOfDates(): List<DateItem> {
        val calendar = Calendar.getInstance()
        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val displayFormat = SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH)
        return (0..6).map { day ->
            val item = DateItem(
                listOf("Today", "Tomorrow", "Day after").getOrElse(day) { displayFormat.format(calendar.time) },
                apiFormat.format(calendar.time)
            )
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            item
        }
    }

    /** A time on the date shown as [date] is valid when it is later than now; hour is 0-23. */
    fun validateTime(hour: Int, minute: Int, date: String): Boolean {
        val day = listOfDates.firstOrNull { it.dateText == date } ?: return true
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("${day.formattedDateValue} $hour:$minute")
        return time != null && time.after(Date())
    }

    fun isHomeworkFlow(flowType: String?) = flowType == "homework"
    fun isHomeworkOrManualQuiz(flowType: String?) = flowType == "homework" || flowType == "quiz_manual"
    fun isInteractiveQuizFlow(type: String?) = type == "interactive_quiz" || isRapidQuiz(type)
    fun isRapidQuiz(type: String?) = type == "interactive_rapid_quiz"
    fun isQuizFlow(flowType: String?) = flowType == "quiz" || flowType == "quiz_manual" || isInteractiveQuizFlow(flowType)
    fun isWorksheetHomeworkFlow(type: String?) = type == "worksheet_homework"
    fun isPDFHomework(type: String?) = type == "pdf_assignment"
    fun isRemediationFlow(flowType: String?) = flowType == "remediation"
    fun isAlternateHomeworkFlow(flowType: String?) = flowType == "alternate_homework"
    fun isBookMarkFlow(flowType: String?) = flowType == "bookmark"
    fun isExtraPracticeFlow(flowType: String?) = flowType == "extra_practice"
    fun isNCERTSolutionFlow(flowType: String?) = flowType == "ncert_solution"
    fun isSLMFlow(flowType: String?) = flowType == "slm"
    fun isTeacherGenerateHomeworkFlow(flowType: String?) = flowType == "teacher_generate_homework"
    fun isDifferentDifficultyHomeworkFlow(creationFlow: String?) = creationFlow == "different_difficulty"

    fun getHomeworkTypeDisplayName(type: String?) = when {
        isInteractiveQuizFlow(type) -> "Interactive Quiz"
        type == "quiz" || type == "quiz_manual" -> "Quiz"
        type == "worksheet" || isWorksheetHomeworkFlow(type) -> "Worksheet"
        isPDFHomework(type) -> "PDF Assignment"
        else -> "Homework"
    }

    /** Option labels A, B, C ... for the 0-based option index. */
    fun getOptionName(optionNumber: Int) = ('A' + optionNumber).toString()

    fun checkIfQuestionIsSelected(questionsMap: Map<String, Question?>?, questionId: String) =
        questionsMap?.containsKey(questionId) == true

    /** Case studies count as MCQ; a selected question keeps the type saved with the selection. */
    fun getQuestionType(question: Question, isSelected: Boolean, selectedQuestionMap: Map<String, Question?>?): String = when {
        question.isCaseStudyQuestion -> MCQ
        isSelected -> selectedQuestionMap?.get(question.questionId)?.selectedQuestionType ?: question.selectedQuestionType
        else -> question.selectedQuestionType
    }

    /** An MCQ can be set as a subjective question outside quizzes; other types keep their own. */
    fun getListOfQuestionType(questionType: String, flowType: String?) =
        if (questionType == MCQ && !isQuizFlow(flowType)) listOf(MCQ, "SUBJECTIVE") else listOf(questionType)

    fun getSelectedQuestionType(selectedQuestionType: String?) = selectedQuestionType.orEmpty().ifEmpty { MCQ }

    fun getChapterTopicToQuestionCountMapKey(chapterId: String, topicId: String) = "${chapterId}_$topicId"
    fun getChapterMarksToQuestionCountMapKey(chapterId: String, marks: Int) = "${chapterId}_$marks"
    fun getChapterTopicMarksToQuestionCountMapKey(chapterId: String, topicName: String, marks: Int) = "${chapterId}_${topicName}_$marks"

    /** The placeholder heading the review list; list items skip the id "dummy". */
    fun dummyQuestion() = Question(
        active = false, bookId = "", chapterId = "", correctOption = 0, marks = 0f, optionCount = 0, options = emptyList(),
        questionId = "dummy", solution = "", solutionVideo = "", subTopicName = "", tags = emptyList(), text = "",
        questionType = "", questionFormat = "", selectedQuestionType = "", difficulty = ""
    )

    /** Question text: the image first as `<image="url">`, then the text on the next line (the text alone without an image). */
    fun createAnnotatedString(text: String, imageUrl: String?): String =
        (if (imageUrl.isNullOrEmpty()) "" else "<image=\"$imageUrl\">") + (if (text.isEmpty()) "" else if (imageUrl.isNullOrEmpty()) text else "\n$text")

    private val imageTag = Regex("<image[^>]*>(\\s*</image>)?")

    /** Splits text into lines, each image tag on its own, and drops blank parts. */
    fun getPartsOfText(text: String?): List<String> =
        text.orEmpty().replace(imageTag) { "\n${it.value}\n" }.split("\n").filter { it.isNotBlank() }

    /** The URL of an image part: the text from "http", without quotes, '>' or commas. */
    fun getUrl(part: String): String {
        val url = part.substring(part.indexOf("http")).substringBefore("</image>").trim().substringBefore(" ")
        return url.replace("\"", "").replace(">", "").replace(",", "")
    }

    /** Rewrites image tags of other forms, such as `<image src= url alt="">`, as `<image="url">` lines. */
    fun handleIncorrectImageFormat(text: String?): String = text.orEmpty().replace(imageTag) { tag ->
        if (tag.value.contains("http")) "\n<image=\"${getUrl(tag.value)}\">\n" else tag.value
    }

    /** Applies the Remote Config LaTeX fixes (pattern, replacement) in order. */
    fun handleRegex(text: String?): String? =
        latexSymbolRc?.latex_fix?.fold(text ?: return null) { acc, fix -> acc.replace(Regex(fix.regex), fix.replace) } ?: text

    fun isContainsLatex(text: String) = text.contains("$$")

    /** LaTeX renders when its `$$` delimiters pair up and its braces balance. */
    fun validateLatex(text: String): Boolean {
        if (text.split("$$").size % 2 == 0) return false
        var depth = 0
        text.replace("\\{", "").replace("\\}", "").forEach {
            if (it == '{') depth++ else if (it == '}' && --depth < 0) return false
        }
        return depth == 0
    }
}
