/*
 * Copies a HomeworkDTO's title and homework type, unchanged, into the local Homework model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Homework

fun HomeworkDTO.toHomework(): Homework {
    return Homework(
        title = title,
        homeworkType = homeworkType,
    )
}
