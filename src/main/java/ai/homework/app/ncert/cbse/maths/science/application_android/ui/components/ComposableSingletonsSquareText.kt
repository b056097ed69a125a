/*
 * Stores a composable that shows a SquareTextView labelled 10A with 8 dp rounded corners, centred
 * in a fixed box.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val squareTextViewLambda: @Composable () -> Unit = @Composable {
    // The 120 dp box sets the outer size and centres its child, so the wrap-content text view
    // keeps its own size.
    Box(
        modifier = Modifier.size(120.dp),
        contentAlignment = Alignment.Center
    ) {
        SquareTextView(
            text = "10A",
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(CornerSize(8.dp))
        )
    }
}
