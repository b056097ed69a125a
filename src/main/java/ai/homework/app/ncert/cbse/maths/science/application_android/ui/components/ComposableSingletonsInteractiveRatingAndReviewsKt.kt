/*
 * Holds one shared composable lambda instance, built once through composableLambdaInstance with a
 * fixed key and tracking off, typed as a function of Composer and Int.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsInteractiveRatingAndReviewsKt {
  @JvmField
  public val `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-985532685, false, ComposableSingletonsInteractiveRatingAndReviewsKt)
          as Function2<Composer, Int, Unit>
}
