/*
 * Always returns a 300 pixel horizontal offset, ignoring the full width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object SetDetailPopExitOffset : Function1<Int, Int> {
  override fun invoke(fullWidth: Int): Int = 300
}
