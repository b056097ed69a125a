/*
 * Holds the list of regex-and-replacement pairs under the field latex_fix.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex

data class LatexSymbolRc(val latex_fix: List<LatexFix>)
