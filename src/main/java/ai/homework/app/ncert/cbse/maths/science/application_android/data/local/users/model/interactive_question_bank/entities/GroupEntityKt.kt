/*
 * Maps three node types of the interactive books response onto the same GroupEntity shape, so that
 * they share one table: a group and two child levels. Each mapper serialises "other" to JSON,
 * leaving it empty when that fails, and turns a null parent_id into -1.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities

import ai.homework.app.ncert.cbse.maths.science.InteractiveBooksQuery
import org.json.JSONObject

fun InteractiveBooksQuery.Group.toGroupEntity(): GroupEntity {
    // Stays empty when "other" is not a map
    var json = ""
    try {
        json = JSONObject(other as Map<*, *>).toString()
    } catch (e: Exception) {
    }
    // A null description is stored as an empty string here, while a null cover stays null.
    return GroupEntity(
        parentId = parent_id ?: -1,
        id = id,
        title = title,
        description = description ?: "",
        cover = cover,
        status = status,
        type = type,
        other = json
    )
}

fun InteractiveBooksQuery.Child1.toGroupEntity(): GroupEntity {
    // Stays empty when "other" is not a map
    var json = ""
    try {
        json = JSONObject(other as Map<*, *>).toString()
    } catch (e: Exception) {
    }
    return GroupEntity(
        parentId = parent_id ?: -1,
        id = id,
        title = title,
        description = description ?: "",
        cover = cover,
        status = status,
        type = type,
        other = json
    )
}

fun InteractiveBooksQuery.Child.toGroupEntity(): GroupEntity {
    // Stays empty when "other" is not a map
    var json = ""
    try {
        json = JSONObject(other as Map<*, *>).toString()
    } catch (e: Exception) {
    }
    // Child supplies no description or cover, so both are stored as null, unlike the empty-string
    // description that the other two mappers produce.
    return GroupEntity(
        parentId = parent_id ?: -1,
        id = id,
        title = title,
        status = status,
        type = type,
        description = null,
        cover = null,
        other = json
    )
}
