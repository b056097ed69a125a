/*
 * Immutable bundle of message, number, URL, worksheet and quiz strings, a duration list, a
 * DeadlineText list and two flags, marked Serializable so whole instances can be written through
 * Java serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only hw_due_date (default 1) and the four interactive quiz strings (default null) may be
 * omitted; serializing an instance also requires every list element to be serializable.
 */
data class ShareValues(
    val hw_due_date: Int = 1,
    val isZeroItemsAllowed: Boolean,
    val is_partial_submit_enabled: Boolean,
    val first_message2: String,
    val second_message2: String,
    val first_worksheet: String,
    val second_worksheet: String,
    val first_quiz: String,
    val second_quiz: String,
    val url: String,
    val message: String,
    val message_thankyou: String,
    val number_thankyou: String,
    val number: String,
    val message_parents: String,
    val message_students: String,
    val done_message: String,
    val duration: List<String>,
    val deadlinetext: List<DeadlineText>,
    val first_interactive_rapid_quiz: String? = null,
    val second_interactive_rapid_quiz: String? = null,
    val first_interactive_quiz: String? = null,
    val second_interactive_quiz: String? = null,
) : Serializable
