/*
 * Declares two top-level string constants, each equal to its own lowercase name.
 */
package ai.homework.app.ncert.cbse.maths.science.login

const val CLICKED_CANCEL = "clicked_cancel"
const val CLICKED_OPEN_LINK = "clicked_open_link"
