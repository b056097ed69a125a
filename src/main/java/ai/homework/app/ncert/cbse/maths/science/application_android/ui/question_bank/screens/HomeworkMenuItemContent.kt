/*
 * Composes one dropdown option as Text, reading its label from the shared list reference at the
 * given index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Ref

internal class HomeworkMenuItemContent(private val optionsList: Ref.ObjectRef<List<String>>) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(index: Int, composer: Composer, value: Int) {
        // When the caller gives no change info for index, it is derived from composer.changed. For
        // example, a value of 0 becomes 4 if index changed and 2 if it did not.
        val value = if ((value and 0x0e) != 0) value else value or (if (composer.changed(index)) 4 else 2)
        if ((value and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The list is read through the reference at call time, so a later reassignment of
            // element is seen. An index outside the list throws.
            Text(this.optionsList.element[index], null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 64, 0x0000FFFE)
        }
    }
}
