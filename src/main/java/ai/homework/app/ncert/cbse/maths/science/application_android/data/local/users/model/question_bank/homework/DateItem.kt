/*
 * Pairs a date's text with its formatted value; both fields can be changed after creation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class DateItem(
    var dateText: String = "",
    var formattedDateValue: String = ""
)
