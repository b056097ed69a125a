/*
 * Groups DifficultQuestionInfo entries into two separate lists, named below50 and above50.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class DifficultQuestionReport(
    val below50: List<DifficultQuestionInfo>,
    val above50: List<DifficultQuestionInfo>,
)
