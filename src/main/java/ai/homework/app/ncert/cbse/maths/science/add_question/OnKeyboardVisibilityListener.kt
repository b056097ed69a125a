/*
 * Lambda-friendly callback that reports whether the keyboard is now shown.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

fun interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
