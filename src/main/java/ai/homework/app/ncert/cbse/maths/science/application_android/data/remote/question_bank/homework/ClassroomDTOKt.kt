/*
 * Converts a ClassroomDTO into the local Classroom model by copying its class name and subject
 * across unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Classroom

fun ClassroomDTO.toClassroom(): Classroom {
    return Classroom(
        className = this.className,
        subject = this.subject
    )
}
