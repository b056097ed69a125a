/*
 * Orders interactive quiz chapters by ascending chapter number.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizChapter

class ChapterNumberComparator : Comparator<InteractiveQuizChapter> {
    override fun compare(a: InteractiveQuizChapter, b: InteractiveQuizChapter): Int {
        // Returns a negative value when a comes first; compareValues ranks a null below any
        // non-null value.
        return compareValues(a.chapterNumber, b.chapterNumber)
    }
}
