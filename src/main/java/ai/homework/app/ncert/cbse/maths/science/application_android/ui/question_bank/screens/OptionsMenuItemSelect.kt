/*
 * Handles a selection in the options menu. It reports the item's label first, then closes the
 * dropdown by passing false to the visibility callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal class OptionsMenuItemSelect(private val onItemClick: Function1<String, Unit>, private val label: String, private val onDropDownChangeVisibilityState: Function1<Boolean, Unit>) : Function0<Unit> {
    override fun invoke() {
        this.onItemClick(this.label)
        this.onDropDownChangeVisibilityState(false)
    }
}
