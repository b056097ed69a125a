/*
 * Wraps one Float priority and is Serializable for Java serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import java.io.Serializable

data class SortingInfo(val priority: Float) : Serializable
