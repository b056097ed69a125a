/*
 * Lazy-list item that draws the "Set Details" screen header, followed by a 40 dp gap. Its back
 * action pops the navigation stack. The header also gets a shared composable singleton lambda, 16
 * dp of padding and an 80 dp height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader_qLm16Fs
import androidx.compose.foundation.layout.height_3ABfNKs
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

internal class QuizHomeworkDetailsHeaderItem(
    private val navHostController: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The item is skipped only when (changed and 0x51) xor 0x10 is zero, meaning the masked
        // bits equal exactly 0x10, and the composer allows skipping. Otherwise the header is
        // emitted again.
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val height = Dp.constructor_impl(80f)
            val padding = Dp.constructor_impl(16f)
            ScreenHeader_qLm16Fs(
                "Set Details",
                null,
                null,
                QuizHomeworkDetailsPopBack(navHostController),
                `ComposableSingletons$QuizHomeworkDetailsScreenKt`.INSTANCE.`getLambda_1$app_prodRelease`(),
                0L,
                null,
                padding,
                0.0f,
                height,
                0L,
                0L,
                false,
                0,
                composer,
                817889286,
                0,
                15718,
            )
            // The spacer is emitted after the header in the same item, so the gap sits directly
            // below it.
            Spacer(
                modifier = height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(40f)),
                composer,
                6,
            )
        }
    }
}
