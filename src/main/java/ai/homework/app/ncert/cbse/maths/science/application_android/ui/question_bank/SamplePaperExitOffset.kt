/*
 * Horizontal slide-out end: always 300 px to the left, whatever the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

internal object SamplePaperExitOffset : Function1<Int, Int> {
  override fun invoke(fullWidth: Int): Int = -300
}
