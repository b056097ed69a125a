/*
 * Declares a private identity transform that gives back every string untouched as a CharSequence.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels

private val worksheetRequestBodyTransform: (String) -> CharSequence = { it }
