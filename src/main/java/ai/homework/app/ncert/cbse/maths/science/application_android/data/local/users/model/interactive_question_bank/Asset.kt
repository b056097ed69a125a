/*
 * Media reference by id and URL; it is Serializable, and the enum AssetType already satisfies
 * that.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class Asset(
    val id: Int,
    val url: String,
    val type: AssetType,
) : java.io.Serializable
