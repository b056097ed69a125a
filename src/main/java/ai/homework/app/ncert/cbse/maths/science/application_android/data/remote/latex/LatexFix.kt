/*
 * Holds one regex pattern string paired with its replacement text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex

data class LatexFix(val regex: String, val replace: String)
