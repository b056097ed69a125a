/*
 * Declares a callback for a chosen position with its text, value and flag.
 */
package ai.homework.app.ncert.cbse.maths.science

interface DateSelected {
    fun onDateSelected(position: Int, text: String, value: String, flag: String)
}
