/*
 * Contract for taps on the classroom screen's cards: onSectionCardClick receives a whole
 * Classroom, while onEmptyClassClick receives only its teacher, subject and class name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom

interface OnSectionCardClickListener {
    fun onSectionCardClick(classroom: Classroom)
    fun onEmptyClassClick(teacherId: String, subject: String, className: String)
}
