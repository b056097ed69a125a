/*
 * Orders interactive quiz topics by ascending priority, taken from each topic's sorting info.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopic

class TopicPriorityComparator : Comparator<InteractiveQuizTopic> {
    override fun compare(a: InteractiveQuizTopic, b: InteractiveQuizTopic): Int {
        // Equal priorities compare as zero, so a stable sort keeps their input order.
        return compareValues(a.sortingInfo.priority, b.sortingInfo.priority)
    }
}
