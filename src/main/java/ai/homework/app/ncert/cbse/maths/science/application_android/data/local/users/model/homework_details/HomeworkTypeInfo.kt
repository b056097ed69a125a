package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details

/**
 * Data class holding the available homework type configurations.
 */
data class HomeworkTypeInfo(
    val availableTypes: List<HomeworkTypeConfig>,

    )
