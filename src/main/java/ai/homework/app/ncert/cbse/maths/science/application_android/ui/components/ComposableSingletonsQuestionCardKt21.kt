/*
 * A no-argument callback that does nothing when invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object ComposableSingletonsQuestionCardKt21 : Function0<Unit> {
  public override operator fun invoke() {
  }
}
