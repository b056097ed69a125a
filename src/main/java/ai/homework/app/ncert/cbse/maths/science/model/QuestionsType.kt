/*
 * Names one question by id and type, and flags whether it is the user's own.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class QuestionsType(
    var type: String,
    var question_id: String,
    var isOwnQuestion:Boolean,
) : Serializable
