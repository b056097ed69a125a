/*
 * Callback given to CustomDropDownAdapter; SubjectsArrayFragment uses it to refresh a grade's
 * subject label.
 */
package ai.homework.app.ncert.cbse.maths.science.login

interface SubjectsClickeds {
    fun onSubjectClicked(position: Int, bookingId: String)
}
