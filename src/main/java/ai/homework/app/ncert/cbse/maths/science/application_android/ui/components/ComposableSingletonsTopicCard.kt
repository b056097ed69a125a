/*
 * Stores a composable that shows one unselected TopicCard reading Area of Triangle inside a
 * top-aligned column; clicking it does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val topicCardLambda: @Composable () -> Unit = @Composable {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // maxTextLines is passed as 2, and the card takes the column's full width, which in turn
        // fills its parent.
        TopicCard(
            isSelected = false,
            text = "Area of Triangle",
            onClick = {},
            maxTextLines = 2,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
