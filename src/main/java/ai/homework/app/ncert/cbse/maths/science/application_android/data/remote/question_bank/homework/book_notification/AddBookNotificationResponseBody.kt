/*
 * Holds the success flag of a response, which is nullable when the key is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification

data class AddBookNotificationResponseBody(
    val success: Boolean?
) {
}
