/*
 * Callback for a tapped grade item, giving its position and booking id.
 */
package ai.homework.app.ncert.cbse.maths.science.login

interface GradesClicked {
    fun onGradesClicked(position: Int, bookingId: String)
}
