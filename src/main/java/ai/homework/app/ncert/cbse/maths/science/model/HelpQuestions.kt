/*
 * Pairs one help question with its answer; both are required strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class HelpQuestions(
    val question: String,
    val answer: String
)
