/*
 * Always returns 300 pixels to the left, regardless of the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object StudentSubmissionDetailExitOffset : Function1<Int, Int> {
  override fun invoke(fullWidth: Int): Int = -300
}
