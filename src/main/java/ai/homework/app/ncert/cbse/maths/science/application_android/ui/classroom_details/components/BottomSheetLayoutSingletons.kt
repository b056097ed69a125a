/*
 * Holds two composable lambdas as shared values on one object: an empty sheet body for a column
 * scope and a delete-classroom confirmation sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object BottomSheetLayoutSingletons {

    @Suppress("ObjectPropertyName")
    val `emptySheetContent`: @Composable ColumnScope.() -> Unit = {}

    /**
     * Both button callbacks are no-ops, so neither answer does anything when tapped.
     */
    @Suppress("ObjectPropertyName")
    val `deleteConfirmationSheet`: @Composable () -> Unit =
        {
            BottomSheetLayout(
                title = "Do you really want to delete Classroom?",
                onNegativeButtonClicked = {},
                onPositiveButtonClicked = {},

                subtitle = "Once deleted, it cannot be undone.",
            )
        }
}
