/*
 * Keeps one composable lambda that draws the ic_cross_eggplant drawable as an Icon whose
 * accessibility description is close.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * No modifier or tint is passed here, so Icon's own defaults decide its size and colour.
 */
object `ComposableSingletons$QuestionDetailScreenKt` {

    /**
     * Lambda-1: close icon (type: Function2<Composer, Int, Unit>)
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_cross_eggplant),
            contentDescription = "close",
        )
    }
}
