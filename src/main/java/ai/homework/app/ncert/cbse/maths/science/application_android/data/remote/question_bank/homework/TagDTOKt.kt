/*
 * Converts a server tag into the local Tag model, copying only its name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag

fun TagDTO.toTag() = Tag(
    name = this.name
)
