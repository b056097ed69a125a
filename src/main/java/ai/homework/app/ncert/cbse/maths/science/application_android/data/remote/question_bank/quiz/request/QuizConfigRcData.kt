/*
 * Quiz settings: duration choices and a dropdown option limit defaulting to 150.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

data class QuizConfigRcData(
    val duration: List<String>,
    val dropdownOptionLimit: Int = 150
)
