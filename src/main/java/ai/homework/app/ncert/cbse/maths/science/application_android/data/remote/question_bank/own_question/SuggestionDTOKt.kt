/*
 * Turns a parsed SuggestionDTO into the local ChapterSuggestion model by copying its five fields
 * by name, unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion

/**
 * Strings pass through as they are, so an empty chapter number stays empty.
 */
fun SuggestionDTO.toChapterSuggestion():ChapterSuggestion {
    return ChapterSuggestion(
        chapterName = chapterName,
        chapterNo = chapterNo,
        className = className,
        subject = subject,
        topic = topic
    )
}
