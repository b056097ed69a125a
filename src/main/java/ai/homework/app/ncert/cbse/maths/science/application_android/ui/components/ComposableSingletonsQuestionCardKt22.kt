/*
 * A no-argument callback whose invoke is empty and returns nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object ComposableSingletonsQuestionCardKt22 : Function0<Unit> {
  public override operator fun invoke() {
  }
}
