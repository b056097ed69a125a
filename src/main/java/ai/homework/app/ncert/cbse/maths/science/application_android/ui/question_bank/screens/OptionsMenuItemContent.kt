/*
 * Adapts a per-index item composable to a row-scoped slot. It skips when the composer allows it,
 * and otherwise calls itemContent with its stored index and with bits taken from the parent's
 * dirty flags.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal class OptionsMenuItemContent(private val itemContent: Function3<Int, Composer, Int, Unit>, private val index: Int, private val dirty: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, value: Int) {
        if ((value and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // dirty is shifted right by 18 and masked with 0x70, so only those bits reach
            // itemContent.
            itemContent(this.index, composer, this.dirty shr 18 and 0x70)
        }
    }
}
