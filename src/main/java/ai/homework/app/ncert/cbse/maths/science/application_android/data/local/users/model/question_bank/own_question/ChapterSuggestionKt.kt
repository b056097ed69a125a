package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question

/**
 * The suggestion's label: the chapter name, followed by the topic when there is one.
 */
fun ChapterSuggestion.formatForUi(): String = if (topic.isBlank()) chapterName else "$chapterName - $topic"
