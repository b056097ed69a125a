/*
 * Pairs a grade name with a mutable Int selection flag, defaulting to 0.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades

data class Grade(
    var gradeName: String,
    var isSelected: Int = 0
)
