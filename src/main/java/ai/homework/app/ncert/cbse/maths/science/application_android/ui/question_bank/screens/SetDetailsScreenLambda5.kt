/*
 * Composes a full-width CustomTextField with a fixed heading and demo text, padded by 12 dp and
 * given SetDetailsScreenLambda5_1. It skips this work when the composer allows.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SetDetailsScreenLambda5 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Content is emitted unless the masked flags equal 2 and the composer is skipping. Only
        // both conditions together lead to a skip.
        if ((value and 0x0b) != 2 || !composer.skipping) {
            CustomTextField("Heading", "This is a demo text", SetDetailsScreenLambda5_1, Modifier.fillMaxWidth().padding(12.dp), 0, 0.0f, 0.0f, 0, composer, 16780342, 240)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
