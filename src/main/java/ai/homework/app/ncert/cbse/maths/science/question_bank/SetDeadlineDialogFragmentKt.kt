/*
 * Two string constants, exposed to Java as static fields of SetDeadlineDialogFragmentKt.
 */
@file:JvmName("SetDeadlineDialogFragmentKt")

package ai.homework.app.ncert.cbse.maths.science.question_bank

const val SELECT_DEADLINE = "selected_deadline"
const val SELECT_TIME = "select_time"
