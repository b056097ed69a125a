/*
 * Wraps a one-argument block callback as a no-argument click action, binding the worksheet block
 * it passes when invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlock

private class BlockClickAction(
    private val onClick: (WorksheetBlock) -> Unit,
    private val worksheet: WorksheetBlock
) : Function0<Unit> {
    override fun invoke() {
        onClick(worksheet)
    }
}
