/*
 * Adapts a block callback into a one-argument action bound to one child block.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlock

private class ChildBlockClickAction(
    private val onClick: (WorksheetBlock) -> Unit,
    private val child: WorksheetBlock
) : Function1<WorksheetBlock, Unit> {
    /**
     * The argument is ignored; onClick always receives the captured child.
     */
    override fun invoke(it: WorksheetBlock) {
        onClick(child)
    }
}
