/*
 * Groups a marks title, a subjective-question flag and homework types into one value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class HomeworkData(
    val marksTitle: MarksTitle,
    val showSubjectiveQuestions: Boolean,
    val homeworkTypes: List<HomeworkType>
)
