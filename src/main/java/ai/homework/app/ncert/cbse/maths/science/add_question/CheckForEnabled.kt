/*
 * Callback the options adapter calls after an option's correct flag changes.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

interface CheckForEnabled {
    fun onCheck()
}
