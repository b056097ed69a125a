/*
 * Always 300 pixels left; a 1080 pixel wide screen still gets -300.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object StudentSubmissionDetailPopEnterOffset : Function1<Int, Int> {
  override fun invoke(fullWidth: Int): Int = -300
}
