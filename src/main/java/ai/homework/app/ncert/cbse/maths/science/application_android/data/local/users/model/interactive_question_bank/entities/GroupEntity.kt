package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities

/**
 * parentId is -1 for a group with no parent.
 */
class GroupEntity(
    val parentId: Int,
    val id: Int,
    val title: String,
    val description: String?,
    val cover: String?,
    val other: String,
    val status: String,
    val type: String
)
