/*
 * Converts worksheet creation details into QuizCreationInfo by copying the names and mapping each
 * chapter through toQuizChapter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo

fun WorksheetCreationInfo.toQuizCreationInfo(): QuizCreationInfo {
    // The shipped flag is not passed on.
    return QuizCreationInfo(
        className = this.className,
        name = this.name,
        subject = this.subject,
        chapters = this.chapters.map { it.toQuizChapter() }
    )
}
