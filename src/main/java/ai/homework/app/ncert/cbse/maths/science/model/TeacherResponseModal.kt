/*
 * Carries one mutable flag telling whether the app review is done.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class TeacherResponseModal(
    var app_review_done: Boolean
)
