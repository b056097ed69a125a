/*
 * Wraps a single list of HelpQuestions items.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class FAQResponse (
    val question_list: List<HelpQuestions>
)
