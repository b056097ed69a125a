/*
 * Holds five composable lambda instances, each wrapping one of the SetDetailsScreenLambda objects
 * under its own fixed integer key. Because they live on a singleton, a screen can reuse the same
 * lambda object each time it composes instead of building a new one.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsSetDetailsScreen {
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985536473, false, SetDetailsScreenLambda1) as Function2<Composer, Int, Unit>
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985543744, false, SetDetailsScreenLambda2) as Function2<Composer, Int, Unit>
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-985543987, false, SetDetailsScreenLambda3) as Function2<Composer, Int, Unit>
    /**
     * Unlike the other four, this one takes a RowScope receiver, so it fits only where row content
     * is expected.
     */
    internal var lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-985547457, false, SetDetailsScreenLambda4) as Function3<RowScope, Composer, Int, Unit>
    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552632, false, SetDetailsScreenLambda5) as Function2<Composer, Int, Unit>
}
