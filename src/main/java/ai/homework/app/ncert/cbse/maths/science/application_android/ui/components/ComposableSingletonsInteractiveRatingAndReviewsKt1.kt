/*
 * Exposes one composable that places InteractiveRatingAndReviews in the center of a full-width box
 * padded by 10 dp. The component gets the title "Rating & Reviews" and the rating "4.7".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared at top level rather than in an object, yet it is still built only once and then shared.
 */
val ComposableSingletonsInteractiveRatingAndReviewsKt: @Composable () -> Unit = composableLambdaInstance(-336857430, false)
    @Composable {
      Box(Modifier.fillMaxWidth().padding(10.dp), contentAlignment = Alignment.Center) {
        // The rating is passed as the text "4.7" rather than as a number.
        InteractiveRatingAndReviews("Rating & Reviews", "4.7")
      }
} as @Composable () -> Unit
