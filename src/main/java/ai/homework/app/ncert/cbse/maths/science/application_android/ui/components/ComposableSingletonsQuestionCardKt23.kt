/*
 * A one-String callback that ignores its argument and does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object ComposableSingletonsQuestionCardKt23 : Function1<String, Unit> {
  public override operator fun invoke(it: String) {
  }
}
