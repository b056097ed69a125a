/*
 * Records a picked option, which defaults to -1 rather than null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class InteractiveSubmission(val option: Int? = -1)
