/*
 * Callback that receives the option text the user tapped.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet

interface OnOptionClick {
    fun onClick(option: String)
}
