package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details

/**
 * Data class representing a homework type configuration.
 */
data class HomeworkTypeConfig(
    val type: String,
    val title: String,
    val icon: String,

    )
