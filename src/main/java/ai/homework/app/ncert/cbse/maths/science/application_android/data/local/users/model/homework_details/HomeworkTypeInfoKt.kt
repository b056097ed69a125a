/*
 * Converts a HomeworkTypeConfig into a FABOption, placed in the JVM class HomeworkTypeInfoKt.
 */
@file:JvmName("HomeworkTypeInfoKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.FABOption

/**
 * Extension function to convert HomeworkTypeConfig to FABOption
 */
fun HomeworkTypeConfig.toFABOption(): FABOption {
    // The names differ: type becomes identifier and title becomes label, while icon passes through
    // unchanged.
    return FABOption(
        identifier = this.type,
        icon = this.icon,
        label = this.title
    )
}
