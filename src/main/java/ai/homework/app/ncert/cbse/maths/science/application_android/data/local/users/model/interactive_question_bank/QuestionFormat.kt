/*
 * Enumerates the four question formats as fixed constants.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

enum class QuestionFormat {
    MCQ, FIB, RE_ORDER, CASE_STUDY
}
