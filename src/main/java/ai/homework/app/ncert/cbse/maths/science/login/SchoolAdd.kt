/*
 * Callback contract that reports a chosen class by its text, its value and its position.
 */
package ai.homework.app.ncert.cbse.maths.science.login

interface SchoolAdd {
    fun onClassSelected(text: String, value: String, pos: Int)
}
