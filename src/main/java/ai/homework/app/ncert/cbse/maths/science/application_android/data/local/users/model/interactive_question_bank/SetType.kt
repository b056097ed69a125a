/*
 * Lists the three set types as enum constants.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

enum class SetType {
    Understanding, Practice, Revision
}
